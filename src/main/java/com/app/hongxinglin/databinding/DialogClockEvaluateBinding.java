/*
 * Holds typed references to the views of the dialog_clock_evaluate layout. inflate builds the view
 * tree detached, optionally adds it to a parent, and hands it to bind. bind looks up each required
 * child by id and wraps the children together with the root. A missing child makes bind throw with
 * the resource name of the first id not found, so the layout and these fields must stay in step.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

/**
 * Binding for the check-in comment dialog: the comment input and its submit button.
 */
public final class DialogClockEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDiscuss;

  @NonNull
  public final Button btnSubmit;

  public DialogClockEvaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText editDiscuss,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.editDiscuss = editDiscuss;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root; when
    // attaching, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_clock_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id that was
    // not found, so the error message can name it.
    missingId: {
      id = R.id.edit_discuss;
      EditText editDiscuss = rootView.findViewById(id);
      if (editDiscuss == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogClockEvaluateBinding((LinearLayout) rootView, editDiscuss, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
