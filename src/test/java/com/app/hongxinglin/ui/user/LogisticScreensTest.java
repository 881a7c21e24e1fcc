/*
 * Drives the two logistics screens under Robolectric, each started from an intent and then pumped
 * with await until an expected text appears. The first test starts LogisticFindedActivity through
 * startWithPhone. It checks the shipment list and the first shipment's tracking, then clicks the
 * second shipment and the refresh button. The second test uses a phone with no shipments, and the
 * third opens LogisticsActivity for one order. Lists are compared through the texts helper, so
 * every assertion depends on row order as well as content.
 */
package com.app.hongxinglin.ui.user;

import static com.app.hongxinglin.ui.Screens.await;
import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.user.activity.LogisticFindedActivity;
import com.app.hongxinglin.ui.user.activity.LogisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The logistics screens started by their intents against the backend stand-in: the shipments of a
 * phone with the tracking of the chosen one, and the rows of an order followed by its tracking.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticScreensTest {

    @Test
    public void shipmentsOfAPhoneWithTheTrackingOfTheChosenOne() {
        // A bare host activity exists only to call startWithPhone; Robolectric records the
        // launched intent instead of starting it, and getNextStartedActivity hands that intent to
        // start.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LogisticFindedActivity.startWithPhone(host, "13800000001");
        LogisticFindedActivity screen = start(LogisticFindedActivity.class, shadowOf(host).getNextStartedActivity());

        // Awaiting the tracking text first ensures both lists have loaded before the exact
        // comparisons. The shipment list is two rows of two texts each, plus a list-end row.
        await("showed the tracking", () -> texts(screen.recyclerViewLogistic).contains("快件已签收"));
        assertEquals(Arrays.asList("张三 13800000001", "申通快递 ST0001", "张三 13800000001", "圆通速递 YT0002", "没有更多了"),
                texts(screen.recyclerView));
        // Only the first four texts are compared; the rest of the tracking list is covered only by
        // the awaited contains check.
        assertEquals(Arrays.asList("订单号：D20240001", "申通快递 ST0001", "快件已揽收", "2024-03-01 09:00"),
                texts(screen.recyclerViewLogistic).subList(0, 4));
        // The colour is compared as the ARGB int that getCurrentTextColor returns, so changing
        // that row's styling breaks this line.
        assertEquals(0xFF335DFF, ((android.widget.TextView) screen.recyclerViewLogistic.getChildAt(1).findViewById(R.id.txt_context)).getCurrentTextColor());

        // the second shipment has no tracking yet: its header over the empty state
        screen.recyclerView.getChildAt(1).performClick();
        // The click shows a querying dialog at once, so it is captured as the latest dialog here,
        // before awaiting; it must close once the result is shown.
        Dialog querying = ShadowDialog.getLatestDialog();
        assertEquals("正在查询", ((android.widget.TextView) querying.findViewById(R.id.tv_content)).getText().toString());
        await("showed the second shipment", () -> texts(screen.recyclerViewLogistic).contains("圆通速递 YT0002"));
        await("closed the query's dialog", () -> !querying.isShowing());
        // With no tracking entries, the list is the header's two texts plus the empty-state text,
        // nothing more.
        assertEquals(Arrays.asList("订单号：D20240002", "圆通速递 YT0002", "暂无物流记录"), texts(screen.recyclerViewLogistic));
        // The clicked row stays selected, marking which shipment the tracking list belongs to.
        assertEquals(true, screen.recyclerView.getChildAt(1).isSelected());

        // refresh spins until the chosen one's tracking comes back again
        screen.findViewById(R.id.frame_refresh).performClick();
        // The refresh animation is attached to the image as soon as the click is handled.
        assertEquals(screen.refreshAnimation, screen.imgRefresh.getAnimation());
        // Animation.cancel sets the start time to Long.MIN_VALUE, so this waits until the screen
        // cancels the spinner after the reload.
        await("stopped the spinner", () -> screen.refreshAnimation.getStartTime() == Long.MIN_VALUE);
    }

    @Test
    public void aPhoneWithoutShipmentsShowsOnlyTheListEnd() {
        // The phone goes straight into the phone extra, without startWithPhone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticFindedActivity.class).putExtra("phone", "13900000000");
        LogisticFindedActivity screen = start(LogisticFindedActivity.class, intent);
        await("showed the list end", () -> texts(screen.recyclerView).contains("没有更多了"));
        // The only item is the list-end entry, and no shipment is selected.
        assertEquals(1, screen.logisticList.size());
        assertNull(screen.selectedLogistic);
    }

    @Test
    public void orderRowsThenItsTracking() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderNo", "D20240001");
        LogisticsActivity screen = start(LogisticsActivity.class, intent);
        await("showed the tracking", () -> texts(screen.recyclerView).contains("快件已签收"));
        // Product row texts come first, then the tracking header and its entries, all in one
        // RecyclerView.
        assertEquals(Arrays.asList("经络腧穴挂图", "¥199.0 x1", "订单号：D20240001", "申通快递 ST0001",
                "快件已揽收", "2024-03-01 09:00", "快件已签收", "2024-03-02 14:30"), texts(screen.recyclerView));
        // The title is checked after loading, as the screen shows it.
        assertEquals("物流信息", screen.getTitle());
    }
}
