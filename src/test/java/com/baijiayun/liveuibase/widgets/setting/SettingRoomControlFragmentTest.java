/*
 * Puts a teacher and a student in room 91001, starts the class, and hosts
 * SettingRoomControlFragment on a plain FragmentActivity routed to the teacher's room, then clicks
 * its switches. The forbid-chat and forbid-raise-hands switches are checked through the student's
 * room state after idling the main looper. The auto picture-in-picture switch is checked through
 * the boolean stored under "pip".
 */
package com.baijiayun.liveuibase.widgets.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Checkable;

import androidx.fragment.app.FragmentActivity;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.liveuibase.LiveRooms;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.base.MmkvFactory;
import com.baijiayun.liveuibase.widgets.setting.fragment.SettingRoomControlFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The room-control settings page: a teacher's switches change the room for everyone, and the
 * auto picture-in-picture switch is kept in the "pip" store the room screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRoomControlFragmentTest {
    @Test
    public void aTeachersSwitchesChangeTheRoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // MMKV must be initialized before MmkvFactory is read at the end of the test.
        MMKV.initialize(activity);
        LiveRoom teacher = LiveRooms.enter(activity, 91001, "t1", LPConstants.LPUserType.Teacher);
        LiveRoom student = LiveRooms.enter(activity, 91001, "s1", LPConstants.LPUserType.Student);
        teacher.requestClassStart();
        // Hooks the teacher's room to the activity before the page is added, so the switches act
        // as the teacher.
        LiveRooms.router(activity, teacher);

        SettingRoomControlFragment page = new SettingRoomControlFragment();
        // commitNow attaches the page synchronously, so requireView() works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.requireView().findViewById(R.id.bjy_base_setting_forbid_all_switch).performClick();
        page.requireView().findViewById(R.id.bjy_base_setting_forbid_raise_hands_switch).performClick();
        // Idling delivers both changes to the student's room before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(student.getForbidStatus(LPConstants.LPForbidChatType.TYPE_ALL));
        assertTrue(student.getForbidRaiseHandStatus());
        assertTrue(((Checkable) page.requireView().findViewById(R.id.bjy_base_setting_forbid_all_switch)).isChecked());

        // Allowing chat again unchecks the switch at once.
        page.requireView().findViewById(R.id.bjy_base_setting_forbid_all_switch).performClick();
        // The second click sends the unforbid, and after idling both the student's state and the
        // switch show it.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(student.getForbidStatus(LPConstants.LPForbidChatType.TYPE_ALL));
        assertFalse(((Checkable) page.requireView().findViewById(R.id.bjy_base_setting_forbid_all_switch)).isChecked());

        // Read with default true, so nothing stored reads as on; one click stores false, which
        // that default cannot mask.
        assertTrue(MmkvFactory.INSTANCE.invoke().decodeBool("pip", true));
        page.requireView().findViewById(R.id.bjy_base_setting_auto_pip_switch).performClick();
        assertFalse(MmkvFactory.INSTANCE.invoke().decodeBool("pip", true));
    }
}
