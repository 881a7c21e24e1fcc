/*
 * Drives the course screens in Robolectric: each test builds an activity from the intent a user's
 * path would give it, waits until the backend's answers reach its views, then checks lists, texts
 * and the intents the screen starts. setUp points UrlConfig and the web base URL at a freshly
 * started BackendServer before every test. The private await delegates to Screens.await, which
 * idles the main looper up to 500 times with 10 ms sleeps between checks. layOut forces a measure
 * and layout pass so RecyclerViews create the view holders that clicks and child lookups need.
 */
package com.app.hongxinglin.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.Screens;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.ImgTxtContentActivity;
import com.app.hongxinglin.ui.curriculum.activity.VideoContentActivity;
import com.app.core.event.AppEventBus;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.google.gson.Gson;
import com.ixrazo.baijiayun.live.ui.base.HxlRoomCartAdapter;
import com.ixrazo.baijiayun.live.ui.base.entity.HxlRoomCartItemModel;
import com.app.hongxinglin.ui.user.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.core.config.AppConfig;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The course screens as a user reaches them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    /**
     * Runs before each test and before any screen is built, so the requests a screen sends during
     * setup() go to the backend server; the web base URL copies the same address.
     */
    @Before
    public void setUp() throws Exception {
        UrlConfig.setBaseUrl(BackendServer.start());
        AppConfig.setWebBaseUrl(UrlConfig.getBaseUrl());
    }

    @Test
    public void categoryListPagesOnAndItsCourseTypeFilterReloads() {
        // sourceId 12 with source 1 is the category the assertions below expect: a first page of
        // 10 courses, then 3 more on page 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class)
                .putExtra("sourceId", 12).putExtra("source", 1);
        ClassifyListActivity activity = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 10);

        // Index 9 is the tenth and last loaded row; idling three seconds lets the smooth scroll
        // run so reaching the end asks for the next page.
        list.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> list.getAdapter().getItemCount() == 13);
        // One load-more gives 10 + 3 = 13 rows and page 2, and the new rows are appended, so row 0
        // is still the first page's first course.
        assertEquals(2, activity.page);
        assertEquals("针灸推拿基础", ((CurriculumInfosBean) activity.dataList.get(0)).getCurriculumName());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_3).performClick();
        // The course-type filter opens as a PopupWindow, which is not under the activity's views,
        // so it is read from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup's list gets no layout pass of its own here, so without this
        // findViewHolderForAdapterPosition would return null.
        layOut(types);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Type position 3 renames the header and reloads: the list drops to one matching course
        // and paging starts again at page 1.
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("系统学习", ((TextView) activity.findViewById(R.id.tv_type_name)).getText().toString());
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, activity.page);
        assertEquals("推拿手法精讲", ((CurriculumInfosBean) activity.dataList.get(0)).getCurriculumName());
    }

    @Test
    public void myEvaluationShowsTheCourseAndMyMessages() {
        // Stores token and huid in the "user" preferences before the screen starts; commit()
        // writes synchronously, so the values are there when the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("token", "token-1").putString("huid", "H1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnMyEvaluateActivity.class).putExtra("code", "C101");
        ColumnMyEvaluateActivity activity = Robolectric.buildActivity(ColumnMyEvaluateActivity.class, intent).setup().get();
        await(() -> "经络腧穴入门".contentEquals(activity.binding.tvCurriculum.getText()));
        // The messages list lives in the discuss fragment's view, so it is looked up through the
        // fragment rather than the activity.
        RecyclerView messages = activity.discussFragment.getView().findViewById(R.id.recyclerView);
        await(() -> messages.getAdapter().getItemCount() == 1);
        // Laid out so that getChildAt(0) below returns the bound first message row instead of
        // null.
        layOut(messages);
        assertEquals("课程内容扎实，推荐", ((TextView) messages.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void orderRouteOpensTheOrderScreen() {
        // A bare Activity hosts the ARouter navigation; the intent it starts is then read back
        // from the application shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/hxl/app/order").withString("orderNo", "D20240001").navigation(host);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());

        // Building OrderActivity from the captured intent carries the orderNo extra through, as
        // the route passed it.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        TextView text = order.findViewById(R.id.tv_order);
        // startsWith, because the order text continues after the number.
        await(() -> text.getText().toString().startsWith("订单号：D20240001"));
        TextView coupons = order.findViewById(R.id.tv_coupon);
        await(() -> "可用优惠券：1张".contentEquals(coupons.getText()));
    }

    @Test
    public void curriculumOpensItsVideoAndImageTextLessons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriculumDetailActivity.class).putExtra("id", "C301");
        CurriculumDetailActivity activity = Robolectric.buildActivity(CurriculumDetailActivity.class, intent).setup().get();
        await(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("针灸学总论", activity.header.getText().toString());
        // Without this layout pass the adapter has no view holders, and the two clicks below would
        // have nothing to click.
        layOut(activity.recyclerView);

        // Row 0 is a video lesson and starts VideoContentActivity with its content code; row 1 is
        // an image-text lesson and passes the curriculum code instead.
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoContentActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("K3011", video.getStringExtra("contentCode"));

        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent imageText = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImgTxtContentActivity.class.getName(), imageText.getComponent().getClassName());
        assertEquals("C301", imageText.getStringExtra("curriculumCode"));
    }

    @Test
    public void videoLessonPlaysAndReportsItsRecord() {
        List<StudyRecordParams> records = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoContentActivity.class)
                .putExtra("contentCode", "K3011").putExtra("curriculumCode", "C301");
        VideoContentActivity activity = Robolectric.buildActivity(VideoContentActivity.class, intent).setup().get();
        // The observer uses the activity as owner, which setup() has already resumed, so posts
        // made while the lesson plays are collected into records.
        AppEventBus.getDefault().studyRecordEvents().observe(activity, message -> records.add(message.getParams()));
        await(() -> "针灸的起源".contentEquals(activity.binding.tvContent.getText()));
        // Each poll also advances the main looper by one second, so the player's clock moves until
        // it reports at least 5 seconds.
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return activity.binding.player.getNowTime() >= 5;
        });

        // Clicking the player is expected to post exactly one record, whose lastPlaySecond equals
        // the player's time when read after the click.
        activity.binding.player.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, records.size());
        assertEquals("K3011", records.get(0).getContentCode());
        assertEquals("C301", records.get(0).getCurriculumCode());
        assertEquals(activity.binding.player.getNowTime(), records.get(0).getLastPlaySecond());
    }

    @Test
    public void imageTextLessonShowsItsContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgTxtContentActivity.class)
                .putExtra("contentCode", "K3012").putExtra("curriculumCode", "C301");
        ImgTxtContentActivity activity = Robolectric.buildActivity(ImgTxtContentActivity.class, intent).setup().get();
        // Two rows are expected: a title row, then a row holding a WebView loaded with the lesson
        // page.
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        await(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        assertEquals("腧穴总论", ((TextView) rows.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        WebView page = rows.getChildAt(1).findViewById(R.id.web_view);
        // The Robolectric WebView shadow records the URL the row loaded, so the page address is
        // checked without rendering.
        assertEquals("https://web.example/k3012.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void courseCardInTheLiveRoomOpensTheCurriculumThroughItsRoute() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is used outside any screen: one item parsed by Gson, a view holder of type 0
        // created on a throwaway RecyclerView, then bound.
        HxlRoomCartAdapter adapter = new HxlRoomCartAdapter();
        adapter.onBindData(Collections.singletonList(new Gson().fromJson(
                "{\"curriculumCode\": \"C301\", \"curriculumName\": \"针灸学总论\", \"curriculumCover\": \"https://img.example/c301.png\", \"sellPrice\": 199}", HxlRoomCartItemModel.class)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        HxlRoomCartAdapter.BuyCurriculumHolder card = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(card, 0);
        // Clicking the card should start CurriculumDetailActivity through its route; rebuilding
        // that intent proves it carries code C301, since the header shows that course's name.
        card.itemView.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), started.getComponent().getClassName());
        CurriculumDetailActivity curriculum = Robolectric.buildActivity(CurriculumDetailActivity.class, started).setup().get();
        await(() -> "针灸学总论".contentEquals(curriculum.header.getText()));
    }

    /**
     * Width is exactly 480 and height at most 4000, so the view takes its own measured height and
     * lays out every child that fits.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** Lets requests run and the main looper deliver until the condition holds. */
    private static void await(BooleanSupplier condition) {
        // A fixed label, since these callers give no description of what they wait for.
        Screens.await("the condition", condition);
    }
}
