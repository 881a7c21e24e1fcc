package com.app.common.ui.listener;

import android.view.View;

import core.app.base.ui.listener.ItemListeners;

/**
 * What a list row reports: clicks in their several forms, delete, long click, back, next and play.
 * A screen takes the ones it needs; the others do what ItemListeners does with them.
 */
public interface OnItemClickListener {
    /**
     * Every default hands the call, with this listener, to ItemListeners; a screen overrides only
     * the ones it handles.
     */
    default void onItemClick(int position) {
        ItemListeners.onItemClick(this, position);
    }

    default void onItemClick(View view, Object item, int position) {
        ItemListeners.onItemViewClick(this, view, item, position);
    }

    default void onItemClick(Object item, int position, int type) {
        ItemListeners.onItemTypeClick(this, item, position, type);
    }

    /**
     * checked is a Boolean object, so a caller can pass null.
     */
    default void onItemClick(Object item, int position, int type, Boolean checked) {
        ItemListeners.onItemCheckClick(this, item, position, type, checked);
    }

    default void onItemDeleteClick(int position) {
        ItemListeners.onItemDeleteClick(this, position);
    }

    default void onLongClick(int position) {
        ItemListeners.onLongClick(this, position);
    }

    default void onBack() {
        ItemListeners.onBack(this);
    }

    default void onNext() {
        ItemListeners.onNext(this);
    }

    /**
     * Same arguments as the view click, plus the type.
     */
    default void onPlay(View view, Object item, int position, int type) {
        ItemListeners.onPlay(this, view, item, position, type);
    }
}
