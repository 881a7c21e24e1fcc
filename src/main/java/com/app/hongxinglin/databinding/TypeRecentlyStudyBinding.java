/*
 * Builds and holds views from the type_recently_study layout. inflate creates the tree unattached,
 * adds it to the parent when asked, then passes it to bind. bind looks up a shapeable thumbnail
 * image and three text views by id and stores them, with the root, in final fields. If any lookup
 * fails, bind throws a NullPointerException that names the missing id's resource name, and the
 * root itself must be a LinearLayout.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class TypeRecentlyStudyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView thumbnailView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public TypeRecentlyStudyBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView thumbnailView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.thumbnailView = thumbnailView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TypeRecentlyStudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.type_recently_study, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypeRecentlyStudyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the missing view.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below, skipping
        // the constructor call, with id still holding the failing lookup's id.
        missingId: {
            id = R.id.thumbnail;
            ShapeableImageView thumbnailView = rootView.findViewById(id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = rootView.findViewById(id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new TypeRecentlyStudyBinding((LinearLayout) rootView, thumbnailView, firstText, secondText,
                    thirdText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // says which view is absent rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
