package com.baijiayun.liveuibase.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.liveuibase.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The room screen's toolbox as the room drives it: a roll call counts down on a student's window
 * and closes it when time is up or the student answers; the class timer counts down to its end on
 * a student's pad and in the teacher's timer window.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomToolboxTest {
    public static class Room extends LiveRoomActivity {
    }

    private static long nextRoomId = 9100;
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private Room enter(LPConstants.LPUserType type, String number) {
        LiveRoomBaseActivity.signEnterRoomModel = new LPSignEnterRoomModel(nextRoomId++, "user " + number, number, "", 0, type, "sign");
        Room room = Robolectric.buildActivity(Room.class).setup().get();
        idle();
        assertTrue(room.routerViewModel.getEnterRoomSuccess());
        return room;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void advance(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        idle();
    }

    private static String text(Room room, int id) {
        TextView view = room.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void rollCallCountsDownAndEndsOnTimeOutOrAnswer() {
        Room room = enter(LPConstants.LPUserType.Student, "s1");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();

        liveRoom.receiveFromCloud(LPCloud.ROLL_CALL, 3);
        idle();
        assertEquals("请在 3 秒内完成签到", text(room, R.id.roll_call_count_down));
        advance(1);
        assertEquals("请在 2 秒内完成签到", text(room, R.id.roll_call_count_down));
        advance(2);
        assertNull(room.findViewById(R.id.roll_call_count_down));

        liveRoom.receiveFromCloud(LPCloud.ROLL_CALL, 10);
        idle();
        room.findViewById(R.id.roll_call_confirm).performClick();
        idle();
        assertNull(room.findViewById(R.id.roll_call_count_down));
        assertTrue(LPCloud.room(liveRoom.getRoomId()).rollCallAcks.contains(liveRoom.getCurrentUser().getUserId()));
    }

    @Test
    public void timerCountsDownToItsEnd() {
        Room student = enter(LPConstants.LPUserType.Student, "s2");
        LPBJTimerModel timer = new LPBJTimerModel();
        timer.action = "start";
        timer.total = 3;
        student.routerViewModel.getLiveRoom().receiveFromCloud(LPCloud.TIMER, timer);
        idle();
        assertEquals("00:03", text(student, R.id.timer_time));
        advance(2);
        assertEquals("00:01", text(student, R.id.timer_time));
        advance(1);
        assertEquals("00:00", text(student, R.id.timer_time));
        assertEquals("时间到", text(student, R.id.timer_tip));

        Room teacher = enter(LPConstants.LPUserType.Teacher, "t1");
        teacher.routerViewModel.getShowTimerByClick().setValue(new LPBJTimerModel());
        idle();
        ((EditText) teacher.findViewById(R.id.timer_minutes)).setText("1");
        teacher.findViewById(R.id.timer_start).performClick();
        assertEquals("01:00", text(teacher, R.id.timer_time));
        advance(59);
        assertEquals("00:01", text(teacher, R.id.timer_time));
        advance(1);
        assertEquals("时间到", text(teacher, R.id.timer_tip));
    }
}
