/*
 * Launches MainActivity through the launcher intent and checks, in Robolectric, the home sections,
 * banner, pull-to-refresh, event-driven reloads, the guide overlay, search and link dispatch.
 * launch() checks the launcher resolves to MainActivity, points UrlConfig at BackendServer and
 * keeps each controller so closeHomeScreens can destroy the screens after the test. Tests needing
 * other answers switch UrlConfig to an Answers server, which records each request as method and
 * path and replies with a preset body or a success carrying null data. Helpers find views by text,
 * climb to a clickable parent, or pull the refresh layout with looper time advanced around it.
 */
package com.app.hongxinglin.ui.main;

import static com.app.hongxinglin.ui.Screens.await;
import static com.app.hongxinglin.ui.Screens.awaitText;
import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.event.AppEventBus;
import com.app.core.event.EventMessage;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.activity.CurriculumDetailActivity;
import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.curriculum.activity.SystemClassDetailActivity;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.ixrazo.baijiayun.live.ui.base.widget.HxlClickSpan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.common.util.StudyRecordUtils;
import app.core.common.util.TimeUtils;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The home screen as the launcher starts it, and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Keys use the Answers format: method, a space, then the path without its leading slash.
     */
    private static final String ADVERTS = "GET adver-core/advert/getAdvertList";
    /**
     * Six request keys; every full home load or reload must ask for each.
     */
    private static final List<String> SECTIONS = asList(ADVERTS, "GET curriculum/curriculum/getCurriculumTypes",
            "GET curriculum/studyCore/getStudyRecords", "GET curriculum/curriculum/getCurriculumList",
            "GET curriculum/curriculum/getLatelyLive", "GET curriculum/curriculum/getHomeRecommend");

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every home screen started, kept for teardown.
     */
    private final List<ActivityController<MainActivity>> launched = new ArrayList<>();

    private MainActivity launch() throws IOException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher intent through the manifest, so the test fails if another activity
        // takes that role.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        UrlConfig.setBaseUrl(BackendServer.start());
        // setup() creates, starts and resumes the screen; its controller is kept so the screen can
        // be destroyed after the test.
        launched.add(Robolectric.buildActivity(MainActivity.class, main).setup());
        return launched.get(launched.size() - 1).get();
    }

    /** The event bus outlives a test: the home screens started stop observing it. */
    @After
    public void closeHomeScreens() {
        // Lifecycle order pause, stop, destroy, so the screens stop observing the shared event
        // bus.
        for (ActivityController<MainActivity> home : launched) home.pause().stop().destroy();
    }

    @Test
    public void launcherShowsEachSectionsSeededItemsACourseTapOpensItsCurriculumAndALessonStudiedIsTheLastStudy() throws IOException {
        MainActivity home = launch();
        awaitText(home, "体系好课");
        assertTrue(texts(home).containsAll(asList("搜索课程", "中医基础", "经络腧穴 · 针灸推拿", "最近学习", "上次学到：手太阴肺经",
                "艾灸养生十讲", "抢购价 ¥9.90", "足阳明胃经精讲", "名师推荐", "常用穴位定位")));
        Banner banner = home.findViewById(R.id.banner_alias);
        await("showed the adverts", () -> banner.getRealCount() == 3 && banner.isShown());
        assertEquals("经络腧穴入门", home.findViewById(R.id.img).getContentDescription());

        // The course row opens CurriculumDetailActivity with id C102.
        clickRowOf(home, "常用穴位定位");
        Intent curriculum = shadowOf(home).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), curriculum.getComponent().getClassName());
        assertEquals("C102", curriculum.getStringExtra("id"));

        home.findViewById(R.id.search_bar).performClick();
        assertEquals(SearchSecondActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a lesson studied now (as the video lesson reports it) is the last study
        StudyRecordUtils.reportStudyRecord("K3011", "C301", "针灸学总论", TimeUtils.getCurrentTime2(), 30);
        await("showed the lesson just studied", () -> texts(home).containsAll(asList("针灸学总论", "上次学到：针灸的起源")));
    }

    @Test
    public void aBannerClickOpensWhatItsAdvertTypeNames() throws IOException {
        MainActivity home = launch();
        Banner banner = home.findViewById(R.id.banner_alias);
        await("showed the adverts", () -> banner.getRealCount() == 3);

        // Advert position 1 opens the category list (sourceId 11, source 1), position 2 the system
        // class C103, and position 0 a link through UriDispatchActivity.
        Intent list = clickAdvert(home, banner, 1);
        assertEquals(ClassifyListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(11, list.getIntExtra("sourceId", 0));
        assertEquals(1, list.getIntExtra("source", 0));

        Intent system = clickAdvert(home, banner, 2);
        assertEquals(SystemClassDetailActivity.class.getName(), system.getComponent().getClassName());
        assertEquals("C103", system.getStringExtra("id"));

        Intent link = clickAdvert(home, banner, 0);
        assertEquals(UriDispatchActivity.class.getName(), link.getComponent().getClassName());
        UriDispatchActivity dispatch = Robolectric.buildActivity(UriDispatchActivity.class, link).setup().get();
        Intent view = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://m.hxl.example/activity/spring"), view.getData());
        assertTrue(dispatch.isFinishing());

        // a link that no app on the device opens closes the screen too
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Reuses the link intent with only its url extra replaced.
        link.putExtra("url", "hxlunknown://spring");
        assertTrue(Robolectric.buildActivity(UriDispatchActivity.class, link).setup().get().isFinishing());
    }

    @Test
    public void pullToRefreshAsksEverySectionAgainAndShowsTheNewAnswers() throws IOException {
        MainActivity home = launch();
        awaitText(home, "名师推荐");
        // Only the recommend request gets a new label; the other sections get null data, so their
        // old items go away.
        Answers backend = new Answers();
        backend.answers.put("GET curriculum/curriculum/getHomeRecommend",
                "{\"code\":200,\"msg\":\"success\",\"data\":{\"labelRecommentData\":[{\"sourceName\":\"新课速递\"}]}}");
        // Switched after launch, so only the refresh's requests reach Answers.
        UrlConfig.setBaseUrl(backend.url);

        pull(home);
        await("asked every section", () -> backend.asked.containsAll(SECTIONS));
        awaitText(home, "新课速递");
        assertFalse(texts(home).contains("名师推荐"));
        assertFalse(texts(home).contains("艾灸养生十讲"));
    }

    @Test
    public void anEmptyOrFailedAdvertLoadHidesTheBannerAndTheNextAdvertsShowItAgain() throws IOException {
        MainActivity home = launch();
        Banner banner = home.findViewById(R.id.banner_alias);
        await("showed the adverts", () -> banner.getRealCount() == 3 && banner.isShown());
        Answers backend = new Answers();
        UrlConfig.setBaseUrl(backend.url);

        // Cycles through an empty list, the real server, code 500, the real server again, then no
        // server: each failure hides the banner and each real load shows it.
        backend.answers.put(ADVERTS, "{\"code\":200,\"msg\":\"success\",\"data\":{\"list\":[]}}");
        pull(home);
        await("hid the empty banner", () -> !banner.isShown());

        UrlConfig.setBaseUrl(BackendServer.start());
        pull(home);
        await("showed the banner again", banner::isShown);

        UrlConfig.setBaseUrl(backend.url);
        backend.answers.put(ADVERTS, "{\"code\":500,\"msg\":\"广告服务异常\",\"data\":null}");
        pull(home);
        await("hid the banner on an error code", () -> !banner.isShown());

        UrlConfig.setBaseUrl(BackendServer.start());
        pull(home);
        await("showed the banner again", banner::isShown);
        // Nothing listens on port 1 of the loopback address, so the request fails at connection.
        UrlConfig.setBaseUrl("http://127.0.0.1:1/");
        pull(home);
        await("hid the banner when the server is not there", () -> !banner.isShown());
    }

    @Test
    public void aStudyRecordIsReportedAndNearStudyReloadsCodes100And10ReloadTheLabels() throws IOException {
        // Answers is in place before the launch, so every startup request is recorded.
        Answers backend = new Answers();
        UrlConfig.setBaseUrl(backend.url);
        // Built directly, without launch(), but kept in launched so teardown destroys it.
        launched.add(Robolectric.buildActivity(MainActivity.class).setup());
        // the seven sections, the banner and the advert asking the same path
        await("asked every section", () -> backend.asked.size() == 7 && backend.asked.containsAll(SECTIONS));
        backend.asked.clear();

        StudyRecordParams record = new StudyRecordParams();
        record.setCurriculumCode("C101");
        // A StudyRecordParams event sends the record, then reloads near study; equals checks that
        // order and that nothing else was asked.
        AppEventBus.getDefault().post(new EventMessage(record));
        await("reloaded near study", () -> backend.asked.equals(asList("POST curriculum/studyCore/addStudyRecord",
                "GET curriculum/studyCore/getStudyRecords")));

        backend.asked.clear();
        // Code 7 is expected to ask nothing; codes 100 and 10 each reload the labels once.
        AppEventBus.getDefault().post(new EventMessage(7));
        AppEventBus.getDefault().post(new EventMessage(100));
        AppEventBus.getDefault().post(new EventMessage(10));
        await("reloaded the labels twice", () -> backend.asked.equals(asList("GET curriculum/curriculum/getHomeRecommend",
                "GET curriculum/curriculum/getHomeRecommend")));
    }

    @Test
    public void aSignedInUserSeesTheHomeGuidePageByPageAndBackStaysOnIt() throws IOException {
        // A token in the "user" preferences makes the guide appear on launch.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "T1").commit();
        MainActivity home = launch();
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        awaitText(home, "最近学习");
        // Three tips in order: for each, back must neither dismiss the guide nor finish the
        // screen, and a click on the overlay moves to the next tip.
        for (String tip : asList("最近学习的课程在这里，点一下接着学", "搜索想学的课程", "下拉刷新首页的内容")) {
            await("showed " + tip, () -> texts(decor).contains(tip));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(home.isFinishing());
            // The guide overlay is the last child added to the decor view.
            decor.getChildAt(decor.getChildCount() - 1).performClick();
        }
        // Lets the overlay's removal after the last tip run before checking it is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(decor).contains("下拉刷新首页的内容"));
    }

    @Test
    public void searchShowsTheCurriculaWhoseNamesHoldTheWordsOrThatNoneWasFound() {
        SearchSecondActivity search = start(SearchSecondActivity.class, new Intent(app, SearchSecondActivity.class));
        search.etSearch.setText("推拿");
        // IME_ACTION_SEARCH starts the search, as the keyboard's search key would.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "推拿手法精讲");
        List<String> shown = texts(search);
        assertFalse(shown.contains("经络腧穴入门"));
        assertFalse(shown.contains("没有找到相关课程"));
        clickRowOf(search, "推拿手法精讲");
        Intent curriculum = shadowOf(search).getNextStartedActivity();
        assertEquals(CurriculumDetailActivity.class.getName(), curriculum.getComponent().getClassName());
        assertEquals("C202", curriculum.getStringExtra("id"));

        search.etSearch.setText("不存在的课");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "没有找到相关课程");
        // With nothing found, the result list shows no text at all and only the message remains.
        assertTrue(texts(search.recyclerView).isEmpty());
    }

    @Test
    public void aLinkInTheLiveChatOpensThroughTheDispatchRoute() throws ClassNotFoundException {
        // ARouter keeps the application it was first set up with; each test has its own
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        // The span's onClick with a web address is expected to route to UriDispatchActivity, which
        // opens the address with ACTION_VIEW and finishes.
        new HxlClickSpan(0, "https://m.hxl.example/notice/1").onClick(new View(app));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UriDispatchActivity.class.getName(), started.getComponent().getClassName());
        UriDispatchActivity dispatch = Robolectric.buildActivity(UriDispatchActivity.class, started).setup().get();
        Intent view = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://m.hxl.example/notice/1"), view.getData());
        assertTrue(dispatch.isFinishing());
    }

    /** Pulls the home screen down to refresh, and lets the refresh end. */
    private static void pull(MainActivity home) {
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        // Two seconds first so an earlier refresh has ended before autoRefresh, then one more so
        // this refresh ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Shows the banner's advert at that position and clicks it: the screen it started. */
    private static Intent clickAdvert(MainActivity home, Banner banner, int position) {
        // Pager index position + 1 shows the advert at that position; index 0 is not the first
        // advert.
        banner.setCurrentItem(position + 1, false);
        // Called only for its layout pass, so the pager creates the page views searched below.
        texts(home);
        // ViewPager2 keeps its pages in a RecyclerView, its first child.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            // Only the page whose adapter position equals the current item is clicked, so
            // neighbouring pages stay untouched.
            if (pages.getChildAdapterPosition(pages.getChildAt(i)) == banner.getCurrentItem()) pages.getChildAt(i).performClick();
        }
        return shadowOf(home).getNextStartedActivity();
    }

    /** Clicks the row that shows the text. */
    private static void clickRowOf(android.app.Activity screen, String text) {
        // Layout pass first, so rows below the fold exist and can be found.
        texts(screen);
        View view = find(screen.findViewById(android.R.id.content), text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String text) {
        // Exact full-text match; the first view found in depth-first order is used.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A backend that answers each request with the answer set for it (success without data otherwise) and keeps what was asked. */
    private static final class Answers {
        /**
         * Synchronized because the server's handler thread adds while the test thread reads and
         * clears.
         */
        final List<String> asked = Collections.synchronizedList(new ArrayList<>());
        /**
         * Concurrent, since the test sets answers while the handler may be reading them.
         */
        final Map<String, String> answers = new ConcurrentHashMap<>();
        final String url;

        Answers() throws IOException {
            // Port 0 lets the system pick a free port on the loopback address.
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                // Key is the method and the path without its leading slash; the query string is
                // left out.
                String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(1);
                asked.add(request);
                // Unset requests get a success with null data, which leaves that section empty.
                byte[] body = answers.getOrDefault(request, "{\"code\":200,\"msg\":\"success\",\"data\":null}").getBytes(UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                // The body length is known beforehand, so it is sent as a fixed length.
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
            // Built from the port actually bound, since port 0 was requested.
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
    }
}
