/*
 * Puts a row of four shape choices at the top of the pen menu and hands each tapped shape to
 * onChangeShape; SHAPE_LABELS gives the text for the shape at the same index.
 */
package com.baijiayun.liveuibase.widgets.toolbar;

import android.content.Context;
import android.widget.LinearLayout;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.liveuibase.ppt.popupwindow.OnShapeChangeModel;

/**
 * The graph menu: the shapes (line, arrow, rectangle, oval) above the pen's colours and widths.
 * The first shape is the menu's default.
 */
public abstract class BaseGraphMenuWindow extends BaseDrawWidthSettingWindow {
    private static final LPConstants.ShapeType[] SHAPES = {LPConstants.ShapeType.Line,
            LPConstants.ShapeType.Arrow, LPConstants.ShapeType.Rect, LPConstants.ShapeType.Oval};
    private static final String[] SHAPE_LABELS = {"╱", "↗", "□", "○"};

    public BaseGraphMenuWindow(Context context) {
        super(true, context);
        LinearLayout row = new LinearLayout(context);
        // Inserted at index 0 rather than through addRow, which appends after the colour and width
        // rows.
        container.addView(row, 0);
        for (int i = 0; i < SHAPES.length; i++) {
            OnShapeChangeModel shape = new OnShapeChangeModel(SHAPES[i]);
            addChoice(row, label(SHAPE_LABELS[i]), v -> onChangeShape(shape));
        }
        // Called from the constructor, before any subclass fields are set.
        initDefaultDrawable(new OnShapeChangeModel(SHAPES[0]));
    }

    public abstract void initDefaultDrawable(OnShapeChangeModel defaultDrawable);

    public abstract void onChangeShape(OnShapeChangeModel model);
}
