/*
 * Runs a settings popup for a live room, with a column of tabs (camera, mic, room control, PPT,
 * beauty, other) and a content area. Each tab click empties the content area and inflates that
 * tab's layout into it again. Subclasses supply the presenter through initPresenter and fill the
 * camera, mic, PPT and room-control pages through the abstract init methods, while the beauty and
 * other pages are bound here. The presenter decides which tabs and rows appear from room type,
 * partner config and media state, and it calls back through the view methods to enable or check
 * switches or show toasts. Each QueryPlus page field points at the most recently inflated layout
 * for its tab, so those callbacks act on that layout.
 */
package com.baijiayun.liveuibase.widgets.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.baijiahulian.common.networkv2_ws.common.BJNetworkClientType;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseTitleWindow2;
import com.baijiayun.liveuibase.base.QueryPlus;
import com.baijiayun.liveuibase.utils.ThemeDataUtil;
import com.baijiayun.liveuibase.utils.drawable.StateListDrawableBuilder;
import com.baijiayun.liveuibase.widgets.SettingSwitch;
import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseSettingWindow extends BaseTitleWindow2 implements BaseSettingContract.BaseSettingView {
    /**
     * Wraps the inflated navigation layout; all tab lookups and tab selection state go through it.
     */
    private QueryPlus $navigation;

    /**
     * Query wrapper over the camera page built by showCameraContainer; it is replaced on every
     * visit to the tab and is set during construction, because initView opens the camera tab
     * first.
     */
    public QueryPlus $camera;

    /**
     * Like $camera for the mic, PPT, room-control, beauty and other pages; each stays null until
     * its tab has been shown once, so a view callback that touches one of them needs that tab to
     * have been opened.
     */
    public QueryPlus $mic;
    public QueryPlus $ppt;
    public QueryPlus $roomControl;
    public QueryPlus $beauty;
    public QueryPlus $other;

    /**
     * The content area that each show method empties before inflating a new page into it.
     */
    private ViewGroup settingContainer;
    /**
     * The tab currently painted as selected; the show methods read it to restore the previous
     * tab's colour before the click handler points it at the new tab.
     */
    private TextView lastSelectedView;
    public Context context;

    public BaseSettingContract.BaseSettingPresenter presenter;

    /**
     * Mirror mode from the last non-null onMirrorModeChange call, compared against the next one;
     * it starts as a default model so the first comparison has a base.
     */
    private LPMirrorModeModel lastMirrorModeModel = new LPMirrorModeModel();
    private ClipboardManager clipboardManager;
    /**
     * One flag per checkClickable key: true means the action may run, false means its two-second
     * wait is active.
     */
    private final Map<String, AtomicBoolean> clickableWithKey = new ConcurrentHashMap<>();
    /**
     * Timer subscription of the most recent checkClickable call that passed; it is disposed when a
     * timer fires or in onDestroy.
     */
    private Disposable disposableOfTimer;

    private MusicModeChangeListener musicModeChangeListener;
    /**
     * Beauty and whiteness strengths in the range 0 to 1, kept while the switch is off so that
     * turning it on again restores them; 0.5 maps to seek bar progress 50.
     */
    private float lastBeautyLevel = 0.5f;
    private float lastWhitenessLevel = 0.5f;
    public AppCompatSeekBar beautySeekbar;
    public SettingSwitch beautySwitch;
    public AppCompatSeekBar whitenessSeekbar;
    public AppCompatImageView beautyIcon;
    public AppCompatImageView whitenessIcon;
    /**
     * Switch state remembered across re-inflations of the beauty page; initBeautyContainer
     * restores the switch from it.
     */
    private boolean isBeautySwitchCheck;
    /**
     * True until the beauty page is first opened with video attached; only that opening reads
     * presenter.enableBeauty() and pushes the default levels.
     */
    private boolean isInit = true;

    /**
     * initChildData runs before initView, and initView reads presenter, so presenter must be set
     * by the time initView runs; onCreateContentView sets it through initPresenter.
     */
    public BaseSettingWindow(Context context) {
        super(context);
        this.context = context;
        title(getString(R.string.bjy_base_setting_title));
        allowTouch = true;
        initChildData();
        initView();
    }

    /**
     * Any change of the KCP debug switch moves the room connection to WS, then unchecks and
     * disables the switch, so the change is one-way from this screen; setKcpDebugVisible only
     * enables the switch while the connection is KCP.
     */
    private void onKcpDebugSwitchChanged(CompoundButton v, int isCheck) {
        presenter.getLiveRoom().switchToWS();
        $other.id(R.id.bjy_base_setting_kcp_debug_switch).check(false);
        $other.id(R.id.bjy_base_setting_kcp_debug_switch).enable(false);
    }

    /**
     * Timer callback from checkClickable: it reopens the key after its two-second wait and
     * releases the subscription held in disposableOfTimer.
     */
    private void resetClickable(AtomicBoolean atomicBoolean, Long t) throws Exception {
        atomicBoolean.set(true);
        LPRxUtils.dispose(disposableOfTimer);
    }

    /**
     * The switch reports its state as an int, and 0 is handled as on. Turning on writes the
     * remembered levels back to both seek bars and the presenter, so lastBeautyLevel 0.5 gives
     * progress 50. Turning off zeroes the bars and the presenter but keeps lastBeautyLevel and
     * lastWhitenessLevel, so the next turn-on restores them.
     */
    private void onBeautySwitchChanged(CompoundButton v, int isChecked) {
        if (isChecked == 0) {
            beautySeekbar.setProgress((int) (lastBeautyLevel * 100));
            presenter.setBeautyLevel(lastBeautyLevel);

            whitenessSeekbar.setProgress((int) (lastWhitenessLevel * 100));
            presenter.setWhitenessLevel(lastWhitenessLevel);

        } else {
            beautySeekbar.setProgress(0);
            whitenessSeekbar.setProgress(0);

            presenter.setBeautyLevel(0.0f);
            presenter.setWhitenessLevel(0.0f);
        }
        // Seek bars and icons follow the new state, and isBeautySwitchCheck keeps it for when the
        // page is inflated again.
        updateBeautyStatus(isChecked == 0);
        isBeautySwitchCheck = (isChecked == 0);
    }

    private void onBleConnectClicked(View v) {
        presenter.showBleDialog();
    }

    /**
     * Builds the navigation column and the room-id row, opens the camera tab as the default page
     * and hides tabs the room does not support.
     */
    private void initView() {
        settingContainer = $.id(R.id.fl_setting_container).view();
        ViewGroup flNavigation = $.id(R.id.fl_navigation_container).view();
        // Cleared first so the navigation layout inflated next is the container's only child.
        flNavigation.removeAllViews();
        $navigation = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.fragment_setting_navigation, flNavigation));
        TextView tv = $.id(R.id.bjy_base_setting_room_id_textview).view();
        // The room id comes from the presenter, so presenter must be non-null before initView
        // runs.
        tv.setText(context.getResources().getString(R.string.bjy_base_setting_class_id, presenter.getRoomId()));
        TextView copyId = $.id(R.id.bjy_base_setting_copy_room_id).view();
        copyId.setOnClickListener(v -> {
            copyRoomId(tv, v);
        });

        // Called before lastSelectedView is set, so the camera tab is painted as selected without
        // touching any previous tab.
        showCameraContainer($navigation.id(R.id.bjy_base_setting_type_camera).view());

        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_camera).view();

        // The Other tab only offers the handwriting-board and music-mode rows to the user, because
        // initOtherContainer always hides the KCP row; so the tab is hidden when neither of the
        // two is enabled.
        if (!presenter.getPartnerConfig().liveEnableUseHandWritingBoard && !presenter.enableMusicMode()) {
            $navigation.id(R.id.bjy_base_setting_type_other).visibility(View.GONE);
        }

        $navigation.id(R.id.bjy_base_setting_type_camera).clicked(v -> onCameraTabClicked(v));
        $navigation.id(R.id.bjy_base_setting_type_mic).clicked(v -> onMicTabClicked(v));
        $navigation.id(R.id.bjy_base_setting_type_room_control).clicked(v -> onRoomControlTabClicked(v));
        $navigation.id(R.id.bjy_base_setting_type_ppt).clicked(v -> onPPTTabClicked(v));
        $navigation.id(R.id.bjy_base_setting_type_beauty).clicked(v -> onBeautyTabClicked(v));
        $navigation.id(R.id.bjy_base_setting_type_other).clicked(v -> onOtherTabClicked(v));

        updateBeautyVisible();

        // In NewSmallGroup rooms the mic tab is hidden. The room-control tab stays only for
        // teachers or assistants, or when the partner config enables hiding other students' video.
        if (presenter.getLiveRoom().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            $navigation.id(R.id.bjy_base_setting_type_mic).visibility(View.GONE);
            if (!(presenter.getLiveRoom().isTeacherOrAssistant()) && !presenter.getLiveRoom().getPartnerConfig().enableHideOtherStudentVideo) {
                $navigation.id(R.id.bjy_base_setting_type_room_control).visibility(View.GONE);
            }
        }
    }

    /**
     * Guarded by checkClickable, so music mode can flip at most once per two seconds. The key is
     * the localized text that is also shown as the toast when a tap is refused. The listener must
     * have been set through setMusicModeChangeListener before this runs.
     */
    private void onMusicModeSwitchChanged(CompoundButton v, int isChecked) {
        if (checkClickable(context.getString(R.string.bjy_base_frequent_music_mode))) {
            presenter.changeMusicMode(!presenter.isMusicModeOn());
            musicModeChangeListener.onMusicModeChange(presenter.isMusicModeOn());
        }
        // Runs in both cases: after a refused tap it snaps the switch back to the presenter's real
        // state, and after an accepted one it shows the new state.
        $other.id(R.id.bjy_base_setting_music_mode_switch).check(presenter.isMusicModeOn());
    }

    /**
     * Copies the text currently shown in the room-id TextView, that is the formatted string from
     * initView, rather than a separately stored id; clipboardManager comes from
     * onCreateContentView.
     */
    private void copyRoomId(TextView tv, View view) {
        ClipData clipData = ClipData.newPlainText("roomId", tv.getText().toString());
        clipboardManager.setPrimaryClip(clipData);
        showToastMessage(context.getResources().getString(R.string.bjy_base_setting_copy_class_id));
    }

    /**
     * Each tab handler calls its show method first, while lastSelectedView still names the old
     * tab, and then moves lastSelectedView to the new tab; swapping the order would make the show
     * method skip resetting the previous tab.
     */
    private void onCameraTabClicked(View v) {
        showCameraContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_camera).view();
    }

    private void onMicTabClicked(View v) {
        showMicContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_mic).view();
    }

    private void onRoomControlTabClicked(View v) {
        showRoomControlContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_room_control).view();
    }

    /**
     * Shows or hides the KCP debug row. When shown, the switch is checked and enabled only if the
     * room server connection is KCP, so it can only be used to leave KCP.
     */
    private void setKcpDebugVisible(int visibility) {
        $other.id(R.id.bjy_base_setting_kcp_debug_text).visibility(visibility);
        $other.id(R.id.bjy_base_setting_kcp_debug_switch).visibility(visibility);
        if (visibility == View.VISIBLE) {
            $other.id(R.id.bjy_base_setting_kcp_debug_switch).check(BJNetworkClientType.KCP == presenter.getLiveRoom().getRoomServerConnectType());
            $other.id(R.id.bjy_base_setting_kcp_debug_switch).enable(BJNetworkClientType.KCP == presenter.getLiveRoom().getRoomServerConnectType());
            $other.id(R.id.bjy_base_setting_kcp_debug_switch).setOnCheckedChangeListener((v, isCheck) -> onKcpDebugSwitchChanged(v, isCheck));
        }

    }

    /**
     * Toggles the music-mode label, debug text and switch together; initOtherContainer hides the
     * debug text again right after showing the group.
     */
    private void setMusicModeVisible(int visibility) {
        $other.id(R.id.bjy_base_setting_music_mode_text).visibility(visibility);
        $other.id(R.id.bjy_base_setting_music_mode_debug_tv).visibility(visibility);
        $other.id(R.id.bjy_base_setting_music_mode_switch).visibility(visibility);
    }

    /**
     * Toggles the four handwriting-board rows together; initOtherContainer may hide the device
     * name and checkbox afterwards, depending on recent and connected devices.
     */
    private void setWritingBoardVisible(int visibility) {
        $other.id(R.id.bjy_base_setting_bluetooth_text).visibility(visibility);
        $other.id(R.id.bjy_base_setting_connected_device_tv).visibility(visibility);
        $other.id(R.id.bjy_base_setting_connected_checkbox).visibility(visibility);
        $other.id(R.id.bjy_base_setting_connect_tv).visibility(visibility);
    }

    /**
     * Highlights the beauty tab in white and resets the previous tab's colour and selection unless
     * it is this same tab. It then replaces the content area with a freshly inflated beauty page
     * and binds it. Clicking the current tab again still inflates the page again.
     */
    private void showBeautyContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_beauty).view()).setTextColor(Color.WHITE);
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
            lastSelectedView.setSelected(false);
        }
        $navigation.id(R.id.bjy_base_setting_type_beauty).view().setSelected(true);
        settingContainer.removeAllViews();
        $beauty = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_beauty, settingContainer));
        initBeautyContainer();
    }

    /**
     * Rebuilds the camera page; $camera then points at the new layout, which setCameraEnable,
     * setDefinitionEnable, setWhichCameraEnable and showWhichCamera use.
     */
    private void showCameraContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_camera).view()).setTextColor(Color.WHITE);
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
            lastSelectedView.setSelected(false);
        }
        $navigation.id(R.id.bjy_base_setting_type_camera).view().setSelected(true);
        settingContainer.removeAllViews();
        $camera = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_camera, settingContainer));
        initCameraContainer();
    }

    /**
     * Rebuilds the mic page; setMicEnable then acts on the new $mic layout.
     */
    private void showMicContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_mic).view()).setTextColor(Color.WHITE);
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
            lastSelectedView.setSelected(false);
        }
        $navigation.id(R.id.bjy_base_setting_type_mic).view().setSelected(true);
        settingContainer.removeAllViews();
        $mic = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_mic, settingContainer));
        initMicContainer();
    }

    /**
     * Rebuilds the Other page; initOtherContainer decides which of its rows stay visible.
     */
    private void showOtherContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_other).view()).setTextColor(Color.WHITE);
        lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
        lastSelectedView.setSelected(false);
        $navigation.id(R.id.bjy_base_setting_type_other).view().setSelected(true);
        settingContainer.removeAllViews();
        $other = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_other, settingContainer));
        initOtherContainer();
    }

    /**
     * Rebuilds the PPT page; setChangePPTEnable and setPPTShowTypeEnable then act on the new $ppt
     * layout.
     */
    private void showPPTContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_ppt).view()).setTextColor(Color.WHITE);
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
            lastSelectedView.setSelected(false);
        }
        $navigation.id(R.id.bjy_base_setting_type_ppt).view().setSelected(true);
        settingContainer.removeAllViews();
        $ppt = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_ppt, settingContainer));
        initPPTContainer();
    }

    /**
     * Rebuilds the room-control page; the link-type, mirror and hideMirrorMenu calls then act on
     * the new $roomControl layout.
     */
    private void showRoomControlContainer(View v) {
        ((TextView) $navigation.id(R.id.bjy_base_setting_type_room_control).view()).setTextColor(Color.WHITE);
        if (lastSelectedView != null && lastSelectedView != v) {
            lastSelectedView.setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
            lastSelectedView.setSelected(false);
        }
        $navigation.id(R.id.bjy_base_setting_type_room_control).view().setSelected(true);
        settingContainer.removeAllViews();
        $roomControl = QueryPlus.with(LayoutInflater.from(context)
                .inflate(R.layout.bjy_base_layout_setting_room_control, settingContainer));
        initRoomControlContainer();
    }

    private void onPPTTabClicked(View v) {
        showPPTContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_ppt).view();
    }

    /**
     * Icon selection switches the state-list drawables set in initBeautyContainer between their
     * off and on images, and a disabled bar gets a transparent thumb so no handle shows. The
     * beauty page must have been bound first, since this uses its icon and seek bar fields.
     */
    private void updateBeautyStatus(boolean status) {
        whitenessIcon.setSelected(status);
        beautyIcon.setSelected(status);
        beautySeekbar.setEnabled(status);
        whitenessSeekbar.setEnabled(status);
        if (status) {
            beautySeekbar.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb));
            whitenessSeekbar.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb));
        } else {
            beautySeekbar.setThumb(new ColorDrawable(Color.TRANSPARENT));
            whitenessSeekbar.setThumb(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * The beauty tab appears only when presenter.getWebrtcType() returns 3 or higher.
     */
    private void updateBeautyVisible() {
        boolean isBeautyEnable = presenter.getWebrtcType() >= 3;
        if (isBeautyEnable) {
            $navigation.id(R.id.bjy_base_setting_type_beauty).visible();
        } else {
            $navigation.id(R.id.bjy_base_setting_type_beauty).gone();
        }
    }

    private void onBeautyTabClicked(View v) {
        showBeautyContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_beauty).view();
    }

    private void onOtherTabClicked(View v) {
        showOtherContainer(v);
        lastSelectedView = $navigation.id(R.id.bjy_base_setting_type_other).view();
    }

    /**
     * Throttles each key for two seconds. The first call for a key creates its flag as true. A
     * call that finds the flag true clears it, starts a two-second timer that sets it back, and
     * returns true. A call inside the two seconds shows the key itself as a toast and returns
     * false. With one key and no other key in between, calls at 0 s, 1 s and 2.5 s give true,
     * false, true.
     */
    public boolean checkClickable(String key) {
        if (!clickableWithKey.containsKey(key)) {
            clickableWithKey.put(key, new AtomicBoolean(true));
        }
        AtomicBoolean atomicBoolean = clickableWithKey.get(key);
        if (atomicBoolean != null && atomicBoolean.get()) {
            atomicBoolean.set(false);
            disposableOfTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe(t -> resetClickable(atomicBoolean, t));
            return true;
        } else {
            showToastMessage(key);
            return false;
        }
    }

    /**
     * Called from this class's constructor before initView, so in a subclass it runs before that
     * subclass's own field initializers and constructor body.
     */
    abstract public void initChildData();

    /**
     * These bind the freshly inflated page held in $mic, $ppt, $roomControl or $camera; each runs
     * on every visit to its tab, right after inflation.
     */
    abstract public void initMicContainer();

    abstract public void initPPTContainer();

    abstract public void initRoomControlContainer();

    abstract public void initCameraContainer();

    /**
     * Called from onCreateContentView; the returned presenter becomes the presenter field that
     * initView and all handlers use.
     */
    abstract public BaseSettingContract.BaseSettingPresenter initPresenter();

    /**
     * Lists the selectable resolutions from lowest up to maxResolution, in the order LOW, _360,
     * HIGH, _720, _1080. For example, _720 yields four entries ending in _720, and any maximum not
     * listed yields only LOW. The result comes from Arrays.asList and so has a fixed size.
     */
    public List<LPConstants.LPResolutionType> getResolutionList(LPConstants.LPResolutionType maxResolution) {
        List<LPConstants.LPResolutionType> list;
        switch (maxResolution) {
            case HIGH:
                list = Arrays.asList(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType._360, LPConstants.LPResolutionType.HIGH);
                break;
            case _360:
                list = Arrays.asList(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType._360);
                break;
            case _720:
                list = Arrays.asList(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType._360, LPConstants.LPResolutionType.HIGH, LPConstants.LPResolutionType._720);
                break;
            case _1080:
                list = Arrays.asList(LPConstants.LPResolutionType.LOW, LPConstants.LPResolutionType._360, LPConstants.LPResolutionType.HIGH, LPConstants.LPResolutionType._720, LPConstants.LPResolutionType._1080);
                break;
            default:
                list = Arrays.asList(LPConstants.LPResolutionType.LOW);
                break;
        }
        return list;
    }

    /**
     * Display labels that match getResolutionList entry by entry for the same maxResolution, so
     * index i here names index i there; the two switches must be kept in step.
     */
    public List<String> getShowResolutionList(LPConstants.LPResolutionType maxResolution) {
        List<String> list;
        switch (maxResolution) {
            case HIGH:
                list = Arrays.asList(getString(R.string.bjy_base_setting_definition_low),
                        getString(R.string.bjy_base_setting_definition_360),
                        getString(R.string.bjy_base_setting_definition_high));
                break;
            case _360:
                list = Arrays.asList(getString(R.string.bjy_base_setting_definition_low),
                        getString(R.string.bjy_base_setting_definition_360));
                break;
            case _720:
                list = Arrays.asList(getString(R.string.bjy_base_setting_definition_low),
                        getString(R.string.bjy_base_setting_definition_360),
                        getString(R.string.bjy_base_setting_definition_high),
                        getString(R.string.bjy_base_setting_definition_720));
                break;
            case _1080:
                list = Arrays.asList(getString(R.string.bjy_base_setting_definition_low),
                        getString(R.string.bjy_base_setting_definition_360),
                        getString(R.string.bjy_base_setting_definition_high),
                        getString(R.string.bjy_base_setting_definition_720),
                        getString(R.string.bjy_base_setting_definition_1080));
                break;
            default:
                list = Arrays.asList(getString(R.string.bjy_base_setting_definition_low));
                break;
        }
        return list;
    }

    /**
     * Inflates the window body into rlContentContainer, fetches the clipboard service used by
     * copyRoomId and obtains the presenter from the subclass.
     */
    @Override
    public void onCreateContentView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibase_setting_fragment, rlContentContainer);
        allowTouch = false;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        presenter = initPresenter();
    }

    /**
     * Hides both rows of the apply-to-all mirror controls; $roomControl must already have been
     * inflated by the room-control tab.
     */
    public void hideMirrorMenu() {
        $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_text).visibility(View.GONE);
        $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).visibility(View.GONE);
        $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).visibility(View.GONE);
        $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_text).visibility(View.GONE);
        $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).visibility(View.GONE);
        $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).visibility(View.GONE);
    }

    /**
     * Binds a newly inflated beauty page; it runs on every visit to the beauty tab, so listeners
     * and drawables are attached to new views each time.
     */
    public void initBeautyContainer() {
        $beauty.clearRefCache();
        beautySwitch = $beauty.id(R.id.bjy_base_setting_beauty_switch).view();
        beautyIcon = $beauty.id(R.id.bjy_base_setting_beauty_icon).view();
        // In these state lists the unselected state shows the off image and the selected state the
        // on image; updateBeautyStatus flips the selection.
        beautyIcon.setImageDrawable(new StateListDrawableBuilder()
                .normal(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_beauty_off))
                .selected(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_beauty_on))
                .build());
        whitenessIcon = $beauty.id(R.id.bjy_base_setting_whiteness_icon).view();
        whitenessIcon.setImageDrawable(new StateListDrawableBuilder()
                .normal(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_whiteness_off))
                .selected(AppCompatResources.getDrawable(context, R.drawable.bjy_base_vector_whiteness_on))
                .build());
        beautySeekbar = $beauty.id(R.id.bjy_base_setting_beauty_seekbar).view();
        beautySeekbar.setThumb(AppCompatResources.getDrawable(context, R.drawable.bjy_base_seekbar_thumb));
        beautySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The level is progress over max and is only sent when the drag ends, so the
                // presenter gets one update per gesture. For example, progress 30 of max 100 gives
                // 0.3, which is also kept as lastBeautyLevel.
                lastBeautyLevel = seekBar.getProgress() * 1.0f / seekBar.getMax();
                presenter.setBeautyLevel(lastBeautyLevel);
            }
        });
        whitenessSeekbar = $beauty.id(R.id.bjy_base_setting_whiteness_seekbar).view();
        whitenessSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                lastWhitenessLevel = seekBar.getProgress() * 1.0f / seekBar.getMax();
                presenter.setWhitenessLevel(lastWhitenessLevel);
            }
        });
        // Without attached video the switch is forced off and disabled. isInit stays true, so the
        // first-open handling waits until video is attached.
        if (presenter.isVideoAttached()) {
            boolean isFirstOpenBeauty = false;
            // Only the first opening with video attached takes the switch state from
            // presenter.enableBeauty(); later openings reuse isBeautySwitchCheck.
            if (isInit) {
                isBeautySwitchCheck = isFirstOpenBeauty = presenter.enableBeauty();
            }
            if (isBeautySwitchCheck) {
                // 打开美颜
                beautySwitch.setChecked(true);
                updateBeautyStatus(true);
                // On that first opening with beauty on, the 0.5 defaults are pushed to the
                // presenter. On later openings the bars just show the presenter's current levels,
                // so 0.3 shows as progress 30.
                if (isInit && isFirstOpenBeauty) {
                    beautySeekbar.setProgress((int) (lastBeautyLevel * 100));
                    presenter.setBeautyLevel(lastBeautyLevel);

                    whitenessSeekbar.setProgress((int) (lastWhitenessLevel * 100));
                    presenter.setWhitenessLevel(lastWhitenessLevel);
                } else {
                    beautySeekbar.setProgress((int) (presenter.getBeautyLevel() * 100));
                    whitenessSeekbar.setProgress((int) (presenter.getWhitenessLevel() * 100));
                }
            } else {
                // 关闭状态
                beautySwitch.setChecked(false);
                updateBeautyStatus(false);
            }
            isInit = false;
        } else {
            beautySwitch.setChecked(false);
            beautySwitch.setEnabled(false);
            updateBeautyStatus(false);
        }
        // Attached last, after setChecked above, so setting up the fresh switch does not call
        // onBeautySwitchChanged; the cast selects the listener type whose callback passes an int
        // state.
        beautySwitch.setOnCheckedChangeListener((MultiSwitchCompat.OnCheckedChangeListener) (v, isChecked) -> onBeautySwitchChanged(v, isChecked));
    }

    /**
     * Binds a newly inflated Other page. Partner config decides the handwriting-board rows and
     * presenter.enableMusicMode() decides the music-mode rows, while the KCP debug row is always
     * hidden.
     */
    public void initOtherContainer() {
        $other.clearRefCache();
        if (presenter.getPartnerConfig().liveEnableUseHandWritingBoard) {
            setWritingBoardVisible(View.VISIBLE);
            List<LPBleDevice> bleDevices = presenter.getRecentBleDevices();
            // With no recent device the name and checkbox are hidden. Otherwise the first recent
            // device's name is shown: grey with no checkbox when no device is connected, or in the
            // main text colour with the checkbox when one is.
            if (bleDevices.isEmpty()) {
                $other.id(R.id.bjy_base_setting_connected_device_tv).visibility(View.GONE);
                $other.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.GONE);
            } else {
                $other.id(R.id.bjy_base_setting_connected_device_tv).text(bleDevices.get(0).name);
                if (presenter.getConnectedDevice() == null) {
                    $other.id(R.id.bjy_base_setting_connected_device_tv).textColor(R.color.base_live_bluetooth_gray);
                    $other.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.GONE);
                } else {
                    $other.id(R.id.bjy_base_setting_connected_device_tv).setTextColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color));
                    $other.id(R.id.bjy_base_setting_connected_checkbox).visibility(View.VISIBLE);
                }
            }
            // The connect button is selected, enabled and wired to the presenter's BLE dialog
            // whatever the device state.
            $other.id(R.id.bjy_base_setting_connect_tv).view().setSelected(true);
            $other.id(R.id.bjy_base_setting_connect_tv).enable(true);
            $other.id(R.id.bjy_base_setting_connect_tv).clicked(v -> onBleConnectClicked(v));
        } else {
            setWritingBoardVisible(View.GONE);
        }
        if (presenter.enableMusicMode()) {
            setMusicModeVisible(View.VISIBLE);
            $other.id(R.id.bjy_base_setting_music_mode_debug_tv).visibility(View.GONE);
            // Checked before the listener is attached, so restoring the state on the fresh switch
            // does not trigger onMusicModeSwitchChanged.
            $other.id(R.id.bjy_base_setting_music_mode_switch).check(presenter.isMusicModeOn());
            $other.id(R.id.bjy_base_setting_music_mode_switch).setOnCheckedChangeListener((v, isChecked) -> onMusicModeSwitchChanged(v, isChecked));
        } else {
            setMusicModeVisible(View.GONE);
        }
        setKcpDebugVisible(View.GONE);
    }

    /**
     * Also disposes the pending throttle timer held in disposableOfTimer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LPRxUtils.dispose(disposableOfTimer);
    }

    /**
     * A null model, or one not applied to all users, enables the open buttons. A null model also
     * unselects them. With a model, each open button is enabled according to whether the other
     * axis's mode matches lastMirrorModeModel. Each close button is enabled only when its user-id
     * set is non-empty. An apply-to-all model sets each axis separately: mode 1 selects and
     * disables open and enables close, and any other value selects and disables close and enables
     * open.
     */
    @Override
    public void onMirrorModeChange(LPMirrorModeModel lpMirrorModeModel, Set<String> horizontalUserIds, Set<String> verticalUserIds) {
        if (lpMirrorModeModel == null || !lpMirrorModeModel.isToAll) {
            if (lpMirrorModeModel == null) {
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false);
            } else {
                if (lpMirrorModeModel.horizonMirrorMode == lastMirrorModeModel.horizonMirrorMode) {
                    $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true);
                }
                if (lpMirrorModeModel.verticalMirrorMode == lastMirrorModeModel.verticalMirrorMode) {
                    $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true);
                }
            }
            $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(!horizontalUserIds.isEmpty());
            $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(!verticalUserIds.isEmpty());
        } else {
            if (lpMirrorModeModel.horizonMirrorMode == 1) {
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(false);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(true);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(false);
            } else {
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).enable(false);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_close).setSelected(true);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_horizontal_mirror_open).setSelected(false);
            }

            if (lpMirrorModeModel.verticalMirrorMode == 1) {
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(false);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(true);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(false);
            } else {
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).enable(false);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_close).setSelected(true);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).enable(true);
                $roomControl.id(R.id.bjy_base_setting_all_vertical_mirror_open).setSelected(false);
            }
        }
        // A null model leaves the previous one as the comparison base for the next call.
        if (lpMirrorModeModel != null) {
            lastMirrorModeModel = lpMirrorModeModel;
        }
    }

    /**
     * The orientation switch is enabled only when enable is true and presenter.isReplaceCamera()
     * is false.
     */
    @Override
    public void setCameraAboutEnable(boolean enable) {
        setWhichCameraEnable(enable && !presenter.isReplaceCamera());
    }

    @Override
    public void setCameraEnable(boolean enable) {
        $camera.id(R.id.bjy_base_setting_camera_open_switch).enable(enable);
    }

    @Override
    public void setChangePPTEnable(boolean enable) {
        $ppt.id(R.id.bjy_base_setting_student_preview_switch).enable(enable);
    }

    @Override
    public void setDefinitionEnable(boolean enable) {
        $camera.id(R.id.bjy_base_setting_camera_quality_switch).enable(enable);
    }

    @Override
    public void setMicEnable(boolean enable) {
        $mic.id(R.id.bjy_base_setting_mic_open_switch).enable(enable);
    }

    public void setMusicModeChangeListener(MusicModeChangeListener listener) {
        musicModeChangeListener = listener;
    }

    @Override
    public void setPPTShowTypeEnable(boolean enable) {
        $ppt.id(R.id.bjy_base_setting_ppt_show_way_switch).enable(enable);
    }

    @Override
    public void setWhichCameraEnable(boolean enable) {
        $camera.id(R.id.bjy_base_setting_camera_orientation_switch).enable(enable);
    }

    /**
     * The camera's open state only drives the orientation switch's enabled state, through
     * setCameraAboutEnable.
     */
    @Override
    public void showCameraSwitchStatus(boolean open) {
        setCameraAboutEnable(open);
    }

    @Override
    public void onChangePPTForbidFailed() {
        showToastMessage(getString(R.string.bjy_base_cant_change_ppt_fail_tip));
    }

    @Override
    public void showDownLinkType(boolean isLinkDown) {
        $roomControl.id(R.id.bjy_base_setting_download_load_switch).check(isLinkDown);
    }

    @Override
    public void showSwitchForbid() {
        showToastMessage(getString(R.string.bjy_base_room_forbid_and_kick_permission_forbid));
    }

    @Override
    public void showSwitchLinkTypeError() {
        showToastMessage(getString(R.string.bjy_base_switch_link_type_error));
    }

    @Override
    public void showUpLinkType(boolean isLinkUp) {
        $roomControl.id(R.id.bjy_base_setting_upload_load_switch).check(isLinkUp);
    }

    @Override
    public void showVisitorFail() {
        showToastMessage(getString(R.string.bjy_base_media_visitor_fail));
    }

    @Override
    public void showWhichCamera(boolean isFront) {
        $camera.id(R.id.bjy_base_setting_camera_orientation_switch).check(isFront);
    }

    /**
     * Every message in this window goes through this centred short toast, including refused-tap
     * notices from checkClickable.
     */
    public void showToastMessage(String message) {
        ToastCompat.showToastCenter(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Replaces the presenter set from initPresenter; later handlers and callbacks use the new one.
     */
    public void setPresenter(BaseSettingContract.BaseSettingPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Notified from onMusicModeSwitchChanged with the presenter's music-mode state after an
     * accepted toggle.
     */
    public interface MusicModeChangeListener {
        void onMusicModeChange(boolean isOpen);
    }
}
