package com.app.hongxinglin.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding whose root is a LinearLayout. rootView must be set externally before use.
 * Bound by bind, the root is also layoutEmpty, and tvEmpty is its message.
 */
public final class LayoutEmptyVbBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout layoutEmpty;

    @NonNull
    public TextView tvEmpty;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyVbBinding bind(@NonNull View rootView) {
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_empty)));
        }
        LayoutEmptyVbBinding binding = new LayoutEmptyVbBinding();
        binding.rootView = (LinearLayout) rootView;
        binding.layoutEmpty = (LinearLayout) rootView;
        binding.tvEmpty = tvEmpty;
        return binding;
    }
}
