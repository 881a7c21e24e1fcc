/*
 * Wraps the type_recom_label layout, whose root view is itself a RecyclerView. inflate creates it
 * unattached, optionally adds it to the parent, and calls bind, which casts the root and stores
 * that same object in both rootView and labelRecycler.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

public final class TypeRecomLabelBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView labelRecycler;

    public TypeRecomLabelBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView labelRecycler) {
        this.rootView = rootView;
        this.labelRecycler = labelRecycler;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TypeRecomLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the layout's root, which bind casts; attaching
        // happens only in the step below.
        View root = inflater.inflate(R.layout.type_recom_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypeRecomLabelBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException naming the parameter instead of failing later at
        // the cast or in the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed because the root itself is the recycler; a root of any other
        // type throws ClassCastException here.
        RecyclerView labelRecycler = (RecyclerView) rootView;

        // Both fields refer to the same RecyclerView, so getRoot and labelRecycler return one
        // object.
        return new TypeRecomLabelBinding(labelRecycler, labelRecycler);
    }
}
