/*
 * Runs a courseware list for two users of one room, a teacher and a student, each through a
 * Manager that is both the presenter's view and the list's listener. Clicks in BaseCourseWareView
 * reach the Manager as listener calls, and it forwards them to the room's document view model or
 * to the presenter. The presenter's updates come back through the Manager to the view, whose rows
 * are then read as name|status|action strings. RxJava's IO scheduler is swapped for a trampoline
 * in each test so uploads run on the calling thread, and the main looper is idled after a step
 * before asserting.
 */
package com.baijiayun.liveuibase.widgets.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.BaseUIConstant;
import com.baijiayun.liveuibase.base.LiveRoomActivity;
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity;
import com.baijiayun.liveuibase.widgets.courseware.models.TabState;
import com.baijiayun.liveuibase.widgets.courseware.models.UploadDocModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The courseware list as a room's courseware manager hosts it (its presenter over the room's
 * documents, the host doing what the list asks): a teacher's picture joins the class's documents
 * and is shown; homework goes from a student to the teacher once the teacher allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseWareTest {
    /**
     * Empty subclass so Robolectric can build a real room activity, whose routerViewModel supplies
     * the LiveRoom.
     */
    public static class Room extends LiveRoomActivity {
    }

    /**
     * Each test takes the next id (9300, then 9301), so the teacher and student of one test share
     * a room while two tests in one run never do.
     */
    private static long nextRoomId = 9300;
    /**
     * Holds fresh files per test; file() writes into it, and a path under its root that is never
     * created makes an upload fail.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The host of one user's list: the room's requests, and what it was asked to show. */
    static class Manager implements BaseCourseWareContract.View, ICourseWareViewListener {
        final LiveRoom liveRoom;
        final CourseManagePresenter presenter;
        final BaseCourseWareView view;
        /**
         * Records in call order what the list asked the host for: upload types, "show <name>" for
         * pictures, "play <page>" for documents and "remind". Tests read it by index, so any extra
         * request shifts later assertions.
         */
        final List<Object> asked = new ArrayList<>();

        /**
         * The order is fixed: the presenter needs this Manager as its view, the list needs the
         * presenter and this Manager as listener, and the tab is set before the presenter
         * subscribes and the list becomes the activity's content.
         */
        Manager(Room room, TabState tab) {
            liveRoom = room.routerViewModel.getLiveRoom();
            // Replaces the presenter's playback hooks so nothing opens a player; only playDoc is
            // recorded, by page, and it reports success.
            presenter = new CourseManagePresenter(this) {
                @Override
                public void previewDoc(LPDocListViewModel.DocModel model) {
                }

                @Override
                public void playBds(LPDocListViewModel.DocModel bdsModel) {
                }

                @Override
                public boolean playDoc(LPDocListViewModel.DocModel docModel) {
                    asked.add("play " + docModel.page);
                    return true;
                }

                @Override
                public void playMediaCourseware(LPMediaCoursewareModel model) {
                }
            };
            view = new BaseCourseWareView(room, presenter, this);
            view.setTabState(tab);
            presenter.subscribe(liveRoom);
            room.setContentView(view);
        }

        /**
         * The presenter's contract-view callbacks pass straight to the list view; reminder
         * messages and close are dropped.
         */
        @Override public void notifyDataChanged() { view.notifyDataChanged(); }
        @Override public void showAllowUploadHomework(boolean allow) { view.showAllowUploadHomework(allow); }
        @Override public void onUploadFinished(BaseUIConstant.UploadType type, LPUploadDocModel file) { view.onUploadFinished(type, file); }
        @Override public void onReminderMsg(String msg) { }
        @Override public void onClose() { }
        /**
         * Records the type instead of opening a picker, so the test calls presenter.upload with a
         * file path itself.
         */
        @Override public void onUploadFile(BaseUIConstant.UploadType type) { asked.add(type); }
        /**
         * The teacher's allow toggle goes to the room, and the student's list then gets
         * showAllowUploadHomework once the looper is idled.
         */
        @Override public void onUpdateAllowUploadHomework(boolean allow) {
            liveRoom.getDocListVM().requestUpdateAllowUploadHomework(new LPAllowUploadHomeworkModel(allow));
        }
        @Override public void onDeleteDoc(String fid, boolean skipConfirm) { liveRoom.getDocListVM().deleteDocument(fid); }
        @Override public void onDeleteHomework(String id) {
            // The homework is deleted on behalf of a copy of the current user.
            presenter.deleteHomework(id, LPUploadHomeworkUserModel.copyData(liveRoom.getCurrentUser()));
        }
        @Override public void onPlayImg(LPUploadDocModel model) { asked.add("show " + model.name); }
        @Override public void onRemindHomeworkSupport() { asked.add("remind"); }
        @Override public void onDeleteCloudFile(LPCloudFileModel file) { }
        @Override public void onDeleteMediaCourseware(String name) { }
        /**
         * Removes a failed transfer through the presenter; in the first test this happens without
         * idling, so the next row(0) is already the picture.
         */
        @Override public void onCancelTransfer(UploadDocModel model) { presenter.deleteTranslating(model); }
        @Override public void requestLoadNextPage(String keyword) { liveRoom.getDocListVM().requestNextPageHomework(keyword); }

        /** The rows shown: name, status and action. */
        List<String> rows() {
            List<String> rows = new ArrayList<>();
            ViewGroup list = view.findViewById(R.id.course_ware_list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The action text counts only when its view is visible, so a row with a hidden
                // action reads e.g. "board.png||".
                rows.add(text(row, R.id.course_ware_name) + "|" + text(row, R.id.course_ware_status) + "|"
                        + (row.findViewById(R.id.course_ware_action).getVisibility() == View.VISIBLE ? text(row, R.id.course_ware_action) : ""));
            }
            return rows;
        }

        /**
         * Index 0 is the top row; a newer failed upload is listed above the earlier picture.
         */
        View row(int index) {
            return ((ViewGroup) view.findViewById(R.id.course_ware_list)).getChildAt(index);
        }

        boolean shows(int id) {
            return view.findViewById(id).getVisibility() == View.VISIBLE;
        }
    }

    @Before
    public void setUp() {
        // IO work runs at once on the scheduling thread, so an upload has finished when
        // presenter.upload returns and only main-looper posts remain for idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the trampoline does not carry over to other test
        // classes.
        RxJavaPlugins.reset();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Room enter(long roomId, LPConstants.LPUserType type, String number) {
        // The static sign model is set before the activity is built so this activity enters as the
        // given user; the number also forms the name, so "s2" shows as "user s2".
        LiveRoomBaseActivity.signEnterRoomModel = new LPSignEnterRoomModel(roomId, "user " + number, number, "", 0, type, "sign");
        Room room = Robolectric.buildActivity(Room.class).setup().get();
        // Runs what entering posted to the main looper before a Manager is made on the room.
        idle();
        return room;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String file(String name) throws Exception {
        File file = folder.newFile(name);
        // Three bytes make the file exist and be non-empty; the never-created gone.pdf path is the
        // failing case.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file.getAbsolutePath();
    }

    @Test
    public void teachersPictureJoinsTheDocumentsAndIsShown() throws Exception {
        long roomId = nextRoomId++;
        Manager teacher = new Manager(enter(roomId, LPConstants.LPUserType.Teacher, "t1"), TabState.DocFile);
        Manager student = new Manager(enter(roomId, LPConstants.LPUserType.Student, "s1"), TabState.DocFile);
        // Before any upload the student sees no rows and no picture upload button.
        assertTrue(student.rows().isEmpty() && !student.shows(R.id.course_ware_upload_image));

        teacher.view.findViewById(R.id.course_ware_upload_image).performClick();
        assertEquals(BaseUIConstant.UploadType.Image, teacher.asked.get(0));
        // The click only recorded Image; the upload itself is started here with a real file.
        teacher.presenter.upload(BaseUIConstant.UploadType.Image, file("board.png"));
        idle();
        // The teacher's row has no status and a visible delete action, the presenter asked to show
        // the new picture, and the student gets the same name with the action hidden.
        assertEquals("[board.png||删除]", teacher.rows().toString());
        assertEquals("show board.png", teacher.asked.get(1));
        assertEquals("[board.png||]", student.rows().toString());

        // A missing file fails the upload, and the failed row goes first with a cancel action.
        teacher.presenter.upload(BaseUIConstant.UploadType.Doc, folder.getRoot() + "/gone.pdf");
        idle();
        assertEquals("[gone.pdf|上传失败|取消, board.png||删除]", teacher.rows().toString());
        // Cancel removes the failed row at once, so clicking row 0 plays the picture as page 0;
        // its delete action then empties both lists once the looper is idled.
        teacher.row(0).findViewById(R.id.course_ware_action).performClick();
        teacher.row(0).performClick();
        assertEquals("play 0", teacher.asked.get(2));
        teacher.row(0).findViewById(R.id.course_ware_action).performClick();
        idle();
        assertTrue(teacher.rows().isEmpty() && student.rows().isEmpty());
    }

    @Test
    public void homeworkReachesTheTeacherOnceAllowed() throws Exception {
        long roomId = nextRoomId++;
        Manager teacher = new Manager(enter(roomId, LPConstants.LPUserType.Teacher, "t2"), TabState.HomeworkFile);
        Manager student = new Manager(enter(roomId, LPConstants.LPUserType.Student, "s2"), TabState.HomeworkFile);
        // Entering the homework tab as a student first asks for the homework reminder, and neither
        // the upload nor the allow control is shown to the student.
        assertEquals("remind", student.asked.get(0));
        assertTrue(!student.shows(R.id.course_ware_upload_homework) && !student.shows(R.id.course_ware_allow_upload));

        // The teacher's toggle, once delivered by idling, shows the upload button on the student's
        // side.
        teacher.view.findViewById(R.id.course_ware_allow_upload).performClick();
        idle();
        assertTrue(student.shows(R.id.course_ware_upload_homework));
        student.presenter.upload(BaseUIConstant.UploadType.Homework, file("answer.pdf"));
        idle();
        // The status column holds the uploader's name, "user " plus the number passed to enter,
        // and both sides list the file with a delete action.
        assertEquals("[answer.pdf|user s2|删除]", teacher.rows().toString());
        assertEquals("[answer.pdf|user s2|删除]", student.rows().toString());

        // The teacher's delete removes the homework from both lists.
        teacher.row(0).findViewById(R.id.course_ware_action).performClick();
        idle();
        assertTrue(teacher.rows().isEmpty() && student.rows().isEmpty());

        // A failed homework upload is listed only on the student's side, with a cancel action.
        student.presenter.upload(BaseUIConstant.UploadType.Homework, folder.getRoot() + "/gone.pdf");
        idle();
        assertEquals("[gone.pdf|上传失败|取消]", student.rows().toString());
    }
}
