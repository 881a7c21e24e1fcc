package com.app.hongxinglin.view.checkgroup;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.hongxinglin.view.SimpleTextWatcher;
import com.app.hongxinglin.view.checkgroup.entity.CheckOptionIterf;

import java.util.ArrayList;
import java.util.List;

/**
 * The column of option boxes of a choice item in the collection form. Each box shows its option;
 * a tap checks it (single: only that one; otherwise toggles it). An option that shows an extra
 * view gets an input under its box while it is checked, and what is typed goes to its extra data.
 * The listener hears of every change.
 */
public class CheckGroup extends LinearLayout {
    public interface OnCheckChangedListener {
        void onCheckChanged(CheckGroup group);
    }

    /**
     * options, boxes and inputs stay parallel by index. inputs holds null for an option without an
     * extra view, so the indexes still line up.
     */
    private final List<CheckOptionIterf> options = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<EditText> inputs = new ArrayList<>();
    /**
     * Read at every tap, so setSingle after addOption still takes effect.
     */
    private boolean single;
    private OnCheckChangedListener listener;

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    public void addOption(CheckBox box, CheckOptionIterf option) {
        options.add(option);
        boxes.add(box);
        box.setText(option.getTitle());
        // The box toggles itself before this listener runs. refresh then sets every box from its
        // option, so the options decide. In single mode, a tap on the checked box leaves it
        // checked.
        box.setOnClickListener(v -> {
            if (single) {
                for (CheckOptionIterf other : options) other.setCheck(other == option);
            } else {
                option.toggle();
            }
            refresh();
        });
        addView(box);
        EditText input = null;
        if (option.isShowExtView()) {
            input = new EditText(getContext());
            input.setHint(option.getInputHint() != null ? option.getInputHint() : "请输入填空内容");
            // Filled before the watcher is attached, so the saved text is not reported as a
            // change.
            input.setText(option.getExtData());
            input.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(@NonNull Editable s) {
                    option.setExtData(s.toString());
                    if (listener != null) listener.onCheckChanged(CheckGroup.this);
                }
            });
            // Added right after its box, so the input shows directly under it.
            addView(input);
        }
        inputs.add(input);
        box.setChecked(option.isCheck());
        if (input != null) input.setVisibility(option.isCheck() ? VISIBLE : GONE);
    }

    private void refresh() {
        for (int i = 0; i < options.size(); i++) {
            boxes.get(i).setChecked(options.get(i).isCheck());
            // null marks an option that has no input.
            if (inputs.get(i) != null) inputs.get(i).setVisibility(options.get(i).isCheck() ? VISIBLE : GONE);
        }
        if (listener != null) listener.onCheckChanged(this);
    }
}
