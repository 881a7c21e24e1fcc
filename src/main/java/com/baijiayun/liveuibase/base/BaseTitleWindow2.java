/*
 * Abstract titled floating window on top of BaseWindow. onCreateView inflates the frame, lets
 * subclasses fill the top, content and footer containers, wires the title buttons and loads their
 * icons. Touch events go to the gesture detector first, are swallowed while minimized or
 * maximized, start a corner resize when a press lands in the scale area, and otherwise fall
 * through to the base drag handling. The flags isMaxInFull, isMaxInSync and isMinInSync hold the
 * display state. The max, min and reset methods save and restore layout params through
 * layoutParamsSmall and lastLayoutParams and report each change to a WindowChangeListener.
 */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.widgets.DragScaleRelativeLayout;

public abstract class BaseTitleWindow2 extends BaseWindow {

    /**
     * Filled from the matching *DrawableId fields by initDrawables, so they stay null until
     * onCreateView has run.
     */
    public Drawable fullDrawable, fullResetDrawable, maxDrawable, maxResetDrawable;
    public WindowChangeListener windowChangeListener;
    public DragScaleRelativeLayout dragScaleRelativeLayout;
    public FrameLayout rlTitleContainer;
    public FrameLayout rlFooterContainer;
    public FrameLayout rlContentContainer;
    public FrameLayout contentOuterContainer;
    /**
     * Captured on the ACTION_DOWN of a resize and used as the baseline for every following
     * ACTION_MOVE.
     */
    public int downX, downY, downWidth, downHeight;
    /**
     * Set on a press inside the scale area and cleared on ACTION_UP; while true, onTouchEvent
     * routes events to handleScaleTouchEvent.
     */
    public boolean scaling;
    /**
     * When true, maxInFull and maxInSync leave layoutParamsSmall untouched, and resetInFull never
     * returns the window to sync-max.
     */
    public boolean isPPTWindow;
    //是否在全屏下最大化
    public boolean isMaxInFull;
    //是否同步最大化
    public boolean isMaxInSync;
    // 全屏最大化前的同步状态
    public boolean isLastMaxInSync;
    // 是否最小化
    public boolean isMinInSync;

    public ImageView ivScale, minIv, ivClose;
    /**
     * Written by maxInFull, and by minInSync when not full-max; resetInFull restores it and falls
     * back to layoutParamsSmall when it is null.
     */
    private ViewGroup.LayoutParams lastLayoutParams;//最大化前大小
    public ViewGroup.LayoutParams layoutParamsSmall;//记录最大化前的小窗大小
    /**
     * Pixel value of DEFAULT_MIN_SIZE dp, computed in onCreateView; it is the shortest edge a
     * resize can reach.
     */
    public int minSize;
    public static int DEFAULT_MIN_SIZE = 100;
    public boolean canScale = true;
    public int measuredParentWidth, measuredParentHeight;
    /**
     * With minSize 300 px and ratio 2, a resize stops at 600 wide by 300 high; with ratio -1.5 it
     * stops at 300 wide by 450 high.
     */
    public float otherSizeRatio = 2F; //宽高比，为负时表示高宽比

    public TextView tvTitle;
    public ImageView ivMaxFull, ivMaxSync;
    public int maxDrawableId;
    public int maxResetDrawableId;
    public int fullDrawableId;
    public int fullResetDrawableId;

    public boolean isReceiveOrder;//是否由接收的指令切换状态，用户点击时清除

    public BaseTitleWindow2(Context context) {
        super(context);
    }

    public void setReceiveOrder(boolean receiveOrder) {
        this.isReceiveOrder = receiveOrder;
    }

    @Override
    public View onCreateView(Context context) {
        minSize = DisplayUtils.dip2px(context, DEFAULT_MIN_SIZE);
        setNeedShowShadow(true);

        // Inflated without a parent and returned as the window root. initViews must run next,
        // because the subclass hooks below inflate into the containers it looks up.
        dragScaleRelativeLayout = (DragScaleRelativeLayout) LayoutInflater.from(context).inflate(R.layout.bjy_base_window_titled, null);
        initViews();
        onCreateTopView(context);
        onCreateContentView(context);
        onCreateFooterView(context);
        //顶部标题按钮
        initTopTitleView();

        // Ids are set before the drawables are loaded, so a subclass can override initDrawableIds
        // to swap the icons.
        initDrawableIds();
        initDrawables();

        return dragScaleRelativeLayout;
    }

    public String getId() {
        return "";
    }

