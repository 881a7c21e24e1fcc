/* Stand-in for the live SDK's PPTView (com.baijiayun.livecore, closed, not served): the room's
   documents page by page (the page image loaded with Glide, a "page/total" tag) with a whiteboard
   over them: in ShapeMode a pen draws doodles; taps, double taps and flings reach the listeners. */
package com.baijiayun.livecore.ppt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel;
import com.baijiayun.livecore.ppt.listener.OnPPTStateListener;
import com.baijiayun.livecore.ppt.photoview.OnDoubleTapListener;
import com.baijiayun.livecore.ppt.photoview.OnViewTapListener;
import com.baijiayun.livecore.ppt.whiteboard.shape.DoodleShape;
import com.baijiayun.livecore.ppt.whiteboard.shape.Shape;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the attached room's current document page in an ImageView loaded with Glide, with a
 * page/total tag in the bottom corner and whiteboard shapes drawn over the page in dispatchDraw.
 * Shapes are kept per document and page under the key docId-page, so each page keeps its own marks
 * across page turns. In ShapeMode with the Doodle shape, touches draw a DoodleShape in the current
 * colour and width. Otherwise a GestureDetector turns single taps, double taps and mostly
 * horizontal flings into listener calls, a 1x/2x zoom and, with turn-page rights, page turns.
 * switchPPTPage keeps the page within the document's pages, and within maxPage for users who are
 * not teacher or assistant, before showPage reloads the image.
 */
public class PPTView extends FrameLayout {
    public interface PPTStatusListener {
        void onPageChange(LPAnimPPTPageChangeEndModel pptPageModel, String pptUrl);

        void onPPTViewAttached();

        void onH5PageCountChange(String url, int pageCount);
    }

    public interface OnPPTErrorListener {
        void onAnimPPTLoadStart();

        void onAnimPPTLoadError(int code, String msg);

        void onAnimPPTLoadFinish();
    }

    private final ImageView pageView;
    private final TextView pageTag;
    private final GestureDetector detector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<String, List<Shape>> shapes = new HashMap<>();
    private LiveRoom liveRoom;
    private String docId = "0";
    private int page;
    private int maxPage = Integer.MAX_VALUE;
    private boolean turnPagesAuth;
    private boolean doubleTapScaleEnable = true;
    private boolean animPPTEnable = true;
    private boolean remarksEnable;
    private LPConstants.LPPPTShowWay pptShowWay = LPConstants.LPPPTShowWay.SHOW_COVERED;
    private LPConstants.PPTEditMode editMode = LPConstants.PPTEditMode.Normal;
    private LPConstants.ShapeType shapeType = LPConstants.ShapeType.Doodle;
    private int paintColor = Color.RED;
    private float paintWidth = 4f;
    private DoodleShape drawing;
    private OnViewTapListener onViewTapListener;
    private OnDoubleTapListener onDoubleTapListener;
    private OnPPTErrorListener pptErrorListener;
    private PPTStatusListener pptStatusListener;
    private OnPPTStateListener pptStateListener;

    public PPTView(@NonNull Context context) {
        this(context, null);
    }

