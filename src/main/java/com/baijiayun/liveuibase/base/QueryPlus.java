/*
 * Keeps one root and a current view: id() replaces the current view with the root's child of that
 * id. Every setter then acts on that view and returns the same object for chaining. Setters check
 * the view's type first, so a missing or mismatched view is ignored rather than failing.
 */
package com.baijiayun.liveuibase.base;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.liveuibase.widgets.switchCompat.MultiSwitchCompat;

/**
 * Finds a view under a root by id and sets it up in a chain:
 * {@code $.id(R.id.title).text("...").visible()}.
 */
public class QueryPlus {
    private final View root;
    /**
     * Starts as the root, so setters called before any id() act on the root itself.
     */
    private View view;

    private QueryPlus(View root) {
        this.root = root;
        this.view = root;
    }

    public static QueryPlus with(View root) {
        return new QueryPlus(root);
    }

    public QueryPlus id(int id) {
        // A null root or an id that is not found leaves the current view null, and later setters
        // do nothing.
        view = root == null ? null : root.findViewById(id);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view() {
        // The cast is unchecked; assigning the result to the wrong type fails with
        // ClassCastException at the caller.
        return (T) view;
    }

    public QueryPlus text(CharSequence text) {
        if (view instanceof TextView) ((TextView) view).setText(text);
        return this;
    }

    public QueryPlus text(int resId) {
        if (view instanceof TextView) ((TextView) view).setText(resId);
        return this;
    }

    /** The text colour from a colour resource. */
    public QueryPlus textColor(int colorRes) {
        // The colour resource is resolved with the current view's context, then applied only if
        // that view is a TextView.
        return setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public QueryPlus setTextColor(int color) {
        if (view instanceof TextView) ((TextView) view).setTextColor(color);
        return this;
    }

    public QueryPlus visibility(int visibility) {
        if (view != null) view.setVisibility(visibility);
        return this;
    }

    public QueryPlus visible() {
        return visibility(View.VISIBLE);
    }

    public QueryPlus invisible() {
        return visibility(View.INVISIBLE);
    }

    public QueryPlus gone() {
        return visibility(View.GONE);
    }

    public QueryPlus clicked(View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

    public QueryPlus enable(boolean enable) {
        if (view != null) view.setEnabled(enable);
        return this;
    }

    public QueryPlus setSelected(boolean selected) {
        if (view != null) view.setSelected(selected);
        return this;
    }

    public QueryPlus check(boolean checked) {
        if (view instanceof Checkable) ((Checkable) view).setChecked(checked);
        return this;
    }

    /** For the settings' switches: the listener gets the switch's new position (0: on). */
    public QueryPlus setOnCheckedChangeListener(MultiSwitchCompat.OnCheckedChangeListener listener) {
        // Only a MultiSwitchCompat takes the listener; a plain Checkable does not.
        if (view instanceof MultiSwitchCompat) ((MultiSwitchCompat) view).setOnCheckedChangeListener(listener);
        return this;
    }

    /** Views are looked up afresh on every id(), so a re-inflated layout needs nothing cleared. */
    public void clearRefCache() {
    }
}
