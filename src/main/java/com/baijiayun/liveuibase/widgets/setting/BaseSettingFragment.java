package com.baijiayun.liveuibase.widgets.setting;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.ppt.PPTView;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseFragment;
import com.baijiayun.liveuibase.base.BaseViewModelFactory;
import com.baijiayun.liveuibase.utils.DisplayUtils;
import com.baijiayun.liveuibase.utils.UtilsKt;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * A page of the room's settings (camera, microphone, courseware, room control, other). It shares
 * the room screen's RouterViewModel and reads and changes the room through it; each page sets its
 * views up in init and lets its subscriptions go in dispose.
 */
public abstract class BaseSettingFragment extends BaseFragment {
    public RouterViewModel routerViewModel;
    /** Throttle flags keyed by the text checkClickable shows; a key stays closed two seconds. */
    private final Map<String, AtomicBoolean> clickableWithKey = new HashMap<>();
    private final CompositeDisposable timers = new CompositeDisposable();
    /** What this teacher last set for every speaker's mirror mode. */
    private final LPMirrorModeModel allMirrorMode = new LPMirrorModeModel();

    public abstract void dispose();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Scoped to the activity, so every settings page and the room screen get the same
        // instance. The factory runs only when the activity has none yet.
        routerViewModel = new ViewModelProvider(requireActivity(),
                new BaseViewModelFactory<RouterViewModel>(() -> new RouterViewModel())).get(RouterViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Pages release their subscriptions while their views still exist. clear, unlike dispose,
        // leaves the composite usable for the next view.
        dispose();
        timers.clear();
        super.onDestroyView();
    }

    private LiveRoom liveRoom() {
        return routerViewModel.getLiveRoom();
    }

    private LPRecorder recorder() {
        return liveRoom().getRecorder();
    }

    public void showToastMessage(String message) {
        showToast(message);
    }

    public void showSwitchLinkTypeError() {
        showToastMessage(getString(R.string.bjy_base_switch_link_type_error));
    }

    /**
     * One action per key every two seconds: a refused call shows the key as a toast.
     */
    public boolean checkClickable(String key) {
        // A key seen for the first time starts open.
        AtomicBoolean clickable = clickableWithKey.get(key);
        if (clickable == null) {
            clickable = new AtomicBoolean(true);
            clickableWithKey.put(key, clickable);
        }
        // compareAndSet lets through exactly one of two calls that arrive while the flag is open.
        // For example, two taps one second apart return true, then false with a toast.
        if (clickable.compareAndSet(true, false)) {
            AtomicBoolean flag = clickable;
            // Observable.timer fires on RxJava's computation scheduler, not the main thread; the
            // AtomicBoolean makes the reopen visible to the next tap.
            timers.add(Observable.timer(2, TimeUnit.SECONDS).subscribe(t -> flag.set(true)));
            return true;
        }
        // The key itself is the toast's text, so callers pass a readable message as the key.
        showToastMessage(key);
        return false;
    }

    // ---- the room and the user

