package com.app.hongxinglin.ui.main;

import static com.app.hongxinglin.ui.Screens.awaitText;
import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.app.hongxinglin.ui.curriculum.activity.SearchSecondActivity;
import com.app.hongxinglin.ui.webview.UriDispatchActivity;
import com.ixrazo.baijiayun.live.ui.base.widget.HxlClickSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The home screen and the screens it opens, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void searchShowsTheCurriculaWhoseNamesHoldTheWordsOrThatNoneWasFound() {
        SearchSecondActivity search = start(SearchSecondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchSecondActivity.class));
        search.etSearch.setText("推拿");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "推拿手法精讲");
        List<String> shown = texts(search);
        assertFalse(shown.contains("经络腧穴入门"));
        assertFalse(shown.contains("没有找到相关课程"));

        search.etSearch.setText("不存在的课");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitText(search, "没有找到相关课程");
        assertTrue(texts(search.recyclerView).isEmpty());
    }

    @Test
    public void aLinkInTheLiveChatOpensThroughTheDispatchRoute() throws ClassNotFoundException {
        // ARouter keeps the application it was first set up with; each test has its own
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        new HxlClickSpan(0, "https://m.hxl.example/notice/1").onClick(new View(RuntimeEnvironment.getApplication()));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UriDispatchActivity.class.getName(), started.getComponent().getClassName());
        UriDispatchActivity dispatch = Robolectric.buildActivity(UriDispatchActivity.class, started).setup().get();
        Intent view = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://m.hxl.example/notice/1"), view.getData());
        assertTrue(dispatch.isFinishing());
    }
}
