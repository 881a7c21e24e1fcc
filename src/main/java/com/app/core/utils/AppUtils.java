package com.app.core.utils;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.app.hongxinglin.ui.adapter.MultiTypeAdapter;

import java.util.List;
import java.util.Map;

/**
 * Setting up a list on a RecyclerView, and telling a second tap too soon after the last one.
 */
public class AppUtils {
    private static final long FAST_CLICK_MS = 500;
    /**
     * Shared by every caller, so a tap anywhere within 500 ms of the last accepted one counts as
     * fast.
     */
    private static long lastClickTime;

    /** Shows items on the view, each drawn by the item type registered for its class. */
    public static MultiTypeAdapter createAdapter(RecyclerView recyclerView, List items, Map itemTypes, RecyclerView.LayoutManager layoutManager) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(items, itemTypes);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /** True when called again within 500 ms of the last call that returned false. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected calls don't move lastClickTime: calls at 1000, 1300 and 1600 ms give false,
        // true, false.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
