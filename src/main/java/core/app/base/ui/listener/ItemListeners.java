/*
 * Static no-op versions of OnItemClickListener's events, each taking the listener first and then
 * the event's arguments. Every body is empty, so a call has no effect and the listener is never
 * touched. The private constructor keeps the class from being instantiated.
 */
package core.app.base.ui.listener;

import android.view.View;

import com.app.common.ui.listener.OnItemClickListener;

/**
 * The bodies of OnItemClickListener's events that a screen does not take: they do nothing.
 */
public final class ItemListeners {
    private ItemListeners() {
    }

    public static void onItemClick(OnItemClickListener listener, int position) {
    }

    public static void onItemViewClick(OnItemClickListener listener, View view, Object item, int position) {
    }

    public static void onItemTypeClick(OnItemClickListener listener, Object item, int position, int type) {
    }

    /**
     * checked is a boxed Boolean that is never read, so null is accepted.
     */
    public static void onItemCheckClick(OnItemClickListener listener, Object item, int position, int type, Boolean checked) {
    }

    public static void onItemDeleteClick(OnItemClickListener listener, int position) {
    }

    public static void onLongClick(OnItemClickListener listener, int position) {
    }

    public static void onBack(OnItemClickListener listener) {
    }

    public static void onNext(OnItemClickListener listener) {
    }

    public static void onPlay(OnItemClickListener listener, View view, Object item, int position, int type) {
    }
}