    public PPTView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageTag = new TextView(context);
        addView(pageTag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) onViewTapListener.onViewTap(PPTView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (Shape shape : currentShapes()) {
                    if (shape.contains(e.getX(), e.getY())) {
                        if (onDoubleTapListener != null) onDoubleTapListener.onDoubleTapOnShape(shape);
                        return true;
                    }
                }
                if (onDoubleTapListener != null) onDoubleTapListener.onDoubleTapConfirmed();
                if (doubleTapScaleEnable) {
                    float scale = pageView.getScaleX() == 1f ? 2f : 1f;
                    pageView.setScaleX(scale);
                    pageView.setScaleY(scale);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                if (!turnPagesAuth || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                switchPPTPage(docId, velocityX < 0 ? page + 1 : page - 1);
                return true;
            }
        });
    }

    /** The colour behind the pages. */
    public int getPPTBgColor() {
        return Color.WHITE;
    }

    /** Shows the room's documents, starting with the first. */
    public void attachLiveRoom(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
        setBackgroundColor(getPPTBgColor());
        List<LPDocListViewModel.DocModel> docs = liveRoom.getDocListVM().getDocList();
        if (!docs.isEmpty()) docId = docs.get(0).docId;
        showPage();
        if (pptStatusListener != null) pptStatusListener.onPPTViewAttached();
    }

    private LPDocListViewModel.DocModel currentDoc() {
        if (liveRoom == null) return null;
        for (LPDocListViewModel.DocModel doc : liveRoom.getDocListVM().getDocList()) {
            if (doc.docId.equals(docId)) return doc;
        }
        return null;
    }

    public boolean isHavePPT() {
        return liveRoom != null && !liveRoom.getDocListVM().getDocList().isEmpty();
    }

    public boolean didRoomContainsAnimPPT() {
        return isHavePPT();
    }

    public boolean didRoomContainsH5PPT() {
        return false;
    }

    public boolean isAnimPPTEnable() {
        return animPPTEnable;
    }

    /** Animated pages on or off; false when the room has no document to show either way. */
    public boolean setAnimPPTEnable(boolean enable) {
        if (!isHavePPT()) return false;
        animPPTEnable = enable;
        showPage();
        return true;
    }

    public boolean isRemarksEnable() {
        return remarksEnable;
    }

    public void setRemarksEnable(boolean enable) {
        remarksEnable = enable;
    }

    public LPConstants.LPPPTShowWay getPPTShowWay() {
        return pptShowWay;
    }

    public void setPPTShowWay(LPConstants.LPPPTShowWay way) {
        pptShowWay = way;
        pageView.setScaleType(way == LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    public LPConstants.PPTEditMode getPPTEditMode() {
        return editMode;
    }

    public void setPPTEditMode(LPConstants.PPTEditMode mode) {
        editMode = mode;
    }

    public void setShapeType(LPConstants.ShapeType type) {
        shapeType = type;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setPaintWidth(float width) {
        paintWidth = width;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        onViewTapListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        onDoubleTapListener = listener;
    }

    public void setDoubleTapScaleEnable(boolean enable) {
        doubleTapScaleEnable = enable;
        if (!enable) {
            pageView.setScaleX(1f);
            pageView.setScaleY(1f);
        }
    }

    public void setPPTErrorListener(OnPPTErrorListener listener) {
        pptErrorListener = listener;
    }

    public void setPPTStatusListener(PPTStatusListener listener) {
        pptStatusListener = listener;
    }

    public void setOnPPTStateListener(OnPPTStateListener listener) {
        pptStateListener = listener;
    }

    public void setPPTTurnPagesAuth(boolean auth) {
        turnPagesAuth = auth;
    }

    /** The last page a student may turn to (the teacher's page). */
    public void setMaxPage(int page) {
        maxPage = page;
    }

    public int getCurrentPageIndex() {
        return page;
    }

    public void refreshPageTagInfo(int page) {
        LPDocListViewModel.DocModel doc = currentDoc();
        pageTag.setText(doc == null ? "" : (Math.min(page, doc.totalPage - 1) + 1) + "/" + doc.totalPage);
    }

    /** Turns to that page of that document, within the pages the document has and the user may see. */
    public void switchPPTPage(String docId, int page) {
        this.docId = docId;
        LPDocListViewModel.DocModel doc = currentDoc();
        int last = doc == null ? 0 : doc.totalPage - 1;
        if (liveRoom != null && !liveRoom.isTeacherOrAssistant()) last = Math.min(last, maxPage);
        int target = Math.max(0, Math.min(page, last));
        if (target != page && pptStateListener != null) pptStateListener.onError(-1, "no page " + (page + 1));
        this.page = target;
        showPage();
        if (pptStatusListener != null) {
            LPAnimPPTPageChangeEndModel model = new LPAnimPPTPageChangeEndModel();
            model.docId = docId;
            model.page = target;
            pptStatusListener.onPageChange(model, doc == null ? null : doc.url);
        }
    }

    private void showPage() {
        refreshPageTagInfo(page);
        LPDocListViewModel.DocModel doc = currentDoc();
        String url = doc == null ? null : page < doc.pageUrls.size() ? doc.pageUrls.get(page) : doc.url;
        invalidate();
        if (url == null) return;
        if (pptErrorListener != null) pptErrorListener.onAnimPPTLoadStart();
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (pptErrorListener != null) pptErrorListener.onAnimPPTLoadError(-1, e == null ? "load failed" : e.getMessage());
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (pptErrorListener != null) pptErrorListener.onAnimPPTLoadFinish();
                return false;
            }
        }).into(pageView);
    }

    private List<Shape> currentShapes() {
        List<Shape> list = shapes.get(docId + "-" + page);
        if (list == null) {
            list = new ArrayList<>();
            shapes.put(docId + "-" + page, list);
        }
        return list;
    }

    public void eraseAllShapes() {
        currentShapes().clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editMode == LPConstants.PPTEditMode.ShapeMode && shapeType == LPConstants.ShapeType.Doodle) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    drawing = new DoodleShape(event.getX(), event.getY());
                    drawing.color = paintColor;
                    drawing.strokeWidth = paintWidth;
                    currentShapes().add(drawing);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (drawing != null) drawing.lineTo(event.getX(), event.getY());
                    break;
                default:
                    drawing = null;
                    break;
            }
            invalidate();
            return true;
        }
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Shape shape : currentShapes()) shape.draw(canvas, paint);
    }
}
