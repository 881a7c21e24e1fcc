/*
 * Pairs a settings view with its presenter: the presenter pushes room state into the view through
 * the set...Enable and show... calls, and the view pulls room facts, beauty and whiteness levels,
 * music mode and Bluetooth devices from the presenter's getters. BaseSettingFragment carries
 * several methods of the same names, such as getPartnerConfig, isReplaceCamera and showBleDialog,
 * without declaring this interface.
 */
package com.baijiayun.liveuibase.widgets.setting;

import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBleDevice;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.liveuibase.base.BasePresenter;
import com.baijiayun.liveuibase.base.BaseView;

import java.util.List;
import java.util.Set;

import device.ConnectedBleDevice;

/**
 * The settings window and what runs it: the window shows the room's settings, the presenter reads
 * and changes them.
 */
public interface BaseSettingContract {
    interface BaseSettingView extends BaseView<BaseSettingPresenter> {
        /**
         * Passes the mirror model together with the ids of users whose video is mirrored
         * horizontally and vertically.
         */
        void onMirrorModeChange(LPMirrorModeModel lpMirrorModeModel, Set<String> horizontalUserIds, Set<String> verticalUserIds);

        void setCameraAboutEnable(boolean enable);

        void setCameraEnable(boolean enable);

        void setChangePPTEnable(boolean enable);

        void setDefinitionEnable(boolean enable);

        void setMicEnable(boolean enable);

        void setPPTShowTypeEnable(boolean enable);

        void setWhichCameraEnable(boolean enable);

        void showCameraSwitchStatus(boolean open);

        void onChangePPTForbidFailed();

        void showDownLinkType(boolean isLinkDown);

        void showSwitchForbid();

        void showSwitchLinkTypeError();

        void showUpLinkType(boolean isLinkUp);

        void showVisitorFail();

        void showWhichCamera(boolean isFront);
    }

    interface BaseSettingPresenter extends BasePresenter {
        LiveRoom getLiveRoom();

        String getRoomId();

        LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

        /**
         * BaseSettingFragment treats any non-zero value of the same name as a WebRTC room.
         */
        int getWebrtcType();

        boolean isVideoAttached();

        boolean isReplaceCamera();

        boolean enableBeauty();

        float getBeautyLevel();

        void setBeautyLevel(float level);

        float getWhitenessLevel();

        void setWhitenessLevel(float level);

        boolean enableMusicMode();

        boolean isMusicModeOn();

        void changeMusicMode(boolean on);

        List<LPBleDevice> getRecentBleDevices();

        ConnectedBleDevice getConnectedDevice();

        void showBleDialog();
    }
}
