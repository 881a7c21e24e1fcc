/*
 * Builds a vertical form for picking one or more illnesses from a tree, plus a free-text detail
 * box, and mirrors the result into a CollectionItem. Picker rows sit in an inner vertical layout
 * above an add button, a divider, a title and a multi-line detail input. A hierarchy listener on
 * that inner layout updates the first row's delete button and the item's node count whenever rows
 * come or go. Clicking a row loads the tree if needed, opens a shared picker dialog and writes the
 * chosen path back as the row's text and tag; each pick or removal then rejoins all rows into the
 * item's label and value. setCollectionItem restores rows and detail text from a saved item.
 */
package com.app.hongxinglin.view.illness;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.CollectionItem;
import com.app.hongxinglin.ui.model.entity.IllnessTreeNode;
import com.app.hongxinglin.view.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.UserManager;
import core.base.common.util.UiUtils;

public class IllnessSelectView extends LinearLayout {

    /**
     * One horizontal row per chosen illness; child 0 of each row is the picker TextView (text
     * holds the name path, tag holds the id path) and child 1 is its delete button.
     */
    private LinearLayout selectLayout;
    /**
     * Receives every label, value, node count and detail-text update; when null the view still
     * works but stores nothing.
     */
    private  @Nullable CollectionItem collectionItem;
    private EditText detailEditText;
    /**
     * Filled on the first picker click; set to null on detach, after which the load callback
     * recreates it.
     */
    private List<IllnessTreeNode> treeNodes = new ArrayList<>();
    /**
     * Built on first use and reused for all rows; only its defaults and listener change per click.
     */
    private TreeNodePickerDialog illnessPickerDialog;

    /**
     * Height in dp shared by the add button, every picker row and each delete button.
     */
    private int addHeightDp = 48;
    private @Nullable IllnessSelectCallback illnessSelectCallback;

    public IllnessSelectView(Context context) {
        this(context, null);
    }

