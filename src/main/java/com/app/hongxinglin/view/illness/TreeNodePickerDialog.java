package com.app.hongxinglin.view.illness;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog around a TreeNodePickerView; a finished pick goes to the listener and closes it.
 */
public class TreeNodePickerDialog extends Dialog {
    private final TreeNodePickerView pickerView;
    private TreeNodePickerView.TreeNodePickerListener listener;

    public TreeNodePickerDialog(@NonNull Context context, List<? extends TreeNodeModel> treeNodes) {
        super(context);
        // The nodes are fixed here; the view keeps them in a final field.
        pickerView = new TreeNodePickerView(context, treeNodes);
        pickerView.setTreeNodePickerListener(nodes -> {
            // Closes before the listener runs. listener is read at pick time, so it may be set
            // after construction.
            dismiss();
            if (listener != null) listener.onTreeNodesPicker(nodes);
        });
        setContentView(pickerView);
    }

    public void setIllnessPickerListener(TreeNodePickerView.TreeNodePickerListener listener) {
        this.listener = listener;
    }

    /** Opens at the picked path given by its "/"-joined names and ids; null opens at the roots. */
    public void setDefaultNodes(String names, String ids) {
        pickerView.setPath(ids);
    }

    public void setDefaultNodes(String ids) {
        pickerView.setPath(ids);
    }

    public static class TreeNodePickerDialogBuilder {
        /**
         * Starts empty, so build without treeNodes gives a picker with nothing to pick.
         */
        private List<? extends TreeNodeModel> treeNodes = new ArrayList<>();

        public TreeNodePickerDialogBuilder treeNodes(List<? extends TreeNodeModel> treeNodes) {
            this.treeNodes = treeNodes;
            return this;
        }

        public TreeNodePickerDialog build(Context context) {
            return new TreeNodePickerDialog(context, treeNodes);
        }
    }
}
