/*
 * A vertical layout holding a text view and an expand/collapse button, which clamps the text to
 * mMaxLine lines (3 by default). After each setText, a posted runnable checks the laid-out line
 * count. It shows the button in its collapsed state only when the text exceeds the limit. Tapping
 * the button flips between the full text and the clamped view, and swaps its label and arrow icon.
 */
package com.ixrazo.baijiayun.live.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.liveuibase.R;

public class ExpandableTextView extends LinearLayout {

    private TextView mContentTextView;
    private TextView mExpansionButton;
    private int mMaxLine = 3;

    private CharSequence mContent;
    /**
     * Resets to false whenever new text turns out to need the button, so long text always starts
     * collapsed.
     */
    private boolean mIsExpansion;//当前是否展开

    public ExpandableTextView(Context context) {
        super(context);
        init(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void onExpansionButtonClick(View v) {
        toggleExpansionStatus();
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.hxl_view_expandable, this);
        mContentTextView = findViewById(R.id.tv_content);
        // The button stays hidden until the line count has been checked.
        mContentTextView.setMaxLines(mMaxLine);
        mExpansionButton = findViewById(R.id.tv_expansion);
        mExpansionButton.setOnClickListener(this::onExpansionButtonClick);
        mExpansionButton.setVisibility(GONE);
    }

    /**
     * 当前状态取反
     */
    private void toggleExpansionStatus() {
        // Expanding lifts the line cap entirely, and collapsing brings back mMaxLine. With
        // mMaxLine 3 and five lines of text, a tap shows all five and another tap cuts the text
        // back to three.
        mIsExpansion = !mIsExpansion;
        if (mIsExpansion) {
            mExpansionButton.setText(getResources().getString(R.string.hxl_live_qa_reduce));
            mContentTextView.setMaxLines(Integer.MAX_VALUE);
            mExpansionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hxl_ic_arrow_up, 0);
        } else {
            mExpansionButton.setText(getResources().getString(R.string.hxl_live_qa_expand));
            mContentTextView.setMaxLines(mMaxLine);
            mExpansionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hxl_ic_arrow_down, 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending line-count check so it cannot run on a detached view.
        mContentTextView.removeCallbacks(runnable);
    }

    public void setMaxLine(int maxLine) {
        this.mMaxLine = maxLine;
        // Applies the text again so the new limit is checked against the current content.
        setText(mContent);
    }

    public void setText(CharSequence text) {
        mContent = text;
        mContentTextView.setText(text);
        // Posted rather than run at once, so the count is read after the text view has laid out
        // the new text.
        mContentTextView.post(runnable);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Compares the laid-out line count against the limit. Only text longer than mMaxLine
            // gets the collapsed button; otherwise the button is hidden and the limit is still
            // applied.
            if (mContentTextView.getLineCount() > mMaxLine) {
                //内容行数大于最大行数
                mExpansionButton.setVisibility(VISIBLE);
                mExpansionButton.setText(getResources().getString(R.string.hxl_live_qa_expand));
                mContentTextView.setMaxLines(mMaxLine);
                mIsExpansion = false;
                mExpansionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.hxl_ic_arrow_down, 0);
            } else {
                //行数小于最大行数不需要展开收起
                mExpansionButton.setVisibility(GONE);
                mContentTextView.setMaxLines(mMaxLine);
            }
        }
    };
}
