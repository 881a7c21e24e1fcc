/*
 * Enters the live room through LiveEntry.Launcher.enterLiveRoom, builds HxlLiveEERoomActivity from
 * the intent the launcher started, and drives it by clicks and by events pushed into the room with
 * receiveFromCloud. Room 30001's record is kept across tests, so freshRoom clears its chat and
 * unstarts the class, and lesson() moves the start an hour ahead. Waits go through await, which
 * alternates idling the main looper with short real sleeps until a condition holds. Results are
 * read from view texts, fragments found by tag, the room's stored messages and the intents the
 * activity started.
 */
package com.ixrazo.baijiayun.live.ui;

import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.liveuiee.R;
import com.ixrazo.baijiayun.live.ui.base.HxlConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.live.entry.EnterParams;
import app.live.entry.LiveEntry;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The live room as the app enters it (LiveEntry.enterLiveRoom) against the live SDK
 * stand-in and the backend stand-in (room 30001, lesson K3001: live.json): entry, cover and
 * countdown, the chat and its teacher-only list and ticker, course cards, the cart, the introduce
 * tab, what the teacher's side starts (a web page, the teacher's video), the tools bar's Q&A, and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private static final long ROOM = 30001;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts calls of the exit listener that enterRoom() passes.
     */
    private int exits;

    /** The screen that the course route opens in these tests. */
    public static class CurriculumScreen extends Activity {
    }

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the class; every test's backend calls go to it unless a test swaps the
        // base URL.
        UrlConfig.setBaseUrl(BackendServer.start());
    }

    /** The room as the server keeps it between lessons: no chat yet (the history is the backend's), class not begun. */
    @Before
    public void freshRoom() {
        LPCloud.room(ROOM).messages.clear();
        // Each test starts before class, so the cover and countdown show until a CLASS_START
        // event.
        LPCloud.room(ROOM).classStarted = false;
    }

    private static void await(String what, BooleanSupplier condition) {
        // Up to 400 rounds of 20 ms of main-looper time plus 5 ms of real sleep, which lets work
        // on other threads progress; the condition is checked after each round, and failing all
        // rounds raises "never <what>".
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never " + what);
    }

    /** What the app hands LiveEntry: the student's sign, the lesson's codes and cover. */
    private EnterParams lesson(String contentCode) {
        EnterParams param = new EnterParams();
        param.setLiveId(ROOM);
        param.setNickName("张三");
        param.setPuid("s1");
        param.setSign("sign");
        param.setContentCode(contentCode);
        param.setCurriculumCode("C3000");
        param.setLiveCover("https://img.example/live3001.png");
        // Each call sets the class start an hour after now, so a room entered with these params is
        // before class.
        LPCloud.room(ROOM).enterRoomInfo.roomInfo.startTimeTs = System.currentTimeMillis() + 3600_000;
        return param;
    }

    private HxlLiveEERoomActivity open() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Fails unless the launcher started the live room activity.
        assertEquals(HxlLiveEERoomActivity.class.getName(), started.getComponent().getClassName());
        HxlLiveEERoomActivity room = Robolectric.buildActivity(HxlLiveEERoomActivity.class, started).setup().get();
        // Entry counts as done when the router reports success and the chat list exists.
        await("entered", () -> room.routerViewModel.getEnterRoomSuccess() && room.findViewById(R.id.chat_recycler_view) != null);
        return room;
    }

    private HxlLiveEERoomActivity enterRoom() {
        // exits++ is the app's exit listener; it runs only when the room is left.
        LiveEntry.Launcher.enterLiveRoom(app, lesson("K3001"), () -> exits++);
        HxlLiveEERoomActivity room = open();
        // The welcome line in the chat list marks that the chat has loaded.
        awaitText(room.findViewById(R.id.chat_recycler_view), "欢迎来到课程学堂直播间");
        return room;
    }

    private static void awaitText(View root, String text) {
        await("showed " + text, () -> texts(root).contains(text));
    }

    private static View viewWithText(View root, String text) {
        // Depth-first, exact text match on TextViews; returns the first match or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View dialogView(HxlLiveEERoomActivity room, String tag) {
        Fragment dialog = room.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // Asserts the tagged dialog exists and returns its decor view so its views can be
        // searched.
        return ((DialogFragment) dialog).requireDialog().getWindow().getDecorView();
    }

    /**
     * Built fresh on each call, with userId and number both t1, the identity the main-video test
     * expects.
     */
    private static LPUserModel teacher() {
        LPUserModel teacher = new LPUserModel("王老师", "", LPConstants.LPUserType.Teacher);
        teacher.userId = "t1";
        teacher.number = "t1";
        return teacher;
    }

    private static LPMessageModel teacherSays(String text) {
        LPMessageModel message = new LPMessageModel();
        message.content = text;
        message.from = teacher();
        return message;
    }

    @Test
    public void aZeroOrNoRoomOrAnEmptyJoinCodeIsRefusedWithItsToast() {
        EnterParams param = lesson("K3001");
        // 0 and null both fail with the room-id toast; the reset in between keeps the second check
        // from passing on the first toast.
        param.setLiveId(0L);
        LiveEntry.Launcher.enterLiveRoom(app, param, null);
        assertEquals("房间ID有误", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        param.setLiveId(null);
        LiveEntry.Launcher.enterLiveRoom(app, param, null);
        assertEquals("房间ID有误", ShadowToast.getTextOfLatestToast());
        param.setLiveId(ROOM);
        // A valid room with sign off and no join code from lesson() gives the parameter toast, and
        // none of the three entries started an activity.
        param.setSign(false);
        LiveEntry.Launcher.enterLiveRoom(app, param, null);
        assertEquals("房间参数有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bySignOrByJoinCodeTheRoomShowsItsCoverAndTheCountdownBeforeClass() {
        HxlLiveEERoomActivity bySign = enterRoom();
        assertEquals(View.VISIBLE, bySign.findViewById(R.id.activity_live_cover_view).getVisibility());
        assertTrue(texts(bySign.findViewById(R.id.activity_live_countdown_view)).contains("距离开课还有"));

        // The join-code entry lands on the room keyed by the absolute hashCode of "J3001", so that
        // record's start is set ten minutes ahead to get a countdown there too.
        LPCloud.room(Math.abs((long) "J3001".hashCode())).enterRoomInfo.roomInfo.startTimeTs = System.currentTimeMillis() + 600_000;
        EnterParams byJoinCode = lesson("K3001");
        byJoinCode.setSign(false);
        byJoinCode.setJoinCode("J3001");
        byJoinCode.setNickName("李四");
        LiveEntry.Launcher.enterLiveRoom(app, byJoinCode, null);
        HxlLiveEERoomActivity byCode = open();
        assertEquals(View.VISIBLE, byCode.findViewById(R.id.activity_live_cover_view).getVisibility());
        assertEquals(View.VISIBLE, byCode.findViewById(R.id.activity_live_countdown_view).getVisibility());
    }

    @Test
    public void theChatShowsTheTeachersSideWithTheWelcomeAndTheLatestMessagesInItsTicker() {
        HxlLiveEERoomActivity room = enterRoom();
        View teachers = room.findViewById(R.id.chat_recycler_view);
        View ticker = room.findViewById(R.id.link3_recycler_view);
        List<String> shown = texts(teachers);
        // The teacher's list holds the welcome, the teacher's greeting and the course card but not
        // the student's message, while the ticker holds both chat messages in order.
        assertTrue(shown.containsAll(List.of("欢迎来到课程学堂直播间", "同学们好，今天讲足三里", "经络腧穴入门")));
        assertFalse(shown.contains("老师好"));
        assertEquals(List.of("同学们好，今天讲足三里", "老师好"), texts(ticker));

        LPUserModel other = new LPUserModel("王五", "", LPConstants.LPUserType.Student);
        other.userId = "s9";
        other.number = "s9";
        LPMessageModel question = new LPMessageModel();
        question.content = "足三里在哪里";
        question.from = other;
        // A message from another student reaches the ticker but not the teacher's list.
        room.routerViewModel.getLiveRoom().receiveFromCloud(LPCloud.MESSAGE, question);
        awaitText(ticker, "足三里在哪里");
        assertFalse(texts(teachers).contains("足三里在哪里"));

        room.findViewById(R.id.tv_chat_pad).performClick();
        await("chat pad", () -> room.getSupportFragmentManager().findFragmentByTag("HxlBottomDialogFragment") != null);
        View all = dialogView(room, "HxlBottomDialogFragment");
        // The pad holds the whole chat, including the new message.
        await("whole chat", () -> texts(all).containsAll(List.of("同学们好，今天讲足三里", "老师好", "足三里在哪里")));
    }

    @Test
    public void theChatSendsTextAndAPictureAndARevokedMessageLeavesIt() throws Exception {
        HxlLiveEERoomActivity room = enterRoom();
        View ticker = room.findViewById(R.id.link3_recycler_view);

        // The send button opens the message box as a tagged dialog fragment.
        room.findViewById(R.id.send_message_btn).performClick();
        await("message box", () -> room.getSupportFragmentManager().findFragmentByTag("HxlLiveEERoomChatSendFragment") != null);
        View box = dialogView(room, "HxlLiveEERoomChatSendFragment");
        ((EditText) box.findViewById(R.id.dialog_message_send_et)).setText("老师，我听懂了");
        box.findViewById(R.id.dialog_message_send_btn).performClick();
        awaitText(ticker, "老师，我听懂了");

        room.findViewById(R.id.send_message_btn).performClick();
        await("message box", () -> room.getSupportFragmentManager().findFragmentByTag("HxlLiveEERoomChatSendFragment") != null);
        // The picture button starts a GET_CONTENT pick for a result; a 40×30 PNG written to the
        // cache is then returned as its data.
        dialogView(room, "HxlLiveEERoomChatSendFragment").findViewById(R.id.dialog_message_send_pic).performClick();
        File picture = new File(app.getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(room).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(room).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        List<IMessageModel> roomChat = LPCloud.room(ROOM).messages;
        // The picture counts as sent when the room's last stored message is an Image.
        await("sent picture", () -> !roomChat.isEmpty() && roomChat.get(roomChat.size() - 1).getMessageType() == LPConstants.MessageType.Image);

        LPMessageModel notice = teacherSays("请大家做笔记");
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();
        liveRoom.receiveFromCloud(LPCloud.MESSAGE, notice);
        View teachers = room.findViewById(R.id.chat_recycler_view);
        awaitText(teachers, "请大家做笔记");
        // Revoking by the notice's id removes it from the teacher's list and the pad, while the
        // student's own text stays.
        liveRoom.receiveFromCloud(LPCloud.MESSAGE_REVOKE, new LPMessageRevoke(notice.id, null));
        await("revoked", () -> !texts(teachers).contains("请大家做笔记"));
        room.findViewById(R.id.tv_chat_pad).performClick();
        await("chat pad", () -> room.getSupportFragmentManager().findFragmentByTag("HxlBottomDialogFragment") != null);
        View all = dialogView(room, "HxlBottomDialogFragment");
        awaitText(all, "老师，我听懂了");
        assertFalse(texts(all).contains("请大家做笔记"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void aCourseCardOpensTheCurriculumRouteWithItsExtras() throws Exception {
        // Registers the curriculum path in ARouter's route table, read by reflection, so
        // navigation resolves to CurriculumScreen.
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        routes.put("/hxl/app/curriculum", RouteMeta.build(RouteType.ACTIVITY, CurriculumScreen.class, "/hxl/app/curriculum", "hxl", -1, Integer.MIN_VALUE));
        HxlLiveEERoomActivity room = enterRoom();
        View card = viewWithText(room.findViewById(R.id.chat_recycler_view), "经络腧穴入门");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        // The click goes to the item view, the list's direct child reached by climbing from the
        // title, and opens the route with id C101 and isFromLive set.
        card.performClick();
        Intent opened = shadowOf(room).getNextStartedActivity();
        assertEquals(CurriculumScreen.class.getName(), opened.getComponent().getClassName());
        assertEquals("C101", opened.getStringExtra("id"));
        assertTrue(opened.getBooleanExtra("isFromLive", false));
    }

    @Test
    public void theCartListsTheLessonsGoods() {
        HxlLiveEERoomActivity room = enterRoom();
        room.findViewById(R.id.tv_hxl_cart).performClick();
        await("cart", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View cart = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The title counts two goods; each shows its name, its price or free label, and its action
        // text.
        awaitText(cart, "直播商品(2)");
        assertTrue(texts(cart).containsAll(List.of("经络腧穴入门", "￥99.0", "去抢购", "针灸推拿实操", "免费", "已报名")));
    }

    @Test
    public void withTheRoomsBackendDownTheRoomStaysAndTheCartIsEmpty() {
        String backend = HxlConfig.Companion.getBaseUrl();
        // Swapped so the room's backend calls fail; the finally block restores it so later tests
        // reach the backend again.
        HxlConfig.Companion.setBaseUrl("http://127.0.0.1:9/");
        try {
            LiveEntry.Launcher.enterLiveRoom(app, lesson("K3001"), null);
            HxlLiveEERoomActivity room = open();
            room.findViewById(R.id.tv_hxl_cart).performClick();
            await("cart", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View empty = ShadowDialog.getLatestDialog().findViewById(R.id.tvEmpty);
            // The cart shows its empty view, and the room stays open.
            await("empty cart", () -> empty.getVisibility() == View.VISIBLE);
            assertFalse(room.isFinishing());
        } finally {
            HxlConfig.Companion.setBaseUrl(backend);
        }
    }

    @Test
    public void theIntroduceTabShowsTheLessonsContent() {
        EnterParams param = lesson("K3009");
        // The content name is HTML, loaded behind a style rule that scales images to full width.
        param.setContentName("<p>讲解足三里的取穴</p>");
        LiveEntry.Launcher.enterLiveRoom(app, param, null);
        HxlLiveEERoomActivity room = open();
        WebView introduce = room.findViewById(R.id.hxl_webview);
        await("introduce", () -> shadowOf(introduce).getLastLoadDataWithBaseURL() != null);
        assertEquals("<style>img{width: 100%;height: auto;}</style><p>讲解足三里的取穴</p>", shadowOf(introduce).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aClassStartALotteryAndARollCallFromTheTeachersSideOpenTheirWindows() {
        HxlLiveEERoomActivity room = enterRoom();
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();

        // CLASS_START hides the cover and the countdown.
        liveRoom.receiveFromCloud(LPCloud.CLASS_START, null);
        await("class started", () -> room.findViewById(R.id.activity_live_cover_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, room.findViewById(R.id.activity_live_countdown_view).getVisibility());

        LPLotteryResultModel lottery = new LPLotteryResultModel();
        lottery.beginTime = System.currentTimeMillis() / 1000;
        lottery.lotteryName = "听课奖";
        // With the current user in the hit list and a begin time in seconds, the lottery pad
        // fragment is added.
        lottery.hitList.add((LPUserModel) liveRoom.getCurrentUser());
        liveRoom.receiveFromCloud(LPCloud.LOTTERY, lottery);
        await("lottery", () -> room.getSupportFragmentManager().findFragmentById(R.id.activity_live_room_lottery_pad) != null);

        // A roll call of 10 shows its countdown with that number.
        liveRoom.receiveFromCloud(LPCloud.ROLL_CALL, 10);
        await("roll call", () -> room.findViewById(R.id.roll_call_count_down) != null);
        assertEquals("请在 10 秒内完成签到", ((TextView) room.findViewById(R.id.roll_call_count_down)).getText().toString());
        liveRoom.receiveFromCloud(LPCloud.CLASS_END, null);
    }

    @Test
    public void leavingRunsTheAppsExitListener() {
        HxlLiveEERoomActivity room = enterRoom();
        // Back asks first; only the dialog's exit button runs the listener, once, and finishes the
        // room.
        room.onBackPressed();
        await("exit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Button) viewWithText(dialog.getWindow().getDecorView(), "退出")).performClick();
        assertEquals(1, exits);
        assertTrue(room.isFinishing());
    }

    @Test
    public void theTeachersWebPageOpensAtItsUrlAndCloses() {
        HxlLiveEERoomActivity room = enterRoom();
        LPWebPageInfoModel page = new LPWebPageInfoModel();
        page.url = "https://page.example/notes.html";
        // Status 1 opens the page with the class id, the user's number and the percent-encoded
        // UTF-8 nickname from lesson() added as query parameters; status 0 closes it.
        page.status = 1;
        page.userId = "t1";
        room.routerViewModel.getLiveRoom().receiveFromCloud(LPCloud.WEB_PAGE_INFO, page);
        await("web page", () -> room.getSupportFragmentManager().findFragmentByTag("CustomWebPageDialogFragment") != null);
        WebView web = dialogView(room, "CustomWebPageDialogFragment").findViewById(R.id.custom_webpage_web_view);
        assertEquals("https://page.example/notes.html?class_id=30001&user_number=s1&user_name=%E5%BC%A0%E4%B8%89",
                shadowOf(web).getLastLoadedUrl());

        page.status = 0;
        room.routerViewModel.getLiveRoom().receiveFromCloud(LPCloud.WEB_PAGE_INFO, page);
        await("page closed", () -> room.getSupportFragmentManager().findFragmentByTag("CustomWebPageDialogFragment") == null);
    }

    @Test
    public void theToolsBarsQAButtonOpensTheQAWindow() {
        HxlLiveEERoomActivity room = enterRoom();
        // The Q&A window is not inflated until the tools bar's button is clicked.
        assertNull(room.findViewById(R.id.send_qa_btn));
        room.findViewById(R.id.menu_qa_iv).performClick();
        await("Q&A window", () -> room.findViewById(R.id.send_qa_btn) != null);
    }

    @Test
    public void theTeachersTileStaysOnTheMainVideoWhenTheTeacherTurnsOnAudio() {
        HxlLiveEERoomActivity room = enterRoom();
        LiveRoom liveRoom = room.routerViewModel.getLiveRoom();
        // The teacher joins and publishes video, which puts the teacher's tile on the main video.
        liveRoom.receiveFromCloud(LPCloud.USER_IN, teacher());
        LPMediaModel media = new LPMediaModel();
        media.user = teacher();
        media.videoOn = true;
        liveRoom.receiveFromCloud(LPCloud.MEDIA_PUBLISH, media);
        ViewGroup main = room.findViewById(R.id.main_video_container);
        await("teacher on the main video", () -> room.routerViewModel.getMainVideoItem() != null
                && "t1".equals(room.routerViewModel.getMainVideoItem().getIdentity()));

        // Publishing again with audio on as well keeps the teacher on the main video, and its view
        // stays in the main container after 200 ms of looper time.
        media.audioOn = true;
        liveRoom.receiveFromCloud(LPCloud.MEDIA_PUBLISH, media);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("t1", room.routerViewModel.getMainVideoItem().getIdentity());
        assertEquals(main, room.routerViewModel.getMainVideoItem().getView().getParent());
    }
}
