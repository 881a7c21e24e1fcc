/*
 * Builds each popup through show, which first closes any popup still open, so at most one is on
 * screen. Each popup's list runs through AppUtils.createAdapter, with a map from item class to the
 * item type that draws it. The item types report taps through listeners. The time and catalogue
 * popups close and then pass the tap on. The category popup keeps its choice in the beans' checked
 * flags until confirm reads them, closes, and calls the callback.
 */
package com.app.hongxinglin.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;
import com.app.hongxinglin.ui.curriculum.adapter.ColumnDialogListItemType;
import com.app.hongxinglin.ui.curriculum.adapter.SortAllItemType1;
import com.app.hongxinglin.ui.curriculum.adapter.SortAllItemType2;
import com.app.hongxinglin.ui.curriculum.adapter.SortTimeItemType;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The list popups of the course screens, one open at a time: a plain choice under an anchor
 * (showTimePopu), a category and its sub-categories with reset and confirm (showAllPopu), and a
 * course's catalogue along the bottom (showColumnPop).
 */
public class MyPopuWindow {
    /**
     * One shared instance, so the single popupWindow field can close one popup when the next
     * opens.
     */
    private static final MyPopuWindow INSTANCE = new MyPopuWindow();
    /**
     * The popup now open, or null; set by show and cleared by dismiss.
     */
    private PopupWindow popupWindow;

    public interface PopuWindowCallBack {
        /**
         * The confirmed choice: the checked sub-category, else the checked category (sourceId 0
         * and an empty name when none is checked), with their positions.
         */
        void onPopuWindowOkListener(int sourceId, List<ClassifyDataBean> classifyData, String courseName, int parentIndex, int childIndex);
    }

    public static MyPopuWindow getInstance() {
        return INSTANCE;
    }

    /** Lists the names under the anchor; a tap closes the popup and reports the position. */
    public void showTimePopu(Activity activity, View anchor, List names, OnItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_time_sort, null);
        // The names are drawn by the String item type, so the list is expected to hold Strings.
        Map types = new HashMap();
        types.put(String.class, new SortTimeItemType(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Closed before the listener runs. If the listener opens another popup, dismiss
                // then acts on the old one and not the new one held in the field.
                dismiss();
                listener.onItemClick(position);
            }
        }));
        AppUtils.createAdapter(view.findViewById(R.id.recyclerView), names, types, new LinearLayoutManager(activity));
        show(view).showAsDropDown(anchor);
    }

    /**
     * Categories on the left, the sub-categories of the chosen one on the right, starting at the
     * given positions; the checked flags of the beans hold the choice.
     */
    public void showAllPopu(Activity activity, View anchor, List<ClassifyDataBean> classifyData, PopuWindowCallBack callBack,
                            int parentIndex, int childIndex) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_all_popu, null);
        // A copy of the chosen category's children, so clearing and refilling it on a category tap
        // leaves the bean's own list alone.
        List<ClassifyDataBean> children = new ArrayList<>(classifyData.get(parentIndex).getChildren());
        // An array, so the listeners made before the adapters exist can reach them once they are
        // assigned below.
        MultiTypeAdapter[] adapters = new MultiTypeAdapter[2];
        SortAllItemType2 childType = new SortAllItemType2(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int previous, int position) {
                // previous and position are the child type's old and new highlighted rows in the
                // current child list; confirm reads only the flags set here.
                children.get(previous).setChecked(false);
                children.get(position).setChecked(true);
                adapters[1].notifyDataSetChanged();
            }
        });
        childType.selectedPosition = childIndex;
        SortAllItemType1 parentType = new SortAllItemType1(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int previous, int position) {
                // Clears the old category and all of its children's flags, then checks the new
                // category.
                uncheck(classifyData.get(previous));
                classifyData.get(position).setChecked(true);
                // Refills the right-hand list with the new category's children and drops the child
                // highlight, since the old row means nothing there.
                children.clear();
                children.addAll(classifyData.get(position).getChildren());
                childType.resetSelectedPosition();
                adapters[0].notifyDataSetChanged();
                adapters[1].notifyDataSetChanged();
            }
        });
        parentType.selectedPosition = parentIndex;
        Map parentTypes = new HashMap();
        parentTypes.put(ClassifyDataBean.class, parentType);
        Map childTypes = new HashMap();
        childTypes.put(ClassifyDataBean.class, childType);
        adapters[0] = AppUtils.createAdapter(view.findViewById(R.id.recyclerView), classifyData, parentTypes, new LinearLayoutManager(activity));
        adapters[1] = AppUtils.createAdapter(view.findViewById(R.id.recyclerView2), children, childTypes, new LinearLayoutManager(activity));
        // Reset clears every flag and both highlights but leaves the popup open.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            for (ClassifyDataBean bean : classifyData) {
                uncheck(bean);
            }
            parentType.resetSelectedPosition();
            childType.resetSelectedPosition();
            adapters[0].notifyDataSetChanged();
            adapters[1].notifyDataSetChanged();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // What is reported when nothing is checked: id 0, an empty name, and positions 0 and
            // 0.
            int sourceId = 0;
            String courseName = "";
            int parent = 0;
            int child = 0;
            // A checked child overrides its category's id and name. For example, category 2
            // checked with its child 1 checked reports that child's id and name with parent 2 and
            // child 1. With no child checked, it reports the category's own id and name with child
            // 0.
            for (int i = 0; i < classifyData.size(); i++) {
                ClassifyDataBean bean = classifyData.get(i);
                if (!bean.isChecked()) {
                    continue;
                }
                parent = i;
                sourceId = bean.getId();
                courseName = bean.getTypeName();
                for (int j = 0; j < bean.getChildren().size(); j++) {
                    if (bean.getChildren().get(j).isChecked()) {
                        child = j;
                        sourceId = bean.getChildren().get(j).getId();
                        courseName = bean.getChildren().get(j).getTypeName();
                    }
                }
            }
            // Closed before the callback, for the same reason as in showTimePopu.
            dismiss();
            callBack.onPopuWindowOkListener(sourceId, classifyData, courseName, parent, child);
        });
        show(view).showAsDropDown(anchor);
    }

    /** The catalogue along the bottom of the screen; a tap closes the popup and reports the content. */
    public void showColumnPop(Activity activity, List<CurriculumContentsBean> contents, OnItemClickListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_video_popu, null);
        Map types = new HashMap();
        types.put(CurriculumContentsBean.class, new ColumnDialogListItemType(activity, new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, Object item, int position) {
                dismiss();
                listener.onItemClick(itemView, item, position);
            }
        }));
        AppUtils.createAdapter(view.findViewById(R.id.recyclerView), contents, types, new LinearLayoutManager(activity));
        // Placed at the bottom of the activity's window instead of under an anchor.
        show(view).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Closes the open popup if there is one; either way the field ends null.
     */
    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    /**
     * Clears one category's flag and the flags of its direct children only.
     */
    private static void uncheck(ClassifyDataBean bean) {
        bean.setChecked(false);
        for (ClassifyDataBean child : bean.getChildren()) {
            child.setChecked(false);
        }
    }

    /**
     * A full-width, content-high, focusable popup. With a background set and outside touch on, a
     * tap outside closes it.
     */
    private PopupWindow show(View view) {
        dismiss();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
