/*
 * Tests each enter a Room through Robolectric, push room events with receiveFromCloud or set
 * RouterViewModel live data, drain the main looper, then read views on screen or the per-room
 * records in LPCloud. Time-driven behaviour runs on a TestScheduler that setUp installs as the Rx
 * computation scheduler, so countdowns move only when advance() is called. A test with several
 * users enters one shared room id once per user and keeps one Room per user. A test with one user
 * takes a fresh id from nextRoomId.
 */
package com.baijiayun.liveuibase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.toolbox.questionanswer.QADetailFragment;
import com.baijiayun.liveuibase.toolbox.questionanswer.QuestionSendFragment;
import com.baijiayun.liveuibase.toolbox.redpacket.RedPacketFragment;
import com.baijiayun.liveuibase.toolbox.screenshare.ScreenShareHelper;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.Unit;
import io.reactivex.schedulers.TestScheduler;

/**
 * The room screen's toolbox as the room drives it: a roll call counts down on a student's window
 * and closes it when time is up or the student answers; the timer a teacher starts counts down to
 * its end on a student's pad and closes when the teacher stops it; a question goes from a student
 * to the teacher's Q&A tabs and, answered and published, to the others; a red packet the teacher
 * publishes reaches the students and closes when its time is up; a student's answer card, quiz and class evaluation reach the room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomToolboxTest {
    /**
     * Robolectric builds this empty subclass; it adds nothing to LiveRoomActivity.
     */
    public static class Room extends LiveRoomActivity {
    }

    /**
     * Static counter that grows by one on each use, so rooms entered by earlier tests in the same
     * run do not share ids or LPCloud records with later ones.
     */
    private static long nextRoomId = 9100;
    /**
     * Virtual clock: timers scheduled on it fire only when advanceTimeBy moves it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The handler is applied whenever Schedulers.computation() is asked for, so timers the
        // room starts after this point, including during enter(), run on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Removes the handler so the virtual clock does not carry over into other test classes.
        RxJavaPlugins.reset();
    }

    private Room enter(LPConstants.LPUserType type, String number) {
        return enter(nextRoomId++, type, number);
    }

    private Room enter(long roomId, LPConstants.LPUserType type, String number) {
        return open(roomId, type, number).get();
    }

    /** Enters the room and keeps the screen's controller, for a test that pauses and resumes it. */
    private ActivityController<Room> open(long roomId, LPConstants.LPUserType type, String number) {
        // The activity reads this static model while it is created, so it must be set before
        // buildActivity; the display name "user " + number is what the Q&A rows later show, e.g.
        // "user s3".
        LiveRoomBaseActivity.signEnterRoomModel = new LPSignEnterRoomModel(roomId, "user " + number, number, "", 0, type, "sign");
        // setup() drives the activity through create, start and resume.
        ActivityController<Room> controller = Robolectric.buildActivity(Room.class).setup();
        // Runs the work that entering the room posts to the main looper, so enter success is set
        // before the assertion.
        idle();
        assertTrue(controller.get().routerViewModel.getEnterRoomSuccess());
        return controller;
    }

    /**
     * Runs every task queued on the main looper.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves virtual time, then idles so work that the fired timers post to the main looper is done
     * before the caller asserts.
     */
    private void advance(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    private static String text(Room room, int id) {
        return text(room.getWindow().getDecorView(), id);
    }

    /**
     * Returns null when the view is absent rather than throwing.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void rollCallCountsDownAndEndsOnTimeOutOrAnswer() {
        Room room = enter(LPConstants.LPUserType.Student, "s1");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();

        // A 3-second roll call shows 3, then 2 after one second, and its window is gone once 1 + 2
        // = 3 seconds have passed.
        liveRoom.receiveFromCloud(LPCloud.ROLL_CALL, 3);
        idle();
        assertEquals("请在 3 秒内完成签到", text(room, R.id.roll_call_count_down));
        advance(1);
        assertEquals("请在 2 秒内完成签到", text(room, R.id.roll_call_count_down));
        advance(2);
        assertNull(room.findViewById(R.id.roll_call_count_down));

        // A 10-second roll call answered early: the confirm click closes the window and records
        // this user's id in the room's rollCallAcks.
        liveRoom.receiveFromCloud(LPCloud.ROLL_CALL, 10);
        idle();
        room.findViewById(R.id.roll_call_confirm).performClick();
        idle();
        assertNull(room.findViewById(R.id.roll_call_count_down));
        assertTrue(LPCloud.room(liveRoom.getRoomId()).rollCallAcks.contains(liveRoom.getCurrentUser().getUserId()));
    }

    @Test
    public void teachersTimerCountsDownOnTheStudentsPadToItsEnd() {
        // Teacher and student share one room id, so the teacher's timer reaches the student.
        long roomId = nextRoomId++;
        Room teacher = enter(roomId, LPConstants.LPUserType.Teacher, "t1");
        Room student = enter(roomId, LPConstants.LPUserType.Student, "s2");
        // Setting this live data opens the timer panel on the teacher's screen.
        teacher.routerViewModel.getShowTimerByClick().setValue(new LPBJTimerModel());
        idle();
        ((EditText) teacher.findViewById(R.id.timer_minutes)).setText("1");
        // One minute entered, so the student's pad shows "01:00". After 59 virtual seconds it
        // shows "00:01", and after the 60th it shows "00:00" with the time-up tip.
        teacher.findViewById(R.id.timer_start).performClick();
        idle();
        assertEquals("01:00", text(student, R.id.timer_time));
        advance(59);
        assertEquals("00:01", text(student, R.id.timer_time));
        advance(1);
        assertEquals("00:00", text(student, R.id.timer_time));
        assertEquals("时间到", text(student, R.id.timer_tip));

        // Opens the panel again to reach timer_stop. Stopping removes the student's timer view.
        teacher.routerViewModel.getShowTimerByClick().setValue(new LPBJTimerModel());
        idle();
        teacher.findViewById(R.id.timer_stop).performClick();
        idle();
        assertNull(student.findViewById(R.id.timer_time));
    }

    /** The list of a tab of the Q&A window. */
    private static ViewGroup qaList(Room room, RouterViewModel.QATabStatus tab) {
        // Returns the list of the QADetailFragment whose tab matches, or null when no such
        // fragment is attached; questions() relies on it being found.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QADetailFragment && ((QADetailFragment) fragment).getTabStatus() == tab) {
                return fragment.requireView().findViewById(R.id.qa_detail_list);
            }
        }
        return null;
    }

    /** The rows a tab of the Q&A window shows: question and answer. */
    private static String questions(Room room, RouterViewModel.QATabStatus tab) {
        ViewGroup list = qaList(room, tab);
        StringBuilder rows = new StringBuilder();
        // Each row becomes "question|answer;". With no answer yet, the student's question gives
        // "user s3：why?|;".
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.qa_item_question)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.qa_item_answer)).getText()).append(';');
        }
        return rows.toString();
    }

    private void send(Room room, String text) {
        // Fills and submits every added QuestionSendFragment. The isAdded check skips fragments
        // still listed but no longer attached.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuestionSendFragment && fragment.isAdded()) {
                ((EditText) fragment.requireView().findViewById(R.id.question_send_input)).setText(text);
                fragment.requireView().findViewById(R.id.question_send_button).performClick();
            }
        }
        idle();
    }

    @Test
    public void questionSentShowsInTheQAWindowsLists() {
        long roomId = nextRoomId++;
        Room teacher = enter(roomId, LPConstants.LPUserType.Teacher, "t3");
        Room student = enter(roomId, LPConstants.LPUserType.Student, "s3");
        Room other = enter(roomId, LPConstants.LPUserType.Student, "s4");
        // Opens the Q&A window on all three screens, so each has its tab fragments to read.
        for (Room room : new Room[]{teacher, student, other}) room.routerViewModel.getActionShowQAInteractiveFragment().setValue(Unit.INSTANCE);
        idle();

        // Opens the student's send form that send() then fills.
        student.findViewById(R.id.send_qa_btn).performClick();
        send(student, "why?");
        assertEquals("user s3：why?|;", questions(student, RouterViewModel.QATabStatus.AllStatus));
        // The question reaches the teacher's ToAnswer tab but not the other student's Published
        // tab until the teacher publishes it.
        assertEquals("user s3：why?|;", questions(teacher, RouterViewModel.QATabStatus.ToAnswer));
        assertEquals("", questions(other, RouterViewModel.QATabStatus.Published));

        // The action on the teacher's first ToAnswer row opens the answer form, which send() fills
        // with the answer.
        qaList(teacher, RouterViewModel.QATabStatus.ToAnswer).getChildAt(0).findViewById(R.id.qa_item_action).performClick();
        idle();
        send(teacher, "because");
        // Answering moves the row from ToAnswer to ToPublish with its answer, and it is still
        // hidden from the other student.
        assertEquals("", questions(teacher, RouterViewModel.QATabStatus.ToAnswer));
        assertEquals("user s3：why?|because;", questions(teacher, RouterViewModel.QATabStatus.ToPublish));
        assertEquals("", questions(other, RouterViewModel.QATabStatus.Published));

        // Publishing the ToPublish row shows it on the other student's Published tab and sets that
        // student's new-publish flag.
        qaList(teacher, RouterViewModel.QATabStatus.ToPublish).getChildAt(0).findViewById(R.id.qa_item_action).performClick();
        idle();
        assertEquals("user s3：why?|because;", questions(other, RouterViewModel.QATabStatus.Published));
        assertEquals(Boolean.TRUE, other.routerViewModel.getHasNewQaPublished().getValue());
    }

    @Test
    public void publishedRedPacketReachesTheStudents() {
        long roomId = nextRoomId++;
        // Both users share one room. The teacher sets an amount of 10 and a duration of 5 seconds.
        Room teacher = enter(roomId, LPConstants.LPUserType.Teacher, "t5");
        Room student = enter(roomId, LPConstants.LPUserType.Student, "s5");
        teacher.routerViewModel.getRedPacketPublish().setValue(Unit.INSTANCE);
        idle();
        ((EditText) teacher.findViewById(R.id.red_packet_publish_amount)).setText("10");
        ((EditText) teacher.findViewById(R.id.red_packet_publish_duration)).setText("5");
        teacher.findViewById(R.id.red_packet_publish_start).performClick();
        idle();
        // The publish form closes once started.
        assertNull(teacher.findViewById(R.id.red_packet_publish_start));
        RedPacketFragment packet = null;
        // Keeps the last RedPacketFragment found on the student's screen; its rob button must be
        // enabled.
        for (Fragment fragment : student.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RedPacketFragment) packet = (RedPacketFragment) fragment;
        }
        assertTrue(packet != null && packet.requireView().findViewById(R.id.red_packet_rob).isEnabled());
        assertEquals(10, LPCloud.room(roomId).redPacket.amount);

        // Steps 20 virtual seconds one at a time, well past the 5-second duration, idling after
        // each. Afterwards no RedPacketFragment may remain on the student's screen.
        for (int second = 0; second < 20; second++) advance(1);
        for (Fragment fragment : student.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof RedPacketFragment);
        }
    }

    @Test
    public void answererSendsTheChosenOptionToTheRoomAndRefusesNone() {
        Room room = enter(LPConstants.LPUserType.Student, "s6");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();
        // Card with three options, so option index 1 is "B".
        LPAnswerModel card = new LPAnswerModel();
        card.options.addAll(List.of("A", "B", "C"));
        liveRoom.receiveFromCloud(LPCloud.ANSWER_START, card);
        idle();
        View submit = room.findViewById(R.id.answerer_submit);
        // Submitting with nothing chosen keeps the button enabled and records nothing for this
        // user.
        submit.performClick();
        assertTrue(submit.isEnabled());
        assertFalse(LPCloud.room(liveRoom.getRoomId()).answers.containsKey(liveRoom.getCurrentUser().getUserId()));

        ((ViewGroup) room.findViewById(R.id.answerer_options)).getChildAt(1).performClick();
        // After option index 1 is chosen, submit shows "B" in the tip, disables the button and
        // stores "B" under the user's id.
        submit.performClick();
        assertEquals("已提交：B", text(room, R.id.answerer_tip));
        assertFalse(submit.isEnabled());
        assertEquals("B", LPCloud.room(liveRoom.getRoomId()).answers.get(liveRoom.getCurrentUser().getUserId()));
    }

    private static View dialog(Room room, String tag) {
        Fragment dialog = room.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has the tag. Otherwise it returns the decor view of that
        // DialogFragment's dialog.
        return dialog == null ? null : ((DialogFragment) dialog).requireDialog().getWindow().getDecorView();
    }

    @Test
    public void forcedQuizShowsItsQuestionsTakesTheAnswersAndClosesOnlyWhenEnded() {
        Room room = enter(LPConstants.LPUserType.Student, "s7");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();
        // Two questions with two options each; force_join is 1, and the close button stays hidden
        // while the quiz runs.
        liveRoom.receiveFromCloud(LPCloud.QUIZ_START, "{\"data\": {\"title\": \"经络小测\", \"force_join\": 1, \"questions\": ["
                + "{\"title\": \"足三里属于哪条经\", \"options\": [\"胃经\", \"脾经\"]},"
                + "{\"title\": \"合谷在哪里\", \"options\": [\"手背\", \"足背\"]}]}}");
        idle();
        View quiz = dialog(room, "QuizDialogFragment");
        assertTrue(texts(quiz).containsAll(List.of("小测", "小测开始", "经络小测", "足三里属于哪条经", "胃经", "脾经", "合谷在哪里")));
        assertEquals(View.GONE, quiz.findViewById(R.id.quiz_close).getVisibility());

        // The cast choices are option 1 of the RadioGroup at child 1 and option 0 of the
        // RadioGroup at child 3. So the stored answers are "脾经" then "手背", in question order.
        ViewGroup questions = quiz.findViewById(R.id.quiz_questions);
        ((RadioGroup) questions.getChildAt(1)).getChildAt(1).performClick();
        ((RadioGroup) questions.getChildAt(3)).getChildAt(0).performClick();
        quiz.findViewById(R.id.quiz_submit).performClick();
        idle();
        assertEquals(List.of("脾经", "手背"), LPCloud.room(liveRoom.getRoomId()).quizAnswers.get(liveRoom.getCurrentUser().getUserId()));
        assertEquals("你的作答", text(quiz, R.id.quiz_state));
        // The chosen option stays checked after submitting, and close is still hidden.
        assertTrue(((RadioButton) ((RadioGroup) questions.getChildAt(1)).getChildAt(1)).isChecked());
        assertEquals(View.GONE, quiz.findViewById(R.id.quiz_close).getVisibility());

        // Only the end event shows the close button; clicking it removes the dialog.
        liveRoom.receiveFromCloud(LPCloud.QUIZ_END, "{\"data\": {\"title\": \"经络小测\"}}");
        idle();
        assertEquals("小测结束", text(quiz, R.id.quiz_state));
        quiz.findViewById(R.id.quiz_close).performClick();
        idle();
        assertNull(dialog(room, "QuizDialogFragment"));
    }

    @Test
    public void classEndAsksTheStudentsMarkAndSendsItToTheRoom() {
        Room room = enter(LPConstants.LPUserType.Student, "s8");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();
        // Starting and then ending the class brings up the evaluation dialog.
        liveRoom.receiveFromCloud(LPCloud.CLASS_START, null);
        liveRoom.receiveFromCloud(LPCloud.CLASS_END, null);
        idle();
        View evaluation = dialog(room, "EvaDialogFragment");
        assertTrue(texts(evaluation).contains("课程评价"));
        ((RatingBar) evaluation.findViewById(R.id.evaluation_rating)).setRating(4);
        // A rating of 4 is stored as Integer 4 under this user's id, and the dialog is dismissed.
        evaluation.findViewById(R.id.evaluation_submit).performClick();
        idle();
        assertEquals(Integer.valueOf(4), LPCloud.room(liveRoom.getRoomId()).evaluations.get(liveRoom.getCurrentUser().getUserId()));
        assertNull(dialog(room, "EvaDialogFragment"));
    }

    @Test
    public void screenShareStartsOnlyOnceTheSystemPromptIsAccepted() {
        // Uses open() to keep the controller, so the test can pause and resume the screen around
        // the prompt.
        ActivityController<Room> controller = open(nextRoomId++, LPConstants.LPUserType.Teacher, "t9");
        Room room = controller.get();
        room.routerViewModel.setStartScreenShare(true);
        // Runs the prompt twice, first refused and then accepted. The refusal leaves no share
        // running, so the second start is not skipped.
        for (int answer : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            room.routerViewModel.getStartScreenShare().setValue(Unit.INSTANCE);
            idle();
            // The capture prompt started for a result must carry ScreenShareHelper's request code.
            ShadowActivity.IntentForResult prompt = shadowOf(room).getNextStartedActivityForResult();
            assertEquals(ScreenShareHelper.REQUEST_CODE_SCREEN_CAPTURE, prompt.requestCode);
            // The result is delivered between pause and resume. ScreenShareHelper.onActivityResult
            // marks the share as started only on RESULT_OK, before its onResume runs.
            controller.pause();
            shadowOf(room).receiveResult(prompt.intent, answer, null);
            controller.resume();
            idle();
            Dialog asked = ShadowDialog.getLatestDialog();
            // The latest dialog counts only if it is showing and its text includes the stop
            // question. A dialog left from earlier is not enough.
            boolean asksToStop = asked != null && asked.isShowing() && texts(asked.getWindow().getDecorView()).contains("是否停止屏幕分享？");
            assertEquals(answer == Activity.RESULT_OK, asksToStop);     // only a share that began is offered to stop
        }
    }
}
