/*
 * A floating toolbox window that lets a teacher or assistant publish a web page to the room and
 * lets other users view it, with student touches blocked unless operating is allowed. Pages load
 * either directly into the web view or, when the partner config supplies a template page, through
 * that template. In template mode the target URL and relayed page-state broadcasts are passed into
 * the page through a script bridge. Until the template reports load success, these messages are
 * held in a per-key cache and a pending URL, then replayed. Role, publish state and permissions
 * come from the live room's toolbox view model and are refreshed by its observable.
 */
package com.baijiayun.liveuibase.toolbox.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.animppt.LPAnimPPTBaseModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.ppt.BJWebViewImpl;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseTitleWindow2;
import com.baijiayun.liveuibase.base.RxClickKt;
import com.baijiayun.liveuibase.utils.BaseUIUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class BrowserWindow extends BaseTitleWindow2 {

    /**
     * Broadcast key that relays page state between clients; it is also requested from the
     * broadcast cache and overwritten by clearBroadcastCache.
     */
    private final static String BJY_EXPLORER_PAGE_INFO = "bjy_explorer_page_info";
    /**
     * Message names that the template page sends through send(); sendInMainThread switches on
     * them.
     */
    private final static String TEMPLATE_LOAD_SUCCESS = "template_load_success";
    private final static String BROADCAST_CACHE_REQ = "broadcast_cache_req";
    private final static String BROADCAST_SEND = "broadcast_send";
    /**
     * Key under which openUrl hands the target URL to the template page via receive.
     */
    private final static String WEB_PAGE_INFO = "web_page_info";

    private BJWebViewImpl webView;
    private EditText etUrl;
    private ImageView ivRefresh;
    private TextView tvTips;
    private CheckBox allowOperateCb;
    private LinearLayout flSearch;
    private Button btnPublish;
    /**
     * Local publish flag: flipped immediately by onPublishClick and cleared when a take-back
     * arrives in handleWebPageInfo.
     */
    private boolean isPublished;
    /**
     * Set true on publish and false on take-back in onPublishClick.
     */
    public boolean isAdd;
    private CompositeDisposable disposables;
    /**
     * URL deferred by openUrl while the template is not yet loaded; only the latest is kept, and
     * it is opened and reset to "" on template_load_success.
     */
    private String url = "";
    /**
     * True only when the partner config enables it and also provides a non-empty template URL.
     */
    private boolean enableOpenWebPageWithIframe;
    /**
     * Becomes true once the template page sends template_load_success; before that, receive caches
     * and openUrl defers.
     */
    private boolean templateLoadSuccess;
    /**
     * Keyed by model key, so a newer message with the same key replaces an older one before
     * replay.
     */
    private final Map<String,LPKVModel> caches = new ConcurrentHashMap<>();

    private final String TAG = BrowserWindow.class.getCanonicalName();

    /**
     * The order matters: initView binds the views and sets enableOpenWebPageWithIframe, which
     * initListener and subscribe both read.
     */
    public BrowserWindow(Context context) {
        super(context);
        initView(context);
        initListener(context);
        subscribe(context);
    }

    private void initListener(Context context) {
        if (routerListener.getLiveRoom().isTeacherOrAssistant()) { //老师和助教
            // Registered only for teacher or assistant. Each callback re-checks the role and skips
            // while maximized in full (isMaxInFull), then reports a Tuple of kind "move" or
            // "scale", getId() and the two percentages.
            setOnWindowRepositionListener(new OnWindowRepositionListener() {
                @Override
                public void OnWindowScale(int scaledWidthPercentage, int scaledHeightPercentage) {
                    if (!isMaxInFull && ((BrowserWindow.this).routerListener.getLiveRoom().isTeacherOrAssistant())) {
                        BrowserChangeListener listener = getBrowserChangeListener();
                        if (listener != null) {
                            listener.onRepositionWebpage(new Tuple("scale",getId(),scaledWidthPercentage,scaledHeightPercentage));
                        }
                    }
                }

                @Override
                public void onWindowMove(int xOffsetPercentage, int yOffsetPercentage) {
                    if (!isMaxInFull && ((BrowserWindow.this).routerListener.getLiveRoom().isTeacherOrAssistant())) {
                        BrowserChangeListener listener = getBrowserChangeListener();

                        if (listener != null) {
                            listener.onRepositionWebpage(new Tuple("move",getId(),xOffsetPercentage,yOffsetPercentage));
                        }
                    }
                }
            });
        }
        ivClose.setOnClickListener(this::onToggleBrowserClick);
        ivRefresh.setOnClickListener(this::onRefreshClick);
        etUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Returning true from onUrlEditorAction consumes the GO action; other actions fall through
        // to default handling.
        etUrl.setOnEditorActionListener((v, actionId, event) ->
                onUrlEditorAction(context, v, actionId, event)
        );

        btnPublish.setOnClickListener(this::onPublishClick);
    }

    /**
     * Yields null when no listener is set or it is a plain WindowChangeListener, so every caller
     * null-checks.
     */
    private BrowserWindow.BrowserChangeListener getBrowserChangeListener() {
        WindowChangeListener windowChangeListener = this.windowChangeListener;
        return windowChangeListener instanceof BrowserWindow.BrowserChangeListener ? (BrowserWindow.BrowserChangeListener) windowChangeListener : null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void initView(Context context) {
        templateLoadSuccess = false;
        // Both conditions must hold: the flag set with a blank toolboxOpenUrlTemplateWebpage still
        // means direct loading.
        enableOpenWebPageWithIframe = routerListener.getLiveRoom().getPartnerConfig().enableOpenWebPageWithIframe
                && !TextUtils.isEmpty(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        ivRefresh = $.id(R.id.window_publish_browser_iv_refresh).view();
        flSearch = $.id(R.id.window_publish_browser_layout_search).view();
        webView = $.id(R.id.window_publish_browser_web_view).view();
        btnPublish = $.id(R.id.window_publish_browser_btn_publish).view();
        tvTips = $.id(R.id.window_publish_browser_tv_tips).view();
        etUrl = $.id(R.id.window_publish_browser_et_url).view();
        allowOperateCb = $.id(R.id.window_publish_browser_cb).view();
        $.id(R.id.window_publish_browser_clear).clicked(this::onClearUrlClick);

        // Cache and history are wiped so a new window does not show a previous page, and
        // JavaScript is enabled with this object registered under the name "bridge".
        webView.clearCache(true);
        webView.clearHistory();
        webView.enableJavaScript(this, "bridge");
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets pages served over https load http sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        String userAgent = webView.getSettings().getUserAgentString();
        // A user agent lacking "Mobile" has "Safari" rewritten to "Mobile Safari" so sites serve
        // mobile layouts; if "Safari" is absent too, the string stays unchanged.
        if(!userAgent.contains("Mobile")){
            userAgent = userAgent.replace("Safari","Mobile Safari");
            webView.getSettings().setUserAgentString(userAgent);
        }
        if(enableOpenWebPageWithIframe){
            // The template is loaded at once; openUrl defers real targets until it reports
            // success.
            webView.loadUrl(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        }
        allowOperateCb.setVisibility(routerListener.getLiveRoom().getPartnerConfig().enableStudentOperateWebpage ? View.VISIBLE : View.GONE);
        // A true return consumes the event, so the web view never receives it.
        webView.setOnTouchListener(this::onWebViewTouch);

        webView.setWebViewClient(new BJWebViewImpl.BJWebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // In template mode the address bar keeps the target URL set by openUrl rather
                    // than the template's own URL.
                    if(!enableOpenWebPageWithIframe) {
                        etUrl.setText(url);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG,"onPageFinished : "+e.getLocalizedMessage());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // Non-http schemes go to the system as a browsable VIEW intent with component
                    // and selector cleared; errors such as no matching activity are only logged.
                    // Returning true always means the web view never navigates by itself, and
                    // http(s) links are reloaded here.
                    if (!request.getUrl().toString().startsWith("http")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        context.startActivity(intent);
                    } else {
                        webView.loadUrl(request.getUrl().toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Log.e(TAG,"shouldOverrideUrlLoading: "+e.getLocalizedMessage());
                }
                return true;
            }
        });

        // Restores state for a window opened while a page is already published.
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();

        if (routerListener.getLiveRoom().isTeacherOrAssistant()) { // 老师 助教
            flSearch.setVisibility(View.VISIBLE);
            if (webPageInfo != null) {
                btnPublish.setText(context.getString(webPageInfo.isOpenStatus() ? R.string.bjy_base_browser_take_back : R.string.bjy_base_browser_publish));
                if (webPageInfo.isOpenStatus()) {
                    isPublished = true;
                    openUrl(webPageInfo.url);
                    btnPublish.setEnabled(true);
                    flSearch.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else { // 学生
            // Students get no footer, maximize controls or close button.
            rlFooterContainer.setVisibility(View.GONE);
            ivMaxFull.setVisibility(View.GONE);
            ivMaxSync.setVisibility(View.GONE);
            showClose(false);
            if (webPageInfo != null && webPageInfo.isOpenStatus()) {
                openUrl(webPageInfo.url);
            }
        }
        title(context.getString(R.string.bjy_base_browser_title));
        // The "not open" tip shows for a teacher or assistant who has not published, or whenever
        // template mode is off; otherwise the loading text shows while the template prepares.
        $.id(R.id.window_publish_browser_tips).text(((!isPublished && (routerListener.getLiveRoom().isTeacherOrAssistant())) || !enableOpenWebPageWithIframe) ? R.string.bjy_base_browser_not_open_tips : R.string.string_gc_user_loading);
    }

    private void onRefreshClick(View view) {
        // Goes through openUrl, so the https prefix and template deferral still apply.
        openUrl(etUrl.getText().toString().trim());
    }


    /**
     * The close icon acts as a toggle: when published it asks the listener to close, otherwise to
     * open (not full screen). Students do nothing here.
     */
    private void onToggleBrowserClick(View view) {
        BrowserChangeListener listener = getBrowserChangeListener();
        if (routerListener.getLiveRoom().isTeacherOrAssistant()) {
            if (listener != null) {
                if (isPublished) {
                    listener.onCloseBrowser();
                } else {
                    listener.onOpenBrowser(false);
                }
            }
        }
    }

    private void onClearUrlClick(View view) {
        etUrl.setText("");
    }

    /**
     * actionType 1 marks a permission-only update, which handleWebPageInfo routes to its else
     * branch. This is a no-op before any page info exists.
     */
    private void onAllowOperateClick(Unit unit) throws Exception {
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo == null) return;
        webPageInfo.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
        webPageInfo.actionType = 1;
        routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfo);
    }

    /**
     * Toggles publishing by building or reusing the shared page info, then setting status 1 with
     * the URL or status 0, and actionType 0. The id falls back to the current user's number, the
     * same fallback getId uses. isPublished changes locally before any server echo.
     */
    private void onPublishClick(View view) {
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        if (webPageInfo == null) {
            webPageInfo = new LPWebPageInfoModel();
        }
        webPageInfo.allowOperate = allowOperateCb.isChecked() ? 1 : 0;
        if (TextUtils.isEmpty(webPageInfo.id)) {
            webPageInfo.id = routerListener.getLiveRoom().getCurrentUser().getNumber();
        }
        if (isPublished) {
            webPageInfo.status = 0;
            isPublished = false;
            isAdd = false;
        } else {
            webPageInfo.status = 1;
            String url = etUrl.getText().toString().trim();
            webPageInfo.url = (url.startsWith("http://") || url.startsWith("https://")) ? url : ("https://" + url);
            isPublished = true;
            isAdd = true;
        }
        webPageInfo.actionType = 0;
        routerListener.getLiveRoom().getToolBoxVM().requestOpenWebPage(webPageInfo);
        BrowserChangeListener listener = getBrowserChangeListener();
        if (listener != null) {
            listener.onOpenWebpage(this);
        }

        LPLogger.d(TAG,"requestOpen : "+webPageInfo.url);
    }

    private boolean onUrlEditorAction(Context context, TextView v, int actionId, KeyEvent event) {
        // Only the GO key loads the typed URL and enables refresh and publish.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            openUrl(v.getText().toString().trim());
            BaseUIUtils.hideSoftInput(etUrl, context);
            ivRefresh.setEnabled(true);
            btnPublish.setEnabled(true);
            return true;
        }
        return false;
    }

    private void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        if(enableOpenWebPageWithIframe){
            // Deferred while the template is not ready; a later call overwrites the pending URL.
            if(!templateLoadSuccess){
                this.url = url;
                return;
            }
            etUrl.setText(url);
            IUserModel currentUser = routerListener.getLiveRoom().getCurrentUser();
            StringBuilder stringBuilder = new StringBuilder(url);
            if(url.contains("?")){
                stringBuilder.append("&");
            }else {
                stringBuilder.append("?");
            }
            stringBuilder.append("userNumber=")
                    .append(currentUser.getNumber())
                    .append("&userName=").append(CommonUtils.encodeUTF8(currentUser.getName()))
                    .append("&classId=").append(routerListener.getLiveRoom().getRoomInfo().roomId)
                    .append("&userType=").append(currentUser.getType().getType());
            // The whole URL is passed through CommonUtils.encodeUTF8, wrapped as {"url": …} under
            // web_page_info, and routed through receive.
            url = CommonUtils.encodeUTF8(stringBuilder.toString());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("url",url);
            LPKVModel lpkvModel = new LPKVModel();
            lpkvModel.key = WEB_PAGE_INFO;
            lpkvModel.value = jsonObject;
            receive(lpkvModel);

        }else {
            webView.loadUrl(url);
        }
        // The web view is made visible in both modes, including the deferred-return path? No: the
        // deferred path returns earlier and leaves visibility unchanged.
        if (webView.getVisibility() == View.GONE) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    private boolean onWebViewTouch(View v, MotionEvent event) {
        return canTouch();
    }

    private boolean onPanelTouch(View v, MotionEvent event) {
        return canTouch();
    }

    // true consumes the touch: students are blocked unless operating is allowed
    private boolean canTouch() {
        // With no page info, for teacher or assistant, or when allowOperate is 1, this returns
        // false and touches reach the page.
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        return webPageInfo != null && webPageInfo.allowOperate != 1 && routerListener.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student;
    }

    /**
     * This is a no-op after onDestroy. Before the template is ready, messages are cached per key;
     * afterwards they are posted to the web view for dispatch.
     */
    private void receive(LPKVModel model){
        if(webView == null){
            return;
        }
        if(!templateLoadSuccess){
            caches.put(model.key,model);
        } else {
            webView.post(() -> dispatchToBridge(model));
        }
    }

    /**
     * actionType 0 carries open or take-back; only teacher or assistant update the UI for it. Any
     * other actionType is a permission change and, for every role, syncs the checkbox and
     * reinstalls the touch check.
     */
    private void handleWebPageInfo(Context context, LPWebPageInfoModel item) throws Exception {
        if (item.actionType == 0) {
            if (routerListener.getLiveRoom().isTeacherOrAssistant()) { // 助教、老师
                btnPublish.setText(context.getString(item.isOpenStatus() ? R.string.bjy_base_browser_take_back : R.string.bjy_base_browser_publish));
                btnPublish.setEnabled(true);
                if (item.isOpenStatus()) {
                    openUrl(item.url);
                    flSearch.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                } else {
                    // Take-back stops loading, clears the local flag and shows the search bar and
                    // tip again.
                    webView.stopLoading();
                    isPublished = false;
                    flSearch.setVisibility(View.VISIBLE);
                    tvTips.setVisibility(View.VISIBLE);
                }
            }

        } else { // 权限操作
            allowOperateCb.setChecked(item.allowOperate == 1);
            webView.setOnTouchListener((view,event) -> onPanelTouch(view,event));
        }
    }

    /**
     * Checkbox clicks are throttled to at most one request per 500 ms. Page info is observed on
     * the main thread because handlers touch views. Live and cached broadcasts are merged only in
     * template mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void subscribe(Context context) {
        disposables = new CompositeDisposable();
        disposables.add(RxClickKt.clicks(allowOperateCb)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onAllowOperateClick));
        disposables.add(routerListener.getLiveRoom().getToolBoxVM().getObservableOfWebPageInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> handleWebPageInfo(context, item)));
        if(enableOpenWebPageWithIframe) {
            disposables.add(routerListener.getLiveRoom().getObservableOfBroadcast()
                    .mergeWith(routerListener.getLiveRoom().getObservableOfBroadcastCache())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onExplorerPageInfo));
        }
    }

    /**
     * Only the page-info key passes. A value arriving as a JSON string primitive is parsed into an
     * object first, and it is forwarded only if it has a "currentPage" field.
     */
    private void onExplorerPageInfo(LPKVModel item) throws Exception {
        if(BJY_EXPLORER_PAGE_INFO.equals(item.key)) {
            if(item.value instanceof JsonPrimitive) {
                item.value = LPJsonUtils.parseString(((JsonPrimitive) item.value).getAsString(), Object.class);
            }
            if(item.value != null && LPJsonUtils.toJsonObject(item.value).has("currentPage")){
                receive(item);
            }
        }
    }

    @Override
    public void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.window_publish_browser, rlContentContainer);
    }

    @Override
    public void onCreateFooterView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bjy_base_broswer_fotter, rlFooterContainer);
    }

    /**
     * Subscriptions are cleared first so no callback touches the web view mid-teardown. The view
     * is detached from its parent before destroy, and the null field turns later receive, send and
     * dispatch calls into no-ops.
     */
    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public String getId() {
        // The id matches what onPublishClick stores, so reposition tuples and page info share one
        // identifier.
        LPWebPageInfoModel webPageInfo = routerListener.getLiveRoom().getToolBoxVM().getWebPageInfo();
        return (webPageInfo != null && !TextUtils.isEmpty(webPageInfo.id)) ? webPageInfo.id : routerListener.getLiveRoom().getCurrentUser().getNumber();
    }

    public void setBrowserChangeListener(BrowserChangeListener browserChangeListener) {
        // Stored in the base listener field; getBrowserChangeListener casts it back.
        windowChangeListener = browserChangeListener;
    }

    /**
     * Callbacks through which the window asks its host to close, open, track a published page, and
     * mirror moves and scales.
     */
    public interface BrowserChangeListener extends WindowChangeListener {
        void onCloseBrowser();

        void onOpenBrowser(boolean isFullScreen);

        void onOpenWebpage(BrowserWindow browserWindow);

        void onRepositionWebpage(Tuple tuple);

    }

    @Override
    public void scaleTo(int screenWidth, int screenHeight) {
        super.scaleTo(screenWidth, screenHeight);
    }

    /**
     * Called from page script, which may run off the UI thread, so the message is posted to the
     * web view. It is dropped once the window is destroyed.
     */
    @JavascriptInterface
    public void send(String msg) {
        if(webView == null){
            return;
        }
        webView.post(() -> handleBridgeMessage(msg));
    }

    /**
     * Expects JSON with "name" and an object "data" holding an LPKVModel.
     */
    private void sendInMainThread(String msg) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(msg);
        if(jsonObject.has("name")) {
            String name = jsonObject.get("name").getAsString();
            LPKVModel data = LPJsonUtils.parseJsonObject(jsonObject.get("data").getAsJsonObject(), LPKVModel.class);
            switch (name){
                case TEMPLATE_LOAD_SUCCESS:
                    // The flag is set before replay so that each cached receive posts to the page
                    // instead of re-caching. Replay follows map iteration order, not arrival
                    // order, and the deferred URL is opened after it.
                    templateLoadSuccess = true;
                    for(LPKVModel kvModel : caches.values()){
                        receive(kvModel);
                    }
                    caches.clear();
                    if(!TextUtils.isEmpty(url)){
                        openUrl(url);
                        url = "";
                    }
                    break;
                case BROADCAST_CACHE_REQ:
                    // Only the presence of data.key is checked; the request always targets the
                    // page-info key.
                    if(enableOpenWebPageWithIframe && data != null && !TextUtils.isEmpty(data.key)){
                        routerListener.getLiveRoom().requestBroadcastCache(BJY_EXPLORER_PAGE_INFO);
                    }
                    break;
                case BROADCAST_SEND:
                    // Only teacher or assistant relay page state; data.value is broadcast under
                    // the page-info key.
                    if(data != null && !TextUtils.isEmpty(data.key) && routerListener.getLiveRoom().isTeacherOrAssistant()){
                        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO,data.value,true);
                    }
                    break;
            }

        }
    }

    /**
     * The model is wrapped as {name:"rs_receive", data:model} and delivered by evaluating a
     * javascript: URL that calls bridge.receive with that JSON.
     */
    private void dispatchToBridge(LPKVModel model) {
        if(webView != null){
            LPAnimPPTBaseModel lpAnimPPTBaseModel = new LPAnimPPTBaseModel();
            lpAnimPPTBaseModel.name = "rs_receive";
            lpAnimPPTBaseModel.data = LPJsonUtils.toJsonObject(model);
            webView.loadUrl("javascript:bridge.receive(" + LPJsonUtils.toString(lpAnimPPTBaseModel) + ")");
        }
    }

    private void handleBridgeMessage(String msg) {
        if(webView != null && isTemplatePage()){
            sendInMainThread(msg);
        }
    }

    private boolean isTemplatePage() {
        String current = webView.getUrl();
        if (!enableOpenWebPageWithIframe || TextUtils.isEmpty(current)) {
            return false;
        }
        Uri template = Uri.parse(routerListener.getLiveRoom().getPartnerConfig().toolboxOpenUrlTemplateWebpage);
        Uri page = Uri.parse(current);
        return TextUtils.equals(template.getScheme(), page.getScheme())
                && TextUtils.equals(template.getHost(), page.getHost())
                && template.getPort() == page.getPort();
    }

    /**
     * Sends an empty object under the page-info key so that later cache requests get no stale page
     * state.
     */
    public void clearBroadcastCache(){
        routerListener.getLiveRoom().sendBroadcast(BJY_EXPLORER_PAGE_INFO,new Object(),true);
    }
}
