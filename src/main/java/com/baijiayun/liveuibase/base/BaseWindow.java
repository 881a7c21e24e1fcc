package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baijiayun.livecore.context.LiveRoom;

/**
 * A floating window of the room (timer, roll call, browser, ...): a view built by the subclass,
 * shown on the room's toolbox layer, and dragged by touch when it allows touch.
 */
public abstract class BaseWindow {
    public Context context;
    public View view;
    public QueryPlus $;
    /** The room screen, when the window is built in one; windows reach the room through it. */
    public RouterListener routerListener;
    /** Whether the user may drag (and, in titled windows, scale) the window. */
    public boolean allowTouch;
    private boolean needShowShadow;
    protected GestureDetector gestureDetector;
    protected OnWindowRepositionListener onWindowRepositionListener;

    private float downRawX, downRawY;
    private int downLeft, downTop;

    /**
     * routerListener is set only when the context is a RouterListener; otherwise it stays null and
     * isAdmin() is false.
     */
    public BaseWindow(Context context) {
        this.context = context;
        if (context instanceof RouterListener) {
            routerListener = (RouterListener) context;
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touched window comes above the others; the drag goes on.
                if (view != null) view.bringToFront();
                return false;
            }
        });
        // This runs inside the super constructor, before the subclass's own field initializers.
        // onCreateView must not rely on those fields.
        view = onCreateView(context);
        $ = QueryPlus.with(view);
        // Every touch on the window goes to onTouchEvent, whether or not touch is allowed.
        view.setOnTouchListener(this::onTouchEvent);
    }

    public abstract View onCreateView(Context context);

    public View getView() {
        return view;
    }

    /**
     * Drags the window inside its parent while touch is allowed; the new position goes to the
     * reposition listener when the finger lifts.
     */
    public boolean onTouchEvent(View viewParent, MotionEvent event) {
        // A window without margin params (or with touch off) cannot be dragged; returning false
        // passes the touch on.
        if (!allowTouch || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return false;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is taken from the down position in screen coordinates, so moving the
                // view does not shift the reference. For example, down at rawX 300 with leftMargin
                // 40, then a finger at 350, gives x = 90.
                int x = downLeft + (int) (event.getRawX() - downRawX);
                int y = downTop + (int) (event.getRawY() - downRawY);
                ViewGroup parent = getParentViewGroup();
                if (parent != null) {
                    // Keeps the window inside its parent. With a parent 1000 wide and a view 300
                    // wide, x stays in 0..700. A view wider than the parent is pinned at 0.
                    x = Math.max(0, Math.min(x, parent.getWidth() - view.getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - view.getHeight()));
                }
                moveTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (onWindowRepositionListener != null) {
                    // Reports the margins left by the last move; a tap without a move reports the
                    // unchanged position.
                    onWindowRepositionListener.onWindowMove(params.leftMargin, params.topMargin);
                }
                break;
            default:
                break;
        }
        // Every action is consumed, DOWN included, so MOVE and UP keep arriving.
        return true;
    }

    public void moveTo(int x, int y) {
        // Without margin params the call does nothing.
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
    }

    public void scaleTo(int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params are null before the view is added to a parent, so scaling before then is
        // ignored.
        if (params == null) return;
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Fills the parent. */
    public void maximize() {
        // The new params replace the old ones and drop the margins a drag set.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getParentViewGroup() {
        return view == null ? null : (ViewGroup) view.getParent();
    }

    public boolean isShowing() {
        // Attached to a parent, whatever its visibility.
        return view != null && view.getParent() != null;
    }

    public void setAllowTouch(boolean allowTouch) {
        this.allowTouch = allowTouch;
    }

    public void setNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
    }

    public boolean getNeedShowShadow() {
        return needShowShadow;
    }

    public void setOnWindowRepositionListener(OnWindowRepositionListener listener) {
        this.onWindowRepositionListener = listener;
    }

    public String getString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /** Teachers and assistants run the room's windows. */
    public boolean isAdmin() {
        // Stays false when the window was not built in a RouterListener or the room is not entered
        // yet.
        LiveRoom liveRoom = routerListener == null ? null : routerListener.getLiveRoom();
        return liveRoom != null && liveRoom.isTeacherOrAssistant();
    }

    /** Called when the room takes the window off its layer. */
    public void onDestroy() {
        ViewGroup parent = getParentViewGroup();
        // Only detaches the view; view stays set, and isShowing() is false afterwards.
        if (parent != null) parent.removeView(view);
    }

    /** Positions in pixels: a window's new size after scaling, its new margins after a drag. */
    public interface OnWindowRepositionListener {
        void OnWindowScale(int width, int height);

        void onWindowMove(int x, int y);
    }
}
