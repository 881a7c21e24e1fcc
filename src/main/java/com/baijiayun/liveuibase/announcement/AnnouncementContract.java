package com.baijiayun.liveuibase.announcement;

import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.base.BasePresenterViewModelImpl;
import com.baijiayun.liveuibase.base.BaseView;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

/**
 * The room's notice: the view shows it (or, to a teacher, an empty one to write), the presenter
 * loads and saves it.
 */
public interface AnnouncementContract {
    interface View extends BaseView<Presenter> {
        void setNoticeInfo(IAnnouncementModel announcementModel);

        void showBlankTips();

        /** Whether the user may edit, and the edit button's text (a string resource). */
        void editButtonEnable(boolean enable, int textRes);

        /** uiType 1001: the room's teacher or assistant, 1002: a group's, 1003: anyone else. */
        void showCurrUI(int uiType, int group);
    }

    interface Presenter extends BasePresenterViewModelImpl {
        RouterViewModel getRouter();

        void saveAnnouncement(String content, String link);

        /**
         * The view's editButtonEnable reports this answer to the user.
         */
        boolean canOperateNotice();

        void switchUI();
    }
}
