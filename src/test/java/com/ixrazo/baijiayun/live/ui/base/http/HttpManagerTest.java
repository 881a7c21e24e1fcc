/*
 * Each test points HxlConfig's base URL at a freshly started local server and then calls
 * HttpManager on it. The content test has to wait, because getContentData returns nothing and
 * fills HxlConfig later through the main looper. The chat test blocks on the returned observable
 * instead, so it needs no looper pumping.
 */
package com.ixrazo.baijiayun.live.ui.base.http;

import static org.junit.Assert.assertEquals;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.ixrazo.baijiayun.live.ui.base.HxlConfig;
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomChatModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubs.backend.BackendServer;

/**
 * The live rooms' HTTP client against the backend stand-in: the content record fills the room's
 * cover, welcome line and description, and the chat history comes back as messages with their roles.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Runs before every test, so each test gets its own server and HttpManager's requests go to
     * the URL that BackendServer.start() returned.
     */
    @Before
    public void setUp() throws Exception {
        HxlConfig.Companion.init(RuntimeEnvironment.getApplication());
        HxlConfig.Companion.setBaseUrl(BackendServer.start());
    }

    @Test
    public void contentRecordFillsCoverWelcomeAndDescription() throws Exception {
        HttpManager.INSTANCE.getContentData("K3001");
        // Polls for up to 10 s, sleeping 20 ms and then idling Robolectric's main looper so that
        // results posted to the main thread actually run. The loop stops as soon as the
        // description is non-empty, and the three asserts below then read HxlConfig; on a timeout
        // they fail with the empty values.
        long end = System.currentTimeMillis() + 10000;
        while (HxlConfig.Companion.getContentDesc().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("https://img.example/live3001.png", HxlConfig.Companion.getLiveCover());
        assertEquals("欢迎来到课程学堂直播间", HxlConfig.Companion.getLiveWelcomeInfo());
        assertEquals("<strong><font size=\"4\">针灸临床直播课</font></strong><br><br>2026-12-20 19:30 开始<br>"
                + "<p>讲解足三里的取穴与手法</p>", HxlConfig.Companion.getContentDesc());
    }

    @Test
    public void chatHistoryComesWithRolesAndTimes() {
        // blockingFirst waits for the first emission, so the list is complete here; room 30001
        // holds three messages in teacher, student, assistant order.
        List<HxlRoomChatModel> list = HttpManager.INSTANCE.getRoomChatList(30001L).blockingFirst().getData();
        assertEquals(3, list.size());
        IMessageModel teacher = list.get(0), student = list.get(1), assistant = list.get(2);
        assertEquals(LPConstants.LPUserType.Teacher, teacher.getFrom().getType());
        assertEquals("王老师", teacher.getFrom().getName());
        assertEquals(LPConstants.LPUserType.Student, student.getFrom().getType());
        assertEquals(LPConstants.LPUserType.Assistant, assistant.getFrom().getType());
        assertEquals("老师好", student.getContent());
        assertEquals(LPConstants.MessageType.Text, student.getMessageType());
        // The message time is a Date, and getMinutes reads its minute field in the default time
        // zone.
        assertEquals(32, student.getTime().getMinutes());
        // An unknown room gives an empty list, not null, since size() is called on it directly.
        assertEquals(0, HttpManager.INSTANCE.getRoomChatList(99L).blockingFirst().getData().size());
    }
}
