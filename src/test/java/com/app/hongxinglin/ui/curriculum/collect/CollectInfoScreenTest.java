/*
 * Runs the information-collection form end to end in Robolectric. open() starts
 * CollectInfoActivity for a form id and waits until rows or the empty layout appear; helpers then
 * reach row children by index (text input, check group, rating stars, illness picker, image
 * upload) to fill the form as a user would. Saving is checked on both sides: the activity
 * finishing with RESULT_OK, and the JSON that BackendServer recorded under "collectionAnswers",
 * found by form id through answer(). signIn runs before each test, and the refusal checks read
 * toasts and wait out the 500 ms save throttle between taps.
 */
package com.app.hongxinglin.ui.curriculum.collect;

import static com.app.hongxinglin.ui.Screens.await;
import static com.app.hongxinglin.ui.Screens.awaitText;
import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.event.AppEventBus;
import com.app.core.utils.AppUtils;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.CollectInfoActivity;
import com.app.hongxinglin.ui.curriculum.activity.CollectSuccessActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.PayActivity;
import com.app.hongxinglin.ui.curriculum.activity.PaySuccessActivity;
import com.app.hongxinglin.view.illness.IllnessSelectView;
import com.app.hongxinglin.view.ratingbar.AndRatingBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/**
 * The information-collection form started by its intent against the backend stand-in (form 3 has
 * one item of each show type): filling and saving it, the refusals, the closed and filled states.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectInfoScreenTest {
    /**
     * Written as the picked picture's file and compared byte for byte with what the server serves
     * back at the uploaded address.
     */
    private static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    @Before
    public void signIn() {
        // lastClickTime is static and outlives a test; zeroing it keeps this test's first tap from
        // falling inside the previous test's 500 ms throttle and being ignored.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
        // Token and huid are in the "user" preferences before any screen starts; commit() writes
        // them synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", "token-1").putString("huid", "H1").commit();
    }

    @Test
    public void everyItemTypeIsFilledAndSavedAndTheServerHoldsTheAnswers() throws Exception {
        CollectInfoActivity screen = open(3);
        // Titles carry a star and the item's number; the indices the helpers take are child
        // positions in contentLayout, which also counts rows that send no answer, such as the
        // section title.
        assertTrue(texts(screen).containsAll(Arrays.asList("基本信息", "*1.姓名", "*4.病症", "*12.资格证书", "保存")));

        type(screen, 1, "张三");
        type(screen, 2, "110101199001011234");
        type(screen, 3, "13800138000");
        pickIllness(screen, 0, 0);
        // Child 4 of the illness view is the free-text detail; its text is sent after '&' in the
        // illness label, as checked below.
        EditText detail = (EditText) illness(screen).getChildAt(4);
        detail.setText("血压偏高两年");
        click(group(screen, 6), 1);                       // 女
        click(group(screen, 7), 0);                       // 针灸
        click(group(screen, 7), 2);                       // 方药
        // The third option opens its own input at child 3 of the group; its text is appended to
        // the option as "其他+自由职业".
        click(group(screen, 8), 2);                       // 其他, with its input
        ((EditText) group(screen, 8).getChildAt(3)).setText("自由职业");
        click(group(screen, 9), 0);                       // 朋友推荐
        // Rating bars sit at children 1 and 3, between their labels; they are sent as index+rating
        // pairs, so 4 and 5 give "1+4,2+5".
        ViewGroup stars = body(screen, 10);
        ((AndRatingBar) stars.getChildAt(1)).setRating(4);
        ((AndRatingBar) stars.getChildAt(3)).setRating(5);
        ViewGroup matrix = body(screen, 11);
        click((ViewGroup) matrix.getChildAt(0).findViewById(R.id.check_group), 1); // 经络: 熟悉
        click((ViewGroup) matrix.getChildAt(1).findViewById(R.id.check_group), 0); // 穴位: 了解
        // Tapping the value opens an AlertDialog list; item 1 is sent as value "2" for the age
        // item and also fills userAge.
        row(screen, 12).findViewById(R.id.context).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String url = uploadPicture(screen, 13);

        // b1 is the save button; it validates first and sends only when every check passes.
        screen.binding.bottomLayout.b1.performClick();
        // Finishing is the screen's sign that the save went through; the result code is checked
        // next.
        await("saved the form", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // contactName comes from the curriculumName extra that open() passes, not from a request.
        JsonObject saved = answer(3);
        assertEquals("C101", saved.get("curriculumCode").getAsString());
        assertEquals("经络腧穴入门", saved.get("contactName").getAsString());
        Map<String, String[]> answers = new HashMap<>();
        for (JsonElement e : saved.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            answers.put(item.get("title").getAsString(), new String[]{item.get("submitValue").getAsString(), item.get("submitLable").getAsString()});
        }
        // answers is keyed by title, so two items sharing a title would collapse into one entry
        // and change this count.
        assertEquals(12, answers.size());                 // title, line and remarks are not sent
        assertEquals("张三", answers.get("姓名")[0]);
        // The value joins group and illness codes with '/'; the label joins their names the same
        // way and adds the detail after '&'.
        assertEquals("G1/D11", answers.get("病症")[0]);
        assertEquals("内科/高血压&血压偏高两年", answers.get("病症")[1]);
        assertEquals("2", answers.get("性别")[0]);
        // Multi-select values are joined with commas in option order: options 0 and 2 give "a,c".
        assertEquals("a,c", answers.get("学习方向")[0]);
        assertEquals("其他+自由职业", answers.get("从业情况")[1]);
        assertTrue(answers.get("从业情况")[0].contains("自由职业"));
        assertEquals("a+", answers.get("了解渠道")[0]);
        assertEquals("1+4,2+5", answers.get("课程期望")[0]);
        // One key per matrix row, in row order: row 0 picked its second option, row 1 its first.
        assertEquals("k2,k1", answers.get("基础掌握")[0]);
        assertEquals("经络 熟悉,穴位 了解", answers.get("基础掌握")[1]);
        assertEquals("2", answers.get("年龄段")[0]);
        assertEquals(url, answers.get("资格证书")[0]);
        // baseRecordDTO repeats name, phone, sex and age taken from the matching items.
        JsonObject base = saved.getAsJsonObject("baseRecordDTO");
        assertEquals("张三", base.get("userName").getAsString());
        assertEquals("13800138000", base.get("userPhone").getAsString());
        assertEquals("2", base.get("userSex").getAsString());
        assertEquals("2", base.get("userAge").getAsString());
        // Reads the upload back over HTTP from the recorded address, proving the server stored the
        // bytes that were picked.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(PICTURE, in.readAllBytes()));
        }
    }

    @Test
    public void aUserReachesTheFormFromTheCurriculumSavesItAndTheSuccessScreenOpensTheCurriculum() {
        // C101 has no form, so its entry stays GONE; C104 has one and shows the "填写资料" entry.
        CurriculumDetailActivity plain = curriculum(new Intent().putExtra("id", "C101"), "经络腧穴入门");
        assertEquals(View.GONE, plain.collectEntry.getVisibility());
        CurriculumDetailActivity curriculum = curriculum(new Intent().putExtra("id", "C104"), "中医问诊实训");
        assertTrue(texts(curriculum).contains("填写资料"));

        curriculum.collectEntry.performClick();
        // The form is started for a result; the captured intent is then built as a real activity
        // so the save can be checked.
        ShadowActivity.IntentForResult asked = shadowOf(curriculum).getNextStartedActivityForResult();
        assertEquals(CollectInfoActivity.class.getName(), asked.intent.getComponent().getClassName());
        CollectInfoActivity form = start(CollectInfoActivity.class, asked.intent);
        awaitText(form, "*2.手机号");
        // Form 5 has only name and phone, at rows 0 and 1.
        type(form, 0, "王五");
        type(form, 1, "13900139000");
        form.binding.bottomLayout.b1.performClick();
        await("saved the form", form::isFinishing);
        JsonObject saved = answer(5);
        assertEquals("C104", saved.get("curriculumCode").getAsString());
        assertEquals("中医问诊实训", saved.get("contactName").getAsString());
        assertEquals("王五", saved.getAsJsonObject("baseRecordDTO").get("userName").getAsString());
        assertEquals("13900139000", saved.getAsJsonObject("baseRecordDTO").get("userPhone").getAsString());

        // Handing the form's result code back is what makes the curriculum screen start the
        // success screen.
        shadowOf(curriculum).receiveResult(asked.intent, shadowOf(form).getResultCode(), null);
        // started() skips intents queued before it, such as the one that opened the form.
        CollectSuccessActivity done = start(CollectSuccessActivity.class, started(CollectSuccessActivity.class));
        assertTrue(texts(done).containsAll(Arrays.asList("信息提交成功", "去学习")));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // a tap each 500 ms
        done.binding.btnConfirm.performClick();
        // The success screen's button opens the curriculum again with the same id, C104.
        Intent opened = started(CurriculumDetailActivity.class);
        assertEquals("C104", opened.getStringExtra("id"));
        curriculum(opened, "中医问诊实训");
    }

    /** The next activity started for the screen, passing over those started before it. */
    private static Intent started(Class<?> screen) {
        // Drains the application's started-activity queue: intents before the match are consumed,
        // and a null from the empty queue ends the loop in a failure.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        throw new AssertionError("did not start " + screen.getSimpleName());
    }

    private static CurriculumDetailActivity curriculum(Intent intent, String name) {
        // Intents built with new Intent() have no component, so the class is set before the screen
        // is built.
        intent.setClass(RuntimeEnvironment.getApplication(), CurriculumDetailActivity.class);
        CurriculumDetailActivity screen = start(CurriculumDetailActivity.class, intent);
        await("showed the curriculum", () -> name.contentEquals(screen.header.getText()));
        return screen;
    }

    @Test
    public void eachRefusalShowsItsMessageAndSendsNothing() {
        CollectInfoActivity screen = open(3);
        // Counting before and comparing after makes earlier tests' records irrelevant.
        int before = BackendServer.records("collectionAnswers").size();

        // Each step fixes the last refusal and exposes the next, in the order the screen checks:
        // empty name, name under 2 characters, identity number, phone, then illness.
        refused(screen, "请填写姓名");
        type(screen, 1, "张");
        refused(screen, "姓名输入文字不能低于2位");
        type(screen, 1, "张三");
        type(screen, 2, "1101011990");
        refused(screen, "身份证号格式不正确");
        type(screen, 2, "110101199001011234");
        type(screen, 3, "1380013");
        refused(screen, "手机号码格式不正确");
        type(screen, 3, "13800138000");
        pickIllness(screen, 0, 0);
        // Child 1 adds a second illness row, left unpicked, which alone triggers the illness
        // refusal.
        illness(screen).getChildAt(1).performClick();     // a second illness, left unpicked
        refused(screen, "请选择病症");

        assertEquals(before, BackendServer.records("collectionAnswers").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aClosedFormAndAFilledFormShowTheirStateWithoutTheSaveButton() {
        // Form 2 is closed and hides both the content and save; form 4 is already filled and hides
        // save only.
        CollectInfoActivity closed = open(2);
        awaitText(closed, "信息采集已经关闭");
        assertEquals(View.GONE, closed.binding.bottomLayout.b1.getVisibility());
        assertEquals(View.GONE, closed.binding.contentLayout.getVisibility());

        CollectInfoActivity filled = open(4);
        awaitText(filled, "信息采集已填写");
        assertEquals(View.GONE, filled.binding.bottomLayout.b1.getVisibility());
    }

    @Test
    public void aFormSavedAfterPaymentClosesThePaymentScreensAndPostsEvent10() {
        // The payment screens are alive before the form opens, so needFinish has something to
        // close.
        Activity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        Activity paid = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // No curriculumName extra here; needFinish true selects the after-payment path.
        Intent intent = new Intent(app, CollectInfoActivity.class).putExtra("id", 1).putExtra("currId", "C101").putExtra("needFinish", true);
        CollectInfoActivity screen = start(CollectInfoActivity.class, intent);
        awaitText(screen, "性别");
        type(screen, 0, "李四");
        // Option 0 of the row-1 group gives userSex "1", checked at the end.
        click(group(screen, 1), 0);

        screen.binding.bottomLayout.b1.performClick();
        await("saved the form", screen::isFinishing);
        assertTrue(pay.isFinishing());
        assertTrue(paid.isFinishing());
        // integerEvents has no value until something is posted, so null is checked before reading
        // the code.
        await("posted event 10", () -> AppEventBus.getDefault().integerEvents().getValue() != null
                && AppEventBus.getDefault().integerEvents().getValue().getValue() == 10);
        assertEquals("1", answer(1).getAsJsonObject("baseRecordDTO").get("userSex").getAsString());
    }

    private static CollectInfoActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectInfoActivity.class)
                .putExtra("id", id).putExtra("currId", "C101").putExtra("curriculumName", "经络腧穴入门");
        CollectInfoActivity screen = start(CollectInfoActivity.class, intent);
        // Either rows or a visible empty layout counts as loaded, since closed and filled forms
        // show no rows.
        await("loaded the form", () -> screen.binding.contentLayout.getChildCount() > 0
                || screen.binding.emptyLayout.layoutEmpty.getVisibility() == View.VISIBLE);
        return screen;
    }

    private static View row(CollectInfoActivity screen, int index) {
        return screen.binding.contentLayout.getChildAt(index);
    }

    /** The answer views of a titled row. */
    private static ViewGroup body(CollectInfoActivity screen, int index) {
        // R.id.juge holds the answer views under a row's title.
        return row(screen, index).findViewById(R.id.juge);
    }

    private static ViewGroup group(CollectInfoActivity screen, int index) {
        return row(screen, index).findViewById(R.id.check_group);
    }

    private static IllnessSelectView illness(CollectInfoActivity screen) {
        // The illness picker is the first child of row 4's answer views; the tests assume the
        // illness item sits at row 4.
        return (IllnessSelectView) body(screen, 4).getChildAt(0);
    }

    private static void type(CollectInfoActivity screen, int index, String text) {
        ((EditText) body(screen, index).getChildAt(0)).setText(text);
    }

    private static void click(ViewGroup group, int child) {
        group.getChildAt(child).performClick();
    }

    /** Opens the picker of the illness row and picks a group, then an illness in it. */
    private static void pickIllness(CollectInfoActivity screen, int group, int illness) {
        // Child 0 of the illness view holds its rows; the first row's first child is the text that
        // opens the picker.
        ViewGroup rows = (ViewGroup) illness(screen).getChildAt(0);
        TextView picker = (TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        picker.performClick();
        // The picker is a dialog, found as the latest shown one; both clicks go to the same
        // ListView, first choosing a group, then an illness in it.
        await("opened the illness picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Depth-first search of the dialog's views; the first ListView found is used, and null
        // means none.
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        list.performItemClick(null, group, 0);
        list.performItemClick(null, illness, 0);
        // The picker text is empty until an illness is chosen.
        assertTrue(picker.getText().length() > 0);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a picture for the image row as the system picker answers; returns its served address. */
    private static String uploadPicture(CollectInfoActivity screen, int index) throws Exception {
        ViewGroup body = body(screen, index);
        // Child 1 is the add button; it starts ACTION_GET_CONTENT for a result, which is answered
        // below as the system picker would.
        body.getChildAt(1).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        File picture = File.createTempFile("cert", ".jpg");
        Files.write(picture.toPath(), PICTURE);
        // A file Uri of the temporary picture stands as the picker's answer.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ViewGroup shown = (ViewGroup) body.getChildAt(0);
        // Child 0 shows one thumbnail once the upload has finished.
        await("uploaded the picture", () -> shown.getChildCount() == 1);
        JsonArray files = BackendServer.records("files");
        // The last recorded file is this upload; busiName must be "19".
        JsonObject stored = files.get(files.size() - 1).getAsJsonObject();
        assertEquals("19", stored.get("busiName").getAsString());
        return stored.get("url").getAsString();
    }

    private static void refused(CollectInfoActivity screen, String message) {
        screen.binding.bottomLayout.b1.performClick();
        // Polls the latest toast until it shows exactly this message.
        await("showed " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // the save button takes one tap each 500 ms
    }

    private static JsonObject answer(int id) {
        // Returns the first recorded answer with this form id, or fails if the server has none.
        for (JsonElement e : BackendServer.records("collectionAnswers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no answer to form " + id);
    }
}
