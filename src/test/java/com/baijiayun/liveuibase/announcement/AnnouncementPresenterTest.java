/*
 * Wires two AnnouncementPresenters, one per screen, to a teacher's and a student's room in the
 * same room id. It checks that the student's view receives the notice the teacher saves. Each
 * presenter is given its router before subscribe. The main looper is idled after subscribing and
 * after saving, so results posted to it reach the views before the asserts.
 */
package com.baijiayun.liveuibase.announcement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.liveuibase.LiveRooms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's notice: the teacher writes it (a bare link gets its scheme), every student's notice
 * view shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementPresenterTest {

    /**
     * A recording view: it keeps every notice it is given and the last ui type; its other calls do
     * nothing.
     */
    static class NoticeView implements AnnouncementContract.View {
        final List<IAnnouncementModel> notices = new ArrayList<>();
        int uiType;

        @Override
        public void setNoticeInfo(IAnnouncementModel announcementModel) {
            notices.add(announcementModel);
        }

        @Override
        public void showBlankTips() {
        }

        @Override
        public void editButtonEnable(boolean enable, int textRes) {
        }

        @Override
        public void showCurrUI(int uiType, int group) {
            this.uiType = uiType;
        }

        @Override
        public void setPresenter(AnnouncementContract.Presenter presenter) {
        }
    }

    private static AnnouncementPresenter open(FragmentActivity activity, LiveRoom liveRoom, NoticeView view) {
        AnnouncementPresenter presenter = new AnnouncementPresenter(view);
        // The router is set before subscribe; open keeps that order for both roles.
        presenter.setRouter(LiveRooms.router(activity, liveRoom));
        presenter.subscribe();
        return presenter;
    }

    @Test
    public void theTeachersNoticeReachesTheStudents() {
        // Separate activities give the teacher and the student separate routers, since the router
        // is scoped to its activity.
        FragmentActivity teacherScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity studentScreen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoom teacher = LiveRooms.enter(teacherScreen, 91004, "t1", LPConstants.LPUserType.Teacher);
        LiveRoom student = LiveRooms.enter(studentScreen, 91004, "s1", LPConstants.LPUserType.Student);
        NoticeView teacherView = new NoticeView();
        NoticeView studentView = new NoticeView();
        AnnouncementPresenter teachers = open(teacherScreen, teacher, teacherView);
        open(studentScreen, student, studentView);
        shadowOf(Looper.getMainLooper()).idle();
        // The ui type differs by role; these two values are pinned exactly as the presenter sets
        // them.
        assertEquals(1001, teacherView.uiType);
        assertEquals(1003, studentView.uiType);

        // The link is passed without a scheme.
        teachers.saveAnnouncement("Bring the atlas", "www.example.com/atlas");
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the last notice, since the student's view may already have received others, such
        // as on subscribe.
        IAnnouncementModel notice = studentView.notices.get(studentView.notices.size() - 1);
        assertEquals("Bring the atlas", notice.getContent());
        assertEquals("http://www.example.com/atlas", notice.getLink());
    }
}
