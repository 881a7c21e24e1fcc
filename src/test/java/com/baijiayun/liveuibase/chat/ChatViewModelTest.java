/*
 * Enters a student into a room and pushes chat messages into it through receiveFromCloud, both
 * before and after a ChatViewModel subscribes. It then checks the count and order of messages with
 * and without the teacher filter, and after one is revoked. The router is built directly and given
 * the room through its field, with no activity or provider involved.
 */
package com.baijiayun.liveuibase.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.liveuibase.viewmodel.RouterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The room's chat: all messages or the teacher's and assistants' only, and a message its sender
 * takes back leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {

    /**
     * The sender's user id is u plus the message id: m3 gives um3, the pair a revoke later names.
     */
    private static LPMessageModel message(String id, LPConstants.LPUserType type, String content) {
        LPMessageModel message = new LPMessageModel();
        message.id = id;
        message.content = content;
        message.from = new LPUserModel("from " + id, "", type);
        message.from.userId = "u" + id;
        return message;
    }

    @Test
    public void filtersTeacherMessagesAndDropsARevokedOne() {
        // Entered with the application as context, since no screen is needed.
        LPSignEnterRoomModel model = new LPSignEnterRoomModel(9301, "学员", "s1", "", 0, LPConstants.LPUserType.Student, "sign");
        LiveRoom liveRoom = LiveSDK.enterRoom(RuntimeEnvironment.getApplication(), model, new LPLaunchListener() {
            public void onLaunchSteps(int step, int totalStep) {}
            public void onLaunchError(LPError error) {}
            public void onLaunchSuccess(LiveRoom room) {}
        });
        // Sent before subscribe yet counted below, so the view model must take up messages the
        // room already holds.
        liveRoom.receiveFromCloud(LPCloud.MESSAGE, message("m1", LPConstants.LPUserType.Teacher, "上课了"));
        RouterViewModel router = new RouterViewModel();
        router.liveRoom = liveRoom;
        ChatViewModel chat = new ChatViewModel(router);
        chat.subscribe();
        liveRoom.receiveFromCloud(LPCloud.MESSAGE, message("m2", LPConstants.LPUserType.Student, "老师好"));
        liveRoom.receiveFromCloud(LPCloud.MESSAGE, message("m3", LPConstants.LPUserType.Assistant, "请大家签到"));
        // Idling runs what was posted to the main looper, delivering the two later messages.
        shadowOf(Looper.getMainLooper()).idle();

        // Three messages: the teacher's, the student's and the assistant's.
        assertEquals(3, chat.getMessageCount());
        chat.setFilterMessage(true);
        // With the filter on, only the teacher's and the assistant's remain, in arrival order.
        assertEquals(2, chat.getMessageCount());
        assertEquals("上课了", chat.getMessage(0).getContent());
        assertEquals("请大家签到", chat.getMessage(1).getContent());

        // The revoke names the message id and its sender's user id, as message built them.
        liveRoom.receiveFromCloud(LPCloud.MESSAGE_REVOKE, new LPMessageRevoke("m3", "um3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, chat.getMessageCount());
        chat.setFilterMessage(false);
        // Turning the filter off shows m1 and m2; m3 is gone from the full list as well.
        assertEquals(2, chat.getMessageCount());
        assertEquals("老师好", chat.getMessage(1).getContent());
    }
}