    public boolean isPortrait() {
        return DisplayUtils.isPortrait(requireContext());
    }

    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return liveRoom().getPartnerConfig();
    }

    public LPConstants.LPRoomType getRoomType() {
        return liveRoom().getRoomInfo().roomType;
    }

    public LPConstants.TemplateType getTemplateType() {
        return liveRoom().getTemplateType();
    }

    public int getWebrtcType() {
        return liveRoom().getRoomInfo().webrtcType;
    }

    /** A WebRTC room has no TCP/UDP links to choose from. */
    public boolean isUseWebRTC() {
        // Any non-zero type counts as WebRTC.
        return getWebrtcType() != 0;
    }

    public boolean isClassStart() {
        return liveRoom().isClassStarted();
    }

    /** Teachers and assistants, of the room or of a group. */
    public boolean isTeacherOrAssistant() {
        return UtilsKt.isAdmin(liveRoom());
    }

    /** The user belongs to a group (a group's teacher sets its group's chat). */
    public boolean isGroup() {
        // Group 0 means the user is in no group.
        return liveRoom().getCurrentUser().getGroup() != 0;
    }

    /** A student on stage (speaking). */
    public boolean isStudentSpeakApply() {
        Integer status = routerViewModel.getSpeakApplyStatus().getValue();
        // Status 2 is on stage. No value yet counts as not speaking.
        return status != null && status == 2;
    }

    // ---- camera and microphone

    public boolean isVideoAttached() {
        return recorder().isVideoAttached();
    }

    public boolean isAudioAttached() {
        return recorder().isAudioAttached();
    }

    /** Another user's camera stands in for this user's. */
    public boolean isReplaceCamera() {
        return liveRoom().getSpeakQueueVM().isReplacedUser();
    }

    public LPConstants.LPResolutionType getVideoDefinition() {
        return recorder().getVideoDefinition();
    }

    /** Null when the camera takes the definition, else the error to show. */
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType definition) {
        return recorder().setCaptureVideoDefinition(definition);
    }

    // ---- links

    public List<String> getTcpCdnTag() {
        return getPartnerConfig().tcpCdnTags;
    }

    public int getCDNCount() {
        return getTcpCdnTag().size();
    }

    // ---- room control

    public boolean getForbidStatus(LPConstants.LPForbidChatType type) {
        return liveRoom().getForbidStatus(type);
    }

    public boolean getForbidRaiseHandStatus() {
        return liveRoom().getForbidRaiseHandStatus();
    }

    public boolean getForbidAllAudioStatus() {
        return liveRoom().getForbidAllAudioStatus();
    }

    public void switchForbidRaiseHand() {
        // Asks for the opposite of the current state; the room's answer changes the status later.
        liveRoom().requestForbidRaiseHand(!getForbidRaiseHandStatus());
    }

    /** Forbids the chat of the user's room or group, or allows it again; true when now forbidden. */
    public boolean switchForbidStatus() {
        // The current state is read for TYPE_GROUP. The return value is the state requested, not
        // one the room has confirmed.
        boolean forbid = !getForbidStatus(LPConstants.LPForbidChatType.TYPE_GROUP);
        liveRoom().requestForbidAllChat(forbid);
        return forbid;
    }

    public void switchForbidAllAudio(boolean forbid) {
        liveRoom().requestForbidAllAudio(forbid);
    }

    public Set<String> getHorizontalMirrorModeSet() {
        return liveRoom().getSpeakQueueVM().getHorizontalMirrorModeSet();
    }

    public Set<String> getVerticalMirrorModeSet() {
        return liveRoom().getSpeakQueueVM().getVerticalMirrorModeSet();
    }

    public void switchAllHorizonMirrorMode(boolean mirror) {
        // allMirrorMode keeps both axes, so switching one resends the other as this page last set
        // it. 1 means mirrored, 0 not. An axis never switched here goes out with the model's
        // default.
        allMirrorMode.horizonMirrorMode = mirror ? 1 : 0;
        requestAllMirrorMode();
    }

    public void switchAllVerticalMirrorMode(boolean mirror) {
        allMirrorMode.verticalMirrorMode = mirror ? 1 : 0;
        requestAllMirrorMode();
    }

    private void requestAllMirrorMode() {
        // A fresh model per request, so isToAll is never set on the kept state.
        LPMirrorModeModel model = new LPMirrorModeModel();
        model.isToAll = true;
        model.horizonMirrorMode = allMirrorMode.horizonMirrorMode;
        model.verticalMirrorMode = allMirrorMode.verticalMirrorMode;
        liveRoom().getSpeakQueueVM().requestMirrorMode(model);
    }

    // ---- courseware

    /** Whether students are kept from turning the courseware's pages themselves. */
    public boolean getStudentSwitchPPTState() {
        return liveRoom().getForbidStudentSwitchPPTStatus();
    }

    /** The student-preview switch: on (0) lets students turn pages themselves. */
    public void switchChangePPTEnable(int checkedPosition) {
        // Position 0 (on) allows page turning; any other position forbids it.
        liveRoom().requestForbidStudentSwitchPPT(checkedPosition != 0);
    }

    public void setRemarksEnable(boolean enable) {
        PPTView pptView = routerViewModel.getPptViewData().getValue();
        // Before the courseware view exists, the call changes nothing.
        if (pptView != null) pptView.setRemarksEnable(enable);
    }

    // ---- other

    /** Music mode (the microphone tuned for music) is the publishing teachers' and assistants'. */
    public boolean enableMusicMode() {
        return isTeacherOrAssistant();
    }

    public boolean isMusicModeOn() {
        return recorder().isMusicModeOn();
    }

    public void changeMusicMode(boolean on) {
        recorder().changeMusicModeOn(on);
    }

    /** The handwriting boards paired before; picking one connects it. */
    public void showBleDialog() {
        List<LPBleDevice> devices = liveRoom().getZXYBVM().getRecentBleDevices();
        List<String> names = new ArrayList<>();
        // names keeps the order of devices, so the picked position indexes both lists.
        for (LPBleDevice device : devices) names.add(device.name);
        new ThemeMaterialDialogBuilder(requireContext())
                .items(names)
                .itemsCallback((dialog, itemView, position, text) -> {
                    // devices is the list read when the dialog was built.
                    liveRoom().getZXYBVM().connect(devices.get(position));
                    dialog.dismiss();
                })
                .show();
    }
}
