/*
 * Drives the announcement view from the live room reached through the router. setRouter must be
 * called before subscribe, saveAnnouncement, canOperateNotice or switchUI, because each of these
 * dereferences the router. subscribe listens for announcement changes on the main thread and then
 * calls switchUI. switchUI picks one of three UI modes by role and requests the room-wide
 * announcement, plus the user's own group for roles other than teacher or assistant. unSubscribe
 * disposes the listener, and destroy drops the router and view references.
 */
package com.baijiayun.liveuibase.announcement;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.utils.RxUtils;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 聊天室通告Presenter相关类
 */

public class AnnouncementPresenter implements AnnouncementContract.Presenter {
    private final String TAG = AnnouncementPresenter.class.getName();

    private RouterViewModel routerViewModel;
    private AnnouncementContract.View view;
    private Disposable subscriptionOfAnnouncementChange;

    public AnnouncementPresenter(AnnouncementContract.View view) {
        this.view = view;
    }

    private void handleAnnouncementChange(IAnnouncementModel announcementModel) throws Exception {
        // Null announcements are ignored. A teacher or assistant with empty content sees the blank
        // tips. Every other case, including empty content for other roles, goes to setNoticeInfo.
        if (announcementModel == null) {
            return;
        }
        if (routerViewModel.getLiveRoom().isTeacherOrAssistant() && TextUtils.isEmpty(announcementModel.getContent())) {
            view.showBlankTips();
        } else {
            view.setNoticeInfo(announcementModel);
        }
    }


    @Override
    public void destroy() {
        routerViewModel = null;
        view = null;
    }

    @Override
    public RouterViewModel getRouter() {
        return routerViewModel;
    }

    @Override
    public void saveAnnouncement(String content, String link) {
        if (!TextUtils.isEmpty(link) && !link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://" + link;
        }
        // Teachers and assistants save to group 0, which switchUI requests for every role. Other
        // users save to their own group.
        int group = routerViewModel.getLiveRoom().isTeacherOrAssistant() ? 0 : routerViewModel.getLiveRoom().getCurrentUser().getGroup();
        routerViewModel.getLiveRoom().changeRoomAnnouncement(group, content, link);
    }

    @Override
    public boolean canOperateNotice() {
        // Only an assistant whose admin auth exists and has notice set to false is refused. Every
        // other role, and an assistant with no admin auth, may operate.
        if (routerViewModel.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Assistant
                && routerViewModel.getLiveRoom().getAdminAuth() != null
                && !routerViewModel.getLiveRoom().getAdminAuth().notice) {
            return false;
        }
        return true;
    }

    @Override
    public void setRouter(RouterViewModel router) {
        this.routerViewModel = router;
    }


    @Override
    public void subscribe() {
        // Changes are observed on the main thread because the handler updates the view. The
        // disposable is kept so that unSubscribe can release it.
        subscriptionOfAnnouncementChange = routerViewModel.getLiveRoom().getObservableOfAnnouncementChange().observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAnnouncementChange);
        switchUI();
    }

    @Override
    public void switchUI() {
        // The three showCurrUI codes separate teacher or assistant (1001), group teacher or
        // assistant (1002) and everyone else (1003).
        int group = routerViewModel.getLiveRoom().getCurrentUser().getGroup();
        if (routerViewModel.getLiveRoom().isTeacherOrAssistant()) {
            view.editButtonEnable(true, R.string.live_edit);
            view.showCurrUI(1001, group);
        } else if (routerViewModel.getLiveRoom().isGroupTeacherOrAssistant()) {
            view.editButtonEnable(true, R.string.string_notice_group);
            view.showCurrUI(1002, group);
        } else {
            view.editButtonEnable(false, 0);
            view.showCurrUI(1003, group);
        }
        if (routerViewModel.getLiveRoom().isTeacherOrAssistant()) {
            routerViewModel.getLiveRoom().requestAnnouncement(0);
        } else {
            // These roles request both group 0 and their own group, so both announcements can
            // reach the change handler.
            routerViewModel.getLiveRoom().requestAnnouncement(0);
            routerViewModel.getLiveRoom().requestAnnouncement(routerViewModel.getLiveRoom().getCurrentUser().getGroup());
        }
    }

    @Override
    public void unSubscribe() {
        RxUtils.dispose(subscriptionOfAnnouncementChange);
    }
}
