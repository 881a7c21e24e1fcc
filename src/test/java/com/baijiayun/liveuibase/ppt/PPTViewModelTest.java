/*
 * Follows a student's raise-hand requests, made through PPTViewModel.speakApply, against the
 * teacher's speak queue in the same room. Before class starts, the request only yields an error
 * toast. After that, each call toggles the router's status between 1 and 0 and the teacher's apply
 * list between one entry and none. The teacher's agreement sets the status to 2 and asks to attach
 * local audio.
 */
package com.baijiayun.liveuibase.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.LiveRooms;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A student's hand: raising it puts the student in the teacher's list, raising it again takes it
 * back down, and the teacher's yes puts the student on stage with the microphone asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class PPTViewModelTest {

    @Test
    public void aRaisedHandGoesUpDownAndOnStage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoom teacher = LiveRooms.enter(activity, 91003, "t1", LPConstants.LPUserType.Teacher);
        // Both users share one activity; the router is bound to the student's room, so the view
        // model acts as the student.
        LiveRoom student = LiveRooms.enter(activity, 91003, "s1", LPConstants.LPUserType.Student);
        RouterViewModel router = LiveRooms.router(activity, student);
        PPTViewModel viewModel = new PPTViewModel(router);
        viewModel.subscribe();

        viewModel.speakApply();
        shadowOf(Looper.getMainLooper()).idle();
        // Class has not started yet, so the request produces only the error toast.
        assertEquals(R.string.live_hand_up_error, (int) viewModel.getShowToastMessage().getValue());

        teacher.requestClassStart();
        // Idled so the student's side learns the class has started before applying.
        shadowOf(Looper.getMainLooper()).idle();
        viewModel.speakApply();
        // No idle is needed here: the status and the teacher's queue change at once.
        assertEquals(1, (int) router.getSpeakApplyStatus().getValue());
        assertEquals(1, teacher.getSpeakQueueVM().getApplyList().size());

        viewModel.speakApply();
        assertEquals(0, (int) router.getSpeakApplyStatus().getValue());
        assertEquals(0, teacher.getSpeakQueueVM().getApplyList().size());

        // The hand goes up again, then the teacher agrees using the student's number.
        viewModel.speakApply();
        teacher.getSpeakQueueVM().agreeSpeakApply("s1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) router.getSpeakApplyStatus().getValue());
        assertTrue(router.getActionAttachLocalAudio().getValue());
    }
}
