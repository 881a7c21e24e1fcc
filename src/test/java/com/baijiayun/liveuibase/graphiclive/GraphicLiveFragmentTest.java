/*
 * Tests seed LPCloud.room(roomId).graphicPosts, create a plain FragmentActivity and bind a
 * student's room to it with LiveRooms.enter and router. They then add GraphicLiveFragment to the
 * content view and inspect its RecyclerView, refresh layout or child fragments after idling the
 * main looper. Paging is driven by calling the panel's load-more listener directly through pullUp.
 */
package com.baijiayun.liveuibase.graphiclive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.liveuibase.LiveRooms;
import com.baijiayun.liveuibase.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Image-text live: the panel opens on the newest page of the host's posts, loading more walks back
 * page by page, and the oldest page ends the paging.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphicLiveFragmentTest {

    /** The user pulls the list up to load more. */
    private static void pullUp(SmartRefreshLayout refreshLayout) throws ReflectiveOperationException {
        // Reads the library's private listener field by name and calls the listener the panel
        // registered, then idles so the load result reaches the list.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(refreshLayout)).onLoadMore(refreshLayout);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingMoreWalksBackToTheOldestPage() throws ReflectiveOperationException {
        long roomId = 91002;
        // With page size N there are N + 5 posts. The panel first shows 5, one pull shows all N +
        // 5, and a second pull finds nothing older.
        int posts = LPWebServer.GRAPHIC_PAGE_SIZE + 5;
        for (int i = 0; i < posts; i++) {
            LPGraphicLiveContentModel post = new LPGraphicLiveContentModel();
            post.graphicId = "g" + i;
            post.content = "<p>post " + i + "</p>";
            post.createTime = String.format("2024-05-01 10:%02d:00", i);
            // Inserting at index 0 leaves the last post made, with the latest createTime, at
            // graphicPosts.get(0).
            LPCloud.room(roomId).graphicPosts.add(0, post);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRooms.router(activity, LiveRooms.enter(activity, roomId, "s1", LPConstants.LPUserType.Student));

        GraphicLiveFragment panel = new GraphicLiveFragment();
        // commitNow attaches the panel at once, so its view can be read after idling.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = panel.requireView().findViewById(R.id.graphic_content_recycler);
        assertEquals(5, list.getAdapter().getItemCount());

        SmartRefreshLayout refreshLayout = panel.requireView().findViewById(R.id.smart_refresh_layout);
        // Keeps the newest post's model and text from before loading more, so a later load cannot
        // have replaced that text unnoticed.
        LPGraphicLiveContentModel newest = LPCloud.room(roomId).graphicPosts.get(0);
        String shown = newest.content;
        pullUp(refreshLayout);
        assertEquals(posts, list.getAdapter().getItemCount());
        assertEquals(shown, newest.content);                   // a post already shown keeps its text

        pullUp(refreshLayout);
        assertEquals(posts, list.getAdapter().getItemCount());
        // The second pull adds no items and shows the no-more toast instead.
        assertEquals("无法加载更多", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureOpenedFromAPostStaysOpenOnItWhenTheScreenIsRebuilt() {
        long roomId = 91003;
        LPGraphicLiveContentModel post = new LPGraphicLiveContentModel();
        post.graphicId = "pictures";
        post.content = "<p>pictures</p>";
        post.createTime = "2024-05-01 11:00:00";
        // Two pictures, so the watcher's pager should hold 2 pages.
        post.imageUrls = Arrays.asList("https://img.example/a.png", "https://img.example/b.png");
        LPCloud.room(roomId).graphicPosts.add(post);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        LiveRooms.router(activity, LiveRooms.enter(activity, roomId, "s1", LPConstants.LPUserType.Student));
        GraphicLiveFragment panel = new GraphicLiveFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel, "panel").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = panel.requireView().findViewById(R.id.graphic_content_recycler);
        // Measuring and laying out the list makes it create row views. Without that, getChildAt(0)
        // has no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        FlexboxLayout pictures = list.getChildAt(0).findViewById(R.id.flexbox_layout);
        // Clicks the second picture, index 1, which opens the PictureWatcherFragment.
        pictures.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Destroys and rebuilds the activity. The panel is found again by its "panel" tag, and the
        // watcher is found in the panel's child manager, still on page 1 of 2.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        GraphicLiveFragment rebuilt = (GraphicLiveFragment) controller.get().getSupportFragmentManager().findFragmentByTag("panel");
        PictureWatcherFragment watcher = (PictureWatcherFragment) rebuilt.getChildFragmentManager().findFragmentByTag("PictureWatcherFragment");
        ViewPager pager = watcher.requireView().findViewById(R.id.picture_view_page);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