    public IllnessSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IllnessSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IllnessSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Reports whether the detail box has content it can scroll to: content height minus the height
     * between the compound paddings. Example: content 400 px in a 300 px box gives a difference of
     * 100, so scrollY 0 returns true (can scroll down) and scrollY 100 returns true (can scroll
     * up); content shorter than the box gives a negative difference and false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Full-width button that appends a new deletable picker row through addClick.
     */
    private void createAddView() {
        TextView addTextView = new TextView(getContext());
        addTextView.setTextColor(getResources().getColor(R.color.c_white));
        addTextView.setBackgroundResource(R.drawable.bg_illness_add);
        addTextView.setTextSize(16);
        addTextView.setGravity(Gravity.CENTER);
        addTextView.setHint("+ 请添加病症");
        addTextView.setOnClickListener(addClick);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(addHeightDp));
        layoutParams.bottomMargin = UiUtils.dp2px(10);
        addView(addTextView, layoutParams);
    }

    private void createEditView() {
        detailEditText = new EditText(getContext());
        detailEditText.setTextColor(getResources().getColor(R.color.c_black));
        detailEditText.setGravity(Gravity.START | Gravity.TOP);
        detailEditText.setBackgroundResource(R.drawable._bg_input_unuse);
        detailEditText.setHintTextColor(getResources().getColor(R.color.c_text_hint));
        detailEditText.setTextSize(16);
        detailEditText.setPadding(UiUtils.dp2px(14), UiUtils.dp2px(14), UiUtils.dp2px(14), UiUtils.dp2px(14));
        detailEditText.setHint("请输入病症详情");
        // Caps the detail text at 500 characters.
        detailEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        // While the box can scroll, parents are told not to intercept the drag so the text scrolls
        // instead of the page; interception is allowed again on release or cancel. Returning false
        // leaves normal EditText touch handling in place.
        detailEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canVerticalScroll(detailEditText)) {
                    //父布局不拦截触摸事件
                    detailEditText.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //父布局拦截触摸事件
                    detailEditText.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        detailEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(@NonNull Editable s) {
                super.afterTextChanged(s);
                // Empty text is written too, so clearing the input also clears the stored temp
                // input.
                if (collectionItem != null) {
                    collectionItem.setTempInput(s.toString());
                }
            }
        });
        addView(detailEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(155)));
    }

    private void createLineView() {
        View lineView = new View(getContext());
        lineView.setBackgroundResource(R.color.line);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dp2px(1));
        layoutParams.bottomMargin = UiUtils.dp2px(10);
        addView(lineView, layoutParams);
    }

    /**
     * Scratch builders shared by setCollectionItemValueLabel and the picker listener; each clears
     * them before use, so their contents hold only the result of the latest of those calls.
     */
    public StringBuilder sbNodeName = new StringBuilder();
    public StringBuilder sbNodeId = new StringBuilder();

    /**
     * Rebuilds the whole field from the rows: non-empty tags are joined with commas into the
     * value, non-empty texts into the label, and both plus the detail text go to the item.
     * Example: rows "Heart/Arrhythmia" (tag "1/12") and "Cough" (tag "3") give label
     * "Heart/Arrhythmia,Cough" and value "1/12,3". A row with an empty tag or text is skipped only
     * in that one list.
     */
    private void setCollectionItemValueLabel() {
        sbNodeName.setLength(0);
        sbNodeId.setLength(0);
        for (int i = 0; i < selectLayout.getChildCount(); i++) {
            View childAt = selectLayout.getChildAt(i);
            // Unwrapping a row to its child 0 reaches the picker TextView; the delete button is
            // never read here.
            if (childAt instanceof LinearLayout) {
                childAt = ((LinearLayout) childAt).getChildAt(0);
            }
            if (childAt instanceof TextView) {
                if (!TextUtils.isEmpty((CharSequence) childAt.getTag()))
                    sbNodeId.append(childAt.getTag()).append(",");
                TextView textView = (TextView) childAt;
                if (!TextUtils.isEmpty(textView.getText())) {
                    sbNodeName.append(textView.getText()).append(",");
                }
            }
        }

        // Drops the trailing comma; an empty builder stays empty, giving an empty label or value.
        if (sbNodeName.length() >= 1) {
            sbNodeName.setLength(sbNodeName.length() - 1);
        }

        if (sbNodeId.length() >= 1) {
            sbNodeId.setLength(sbNodeId.length() - 1);
        }

        if (collectionItem != null) {
            collectionItem.setSubmitLable(sbNodeName.toString());
            collectionItem.setSubmitValue(sbNodeId.toString());
            // Like the text watcher, this also writes an empty detail text.
            collectionItem.setTempInput(detailEditText.getText().toString());
        }
    }

    /**
     * Appends a blank row whose delete button starts visible.
     */
    private OnClickListener addClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            createSelectView("", "",true);
        }
    };

    /**
     * Called by the hierarchy listener on each row add or removal: the first row's delete button
     * is shown only when the inner layout reports more than one child, the item's node count is
     * refreshed, and on removal the label and value are rebuilt.
     */
    private void setDeleteStatus(boolean isDelete) {
        View childView = selectLayout.getChildAt(0);
        if (childView != null && childView instanceof LinearLayout) {
            ((LinearLayout) selectLayout.getChildAt(0)).getChildAt(1).setVisibility(selectLayout.getChildCount() == 1 ? View.GONE : View.VISIBLE);
        }
        if (collectionItem != null) {
            collectionItem.setTempNodeCount(selectLayout.getChildCount());
        }
        if (isDelete) {
            setCollectionItemValueLabel();
        }
    }

    /**
     * Only picker TextViews get this listener, so v is the clicked row's field. With a null or
     * empty tree list the tree is fetched first and the picker opens from the load callback;
     * otherwise it opens at once.
     */
    private OnClickListener selectClick = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            // The picker opens for a signed-in user; otherwise the click does nothing.
            if (UserManager.get().isLogin()) {
                if (IllnessSelectView.this.treeNodes == null || IllnessSelectView.this.treeNodes.size() == 0) {
                    new IllnessTreeNodeLoader().loadRepoData(getContext(), new IllnessTreeNodeLoader.IllnessTreeCallback<IllnessTreeNode>() {
                        @Override
                        public void onReceiveData(List<IllnessTreeNode> appTreeNodes) {
                            // treeNodes is null here if the view was detached after the request
                            // started.
                            if (IllnessSelectView.this.treeNodes == null)
                                IllnessSelectView.this.treeNodes = new ArrayList<>();
                            IllnessSelectView.this.treeNodes.clear();
                            IllnessSelectView.this.treeNodes.addAll(appTreeNodes);
                            showIllnessPickDialog((TextView) v);
                        }
                    });
                } else {
                    showIllnessPickDialog((TextView) v);
                }
            }
        }
    };

    /**
     * Adds one picker row showing label, with id as the tag. isDelete decides whether its
     * delete button starts visible.
     */
    private void createSelectView(String label, String id, boolean isDelete) {
        final LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, UiUtils.dp2px(addHeightDp));
        layoutParams.weight = 1;
        final TextView textView = new TextView(getContext());
        textView.setHintTextColor(getResources().getColor(R.color.c_text_hint));
        textView.setTextColor(getResources().getColor(R.color.c_black));
        textView.setBackgroundResource(R.drawable._bg_input_unuse);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down, 0);
        textView.setTextSize(16);
        textView.setMaxLines(1);
        textView.setSingleLine(true);
        textView.setCompoundDrawablePadding(UiUtils.dp2px(6));
        textView.setTag(id);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(UiUtils.dp2px(14), 0, UiUtils.dp2px(14), 0);
        textView.setHint("请选择病症信息");
        textView.setOnClickListener(selectClick);
        textView.setText(label);
        linearLayout.addView(textView, layoutParams);
        TextView deleteTextView = new TextView(getContext());
        deleteTextView.setTextColor(getResources().getColor(R.color.c_white));
        deleteTextView.setBackgroundResource(R.drawable.bg_illness_del);
        deleteTextView.setText("删除");
        deleteTextView.setGravity(Gravity.CENTER);
        deleteTextView.setTextSize(16);
        // Removing the row fires the inner layout's hierarchy listener, which refreshes delete
        // visibility, node count and the item's label and value.
        deleteTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLayout.removeView(linearLayout);
            }
        });
        LinearLayout.LayoutParams deleteTextViewParams = new LinearLayout.LayoutParams(UiUtils.dp2px(54), UiUtils.dp2px(addHeightDp));
        deleteTextViewParams.leftMargin = UiUtils.dp2px(10);
        linearLayout.addView(deleteTextView, deleteTextViewParams);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiUtils.dp2px(addHeightDp));
        linearLayoutParams.bottomMargin = UiUtils.dp2px(10);
        selectLayout.addView(linearLayout, linearLayoutParams);
        // Runs after addView because adding already fired setDeleteStatus, which may have changed
        // the first row's delete button; this line decides the final state for the new row.
        deleteTextView.setVisibility(isDelete ? View.VISIBLE : View.GONE);
    }

    private void createTitleView() {
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.c_black));
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText("病症详情");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = UiUtils.dp2px(10);
        addView(titleView, layoutParams);
    }

    /**
     * Builds the fixed layout top to bottom: row container, add button, divider, title, detail
     * box. The hierarchy listener is attached before any row exists so every add and removal is
     * seen, and detailEditText exists once the constructor returns, which setCollectionItem needs.
     */
    private void init(Context context) {

        setOrientation(VERTICAL);
        selectLayout = new LinearLayout(getContext());
        selectLayout.setOrientation(VERTICAL);
        selectLayout.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                setDeleteStatus(false);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                setDeleteStatus(true);
            }
        });
        addView(selectLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        createAddView();
        createLineView();
        createTitleView();
        createEditView();
    }

    /**
     * Opens the shared picker for one row, preselecting its current name and id paths when it has
     * a String tag and non-empty text, and clearing the defaults otherwise.
     */
    private void showIllnessPickDialog(final TextView textView) {
        if (illnessPickerDialog == null) {
            illnessPickerDialog = new TreeNodePickerDialog.TreeNodePickerDialogBuilder()
                    .treeNodes(treeNodes)
                    .build(getContext());
        }

        if (textView.getTag() != null && textView.getTag() instanceof String &&
                !TextUtils.isEmpty(textView.getText())) {
            illnessPickerDialog.setDefaultNodes(textView.getText().toString(), textView.getTag().toString());
        } else {
            illnessPickerDialog.setDefaultNodes(null);
        }

        // The listener is replaced on every call so the result lands in the row clicked last.
        illnessPickerDialog.setIllnessPickerListener(new TreeNodePickerView.TreeNodePickerListener() {
            @Override
            public void onTreeNodesPicker(List<TreeNodeModel> treeNodeModels) {
                // Joins the picked path with slashes, skipping null entries: picks named Heart and
                // Arrhythmia with ids 1 and 12 give text "Heart/Arrhythmia" and tag "1/12".
                sbNodeName.setLength(0);
                sbNodeId.setLength(0);
                for (TreeNodeModel treeNodeModel : treeNodeModels) {
                    if (treeNodeModel != null) {
                        sbNodeName.append(treeNodeModel.getName()).append("/");
                        sbNodeId.append(treeNodeModel.getId()).append("/");
                    }
                }
                // Text and tag are taken with toString before setCollectionItemValueLabel, which
                // clears and reuses these same builders.
                sbNodeName.setLength(sbNodeName.length() - 1);
                textView.setText(sbNodeName.toString());
                sbNodeId.setLength(sbNodeId.length() - 1);
                textView.setTag(sbNodeId.toString());
                setCollectionItemValueLabel();
            }
        });
        illnessPickerDialog.show();
    }

    /**
     * Drops the tree, dialog and callback references; a later picker click reloads the tree and
     * rebuilds the dialog.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (treeNodes != null) treeNodes.clear();
        treeNodes = null;
        illnessSelectCallback = null;
        illnessPickerDialog = null;
    }

    /**
     * Restores the field from a saved item. Each call appends rows and keeps existing ones. With
     * no item or an empty label it adds one blank row with its delete button hidden.
     */
    public void setCollectionItem(CollectionItem collectionItem) {
        this.collectionItem = collectionItem;
        if (collectionItem == null || TextUtils.isEmpty(collectionItem.getSubmitLable())) {
            createSelectView("", "", false);
        } else {
            String value = collectionItem.getSubmitValue();
            String label = collectionItem.getSubmitLable();
            // label 中 & 之后的部分为病症详情
            if (label.contains("&")) {
                // Setting the text fires the text watcher, which writes it to the item's temp
                // input because collectionItem is already assigned. Example:
                // "Heart/Arrhythmia,Cough&since spring" leaves "since spring" in the box and
                // stores "Heart/Arrhythmia,Cough" as the label.
                detailEditText.setText(label.substring(label.indexOf("&") + 1));
                label = label.substring(0, label.indexOf("&"));
                collectionItem.setSubmitLable(label);
            }
            // One row per comma-separated label, only the first with its delete button hidden;
            // tags start empty and are filled from the value below.
            String[] treeNodesLabels = label.split(",");
            if (treeNodesLabels != null) {
                for (int i = 0; i < treeNodesLabels.length; i++) {
                    createSelectView(treeNodesLabels[i], "", i != 0);
                }
            } else {
                createSelectView("", "", false);
            }
            if (!TextUtils.isEmpty(value)) {
                // Ids are matched to rows by position; ids beyond the row count are ignored.
                String[] split = value.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (selectLayout.getChildAt(i) != null) {
                        ((LinearLayout) selectLayout.getChildAt(i)).getChildAt(0).setTag(split[i]);
                    }
                }
                collectionItem.setSubmitValue(value);
            }
        }
    }

    public void setIllnessSelectCallback(IllnessSelectCallback illnessSelectCallback) {
        this.illnessSelectCallback = illnessSelectCallback;
    }

    public interface IllnessSelectCallback {
        void onSelect(String label, String value);
    }
}