    public void onCreateTopView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_window_top, rlTitleContainer);
    }

    public void onCreateFooterView(Context context) {

    }

    public abstract void onCreateContentView(Context context);

    public ViewGroup.LayoutParams getLastLayoutParams() {
        return lastLayoutParams;
    }

    public ViewGroup.LayoutParams getLayoutParamsSmall() {
        return layoutParamsSmall;
    }

    public boolean isReceiveOrder() {
        return isReceiveOrder;
    }

    private void initViews() {
        ivScale = dragScaleRelativeLayout.findViewById(R.id.window_titled_scale_icon);
        rlTitleContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_top_container);
        rlFooterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_footer_container);
        rlContentContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content);
        contentOuterContainer = dragScaleRelativeLayout.findViewById(R.id.window_titled_content_container);

        // Both threshold values are given in dp and converted to pixels for the current screen
        // density.
        dragScaleRelativeLayout.setDragThreshold(DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 128.0F), DisplayUtils.dip2px(dragScaleRelativeLayout.getContext(), 40.0F));

        // Only teacher or assistant roles get the scale handle, so routerListener must already be
        // available when the view is created.
        if (!routerListener.getLiveRoom().isTeacherOrAssistant()) {
            ivScale.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so calls can be chained; it needs initTopTitleView to have run, or the button
     * is null.
     */
    public BaseTitleWindow2 showClose(boolean show) {
        ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitleWindow2 title(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BaseTitleWindow2 showFull(boolean show) {
        ivMaxFull.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseTitleWindow2 showSync(boolean show) {
        ivMaxSync.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void showTopContainer(boolean visbiliy) {
        rlTitleContainer.setVisibility(visbiliy ? View.VISIBLE : View.GONE);
    }

    /**
     * canScale also gates the start of a resize in onTouchEvent, not only the visibility of the
     * handle.
     */
    public void setCanScale(boolean canScale) {
        this.canScale = canScale;
        showScaleIcon(canScale);
    }

    public void showScaleIcon(boolean show) {
        ivScale.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(View viewParent, MotionEvent event) {
        // The gesture detector gets the first look, so any gesture it consumes never reaches the
        // move or scale logic.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        //最小化或最大化状态下禁止拖动放大
        if (isMinInSync || isMaxInSync || isMaxInFull) {
            return true;
        }

        // A resize can only begin on ACTION_DOWN; a later move that enters the scale area does not
        // start one.
        if ((event.getAction() == MotionEvent.ACTION_DOWN) && dragScaleRelativeLayout.isDownActionInScaleThreshold(event) && canScale) {
            scaling = true;
        }

        // Without allowTouch, a pending resize is skipped and the event falls through to the base
        // move handling.
        if (scaling && allowTouch) {
            handleScaleTouchEvent(viewParent, event);
            return true;
        }

        return super.onTouchEvent(viewParent, event);
    }

    /**
     * Resizes from the size captured on the press plus the pointer delta, then clamps it to the
     * parent edge and the minimum size. Each move computes the size from scratch rather than
     * adding to the last one.
     */
    public void handleScaleTouchEvent(View viewParent, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                ViewGroup.LayoutParams layoutParams = dragScaleRelativeLayout.getLayoutParams();
                downWidth = layoutParams.width;
                downHeight = layoutParams.height;
                // The bounds come from the container above viewParent; if there is none, the
                // values from the previous resize are reused.
                if (viewParent.getParent() != null && viewParent.getParent() instanceof ViewGroup) {
                    measuredParentHeight = ((ViewGroup) viewParent.getParent()).getMeasuredHeight();
                    measuredParentWidth = ((ViewGroup) viewParent.getParent()).getMeasuredWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int widthChange = x - downX;
                int heightChange = y - downY;
                int targetX = viewParent.getLeft() + downWidth + widthChange;
                int targetY = viewParent.getTop() + downHeight + heightChange;

                //到边缘之后改变宽高，不再移动
                if (targetX >= measuredParentWidth) {
                    widthChange = measuredParentWidth - downWidth - viewParent.getLeft();
                }
                if (targetY >= measuredParentHeight) {
                    heightChange = measuredParentHeight - downHeight - viewParent.getTop();
                }
                int targetH, targetW;
                // The positive or negative sign of the ratio decides which edge gets the plain
                // minSize and which gets the scaled one.
                if (otherSizeRatio > 0) {  //比例为正时以高为基准
                    targetH = Math.max(downHeight + heightChange, minSize);//高
                    targetW = Math.max(downWidth + widthChange, (int) (minSize * otherSizeRatio));//宽
                } else {
                    targetH = Math.max(downHeight + heightChange, (int) (minSize * -otherSizeRatio));//高
                    targetW = Math.max(downWidth + widthChange, minSize);//宽
                }
                // scaleTo ignores the call while maximized, but the listener below is still told
                // the target size.
                scaleTo(targetW, targetH);
                if (onWindowRepositionListener != null) {
                    onWindowRepositionListener.OnWindowScale(targetW, targetH);
                }
                break;
            case MotionEvent.ACTION_UP:
                scaling = false;
        }
    }


    @Override
    public void moveTo(int x, int y) {
        if (!isMaxInFull && !isMaxInSync) {//最大化下禁止拖动
            super.moveTo(x, y);
        }
    }

    @Override
    public void scaleTo(int width, int height) {
        // Resizing is blocked in both maximized states, just like dragging.
        if (!isMaxInFull && !isMaxInSync) {
            super.scaleTo(width, height);
        }
    }

    public void setWindowChangeListener(WindowChangeListener windowChangeListener) {
        this.windowChangeListener = windowChangeListener;
    }

    public void initTopTitleView() {
        tvTitle = dragScaleRelativeLayout.findViewById(R.id.window_titled_title);
        ivClose = dragScaleRelativeLayout.findViewById(R.id.window_titled_close);
        ivMaxFull = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_full_layer);
        ivMaxSync = dragScaleRelativeLayout.findViewById(R.id.window_titled_max_in_sync_layer);

        ivMaxFull.setOnClickListener(v -> {
            toggleMaxInFull(v);
        });
        ivMaxSync.setOnClickListener(v -> {
            toggleMaxInSync(v);
        });
    }


    private void toggleMaxInFull(View v) {
        // A user click clears the received-order flag before the state is toggled.
        isReceiveOrder = false;
        if (isMaxInFull) {
            resetInFull();
        } else {
            maxInFull();
        }
    }

    private void toggleMaxInSync(View v) {
        isReceiveOrder = false;
        if (isMaxInSync) {
            resetInSync();
        } else {
            maxInSync();
        }
    }

    public void initDrawableIds() {
        maxDrawableId = R.drawable.ic_max_in_sync_layer;
        maxResetDrawableId = R.drawable.ic_max_reset_to_sync_layer;
        fullDrawableId = R.drawable.ic_full_to_full_layer;
        fullResetDrawableId = R.drawable.ic_full_reset_to_sync_layer;
    }

    private void initDrawables() {
        fullDrawable = ContextCompat.getDrawable(context, fullDrawableId);
        fullResetDrawable = ContextCompat.getDrawable(context, fullResetDrawableId);
        maxDrawable = ContextCompat.getDrawable(context, maxDrawableId);
        maxResetDrawable = ContextCompat.getDrawable(context, maxResetDrawableId);
    }

    public boolean isMaxInFull() {
        return isMaxInFull;
    }

    public boolean isMaxInSync() {
        return isMaxInSync;
    }

    public boolean isMinInSync() {
        return isMinInSync;
    }

    /**
     * Changes only flags, icons and the sync button, then calls the listener; the method itself
     * resizes nothing. Calling it twice is a no-op, and so is calling it before the view exists.
     */
    public void maxInFull() {
        if (view == null) {
            return;
        }
        if (isMaxInFull) {
            return;
        }
        isMaxInFull = true;

        //如果是直接到全屏，先记住当前的大小
        if (!isMaxInSync && !isPPTWindow) {
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        }
        //保存大窗信息
        lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        // Lets resetInFull restore sync-max when full-max was entered from it.
        isLastMaxInSync = isMaxInSync;
        isMaxInSync = false;

        ivMaxSync.setVisibility(View.GONE);
        ivMaxFull.setImageDrawable(fullResetDrawable);
        if (windowChangeListener != null) {
            windowChangeListener.onMaxInFull(BaseTitleWindow2.this);
        }
    }

    public void maxInSync() {
        if (view == null) {
            return;
        }
        // Needs an attached parent, because maximize works against the parent's area.
        if (getParentViewGroup() == null) return;
        if (isMaxInSync) {
            return;
        }
        isMaxInSync = true;
        // Raised above sibling windows before it grows to cover them.
        dragScaleRelativeLayout.bringToFront();
        if (!isMaxInFull && !isPPTWindow) {
            layoutParamsSmall = dragScaleRelativeLayout.getLayoutParams();
        }
        isMaxInFull = false;
        maximize();
        if (windowChangeListener != null) {
            windowChangeListener.onMaxInSync(BaseTitleWindow2.this);
        }
        ivMaxSync.setImageDrawable(maxResetDrawable);
    }

    /**
     * Collapses to the title bar: hides the content, footer, scale, min and close views and blocks
     * dragging and scaling. isMinInSync is set only after the listener call, so the listener still
     * sees it as false.
     */
    public void minInSync() {
        contentOuterContainer.setVisibility(View.GONE);
        rlFooterContainer.setVisibility(View.GONE);
        ivScale.setVisibility(View.GONE);
        minIv.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        ivMaxSync.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bjy_base_window_ic_reset));
        dragScaleRelativeLayout.setCanScaleOrDrag(false);
        // In full-max, lastLayoutParams already holds the pre-full size and must not be
        // overwritten with the full-screen one.
        if (!isMaxInFull) {
            lastLayoutParams = dragScaleRelativeLayout.getLayoutParams();
        }
        if (windowChangeListener != null) {
            windowChangeListener.onMinInSync(BaseTitleWindow2.this);
        }
        isMinInSync = true;
    }

    /**
     * Returns to layoutParamsSmall; the flag is cleared only after the listener has been notified.
     */
    public void resetInSync() {
        if (view == null) {
            return;
        }
        if (getParentViewGroup() == null) return;

        ivMaxSync.setImageDrawable(maxDrawable);
        dragScaleRelativeLayout.setLayoutParams(layoutParamsSmall);
        if (windowChangeListener != null) {
            windowChangeListener.onResetMaxInSync(BaseTitleWindow2.this);
        }
        isMaxInSync = false;
    }

    /**
     * Example: a window that went sync-max and then full-max has isLastMaxInSync true. Unless it
     * is a PPT window, it comes back sync-max with the reset icon and the saved sync-max params.
     */
    public void resetInFull() {
        if (view == null) {
            return;
        }
        isMaxInFull = false;
        isMaxInSync = isLastMaxInSync && !isPPTWindow;
        ivMaxSync.setImageDrawable(isMaxInSync ? maxResetDrawable : maxDrawable);
        ivMaxSync.setVisibility(View.VISIBLE);
        ivMaxFull.setImageDrawable(fullDrawable);
        dragScaleRelativeLayout.setLayoutParams(lastLayoutParams == null ? layoutParamsSmall : lastLayoutParams);
        if (windowChangeListener != null) {
            windowChangeListener.onResetInFull(BaseTitleWindow2.this);
        }
    }

    /**
     * The hidden views are restored only if the window really was minimized; the listener and icon
     * updates run either way.
     */
    public void resetMinInSync() {
        if (isMinInSync) {
            contentOuterContainer.setVisibility(View.VISIBLE);
            rlFooterContainer.setVisibility(View.VISIBLE);
            minIv.setVisibility(View.VISIBLE);
            ivScale.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
        }
        if (windowChangeListener != null) {
            windowChangeListener.onResetMinInSync(BaseTitleWindow2.this);
        }
        ivMaxSync.setImageDrawable(maxDrawable);
        // maxInSync returns at once while isMaxInSync is still set, so the reset icon is set again
        // here explicitly.
        if (isMaxInSync) {
            maxInSync();
            ivMaxSync.setImageDrawable(maxResetDrawable);
        } else if (isMaxInFull) {
            resetInFull();
        }
        isMinInSync = false;
    }

    public void hideContentMask() {
        $.id(R.id.window_titled_content_layer).invisible();
    }

    // 窗口状态变化回调
    public interface WindowChangeListener {
        void onMaxInFull(BaseTitleWindow2 baseTitleWindow2);

        void onMaxInSync(BaseTitleWindow2 baseTitleWindow2);

        void onResetInFull(BaseTitleWindow2 baseTitleWindow2);

        void onMinInSync(BaseTitleWindow2 baseTitleWindow2);

        void onResetMinInSync(BaseTitleWindow2 baseTitleWindow2);

        void onResetMaxInSync(BaseTitleWindow2 baseTitleWindow2);
    }

    /**
     * Reports position and size as fractions of the parent's measured size, as strings. For
     * example, left 200 in a parent 800 wide gives x "0.25". If the window is full-max, only full
     * is set, even when max would also apply.
     */
    public LPPlayerViewUpdateModel.PlayerPosition getPlayerPosition() {
        LPPlayerViewUpdateModel.PlayerPosition playerPosition = new LPPlayerViewUpdateModel.PlayerPosition();
        playerPosition.x = String.valueOf((getView().getLeft() * 1.0f) / getParentViewGroup().getMeasuredWidth());
        playerPosition.y = String.valueOf((getView().getTop() * 1.0f) / getParentViewGroup().getMeasuredHeight());
        playerPosition.width = String.valueOf((getView().getMeasuredWidth() * 1.0f) / getParentViewGroup().getMeasuredWidth());
        playerPosition.height = String.valueOf((getView().getMeasuredHeight() * 1.0f) / getParentViewGroup().getMeasuredHeight());
        if (isMaxInFull()) {
            playerPosition.full = 1;
        } else if (isMaxInSync()) {
            playerPosition.max = 1;
        }
        return playerPosition;
    }

}
