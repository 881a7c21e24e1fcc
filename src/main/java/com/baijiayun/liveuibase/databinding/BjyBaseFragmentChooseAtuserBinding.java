/*
 * Looks up the picker layout's seven required child views under a root and holds them together
 * with the root. bind() is the only way to build one: it checks each id in turn, then either
 * returns a full binding or throws an error naming the first view it could not find.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;

/**
 * Binding for the @-user picker: its title bar (in the pad room), the search box and the user list.
 */
public final class BjyBaseFragmentChooseAtuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final FrameLayout dialogCloseContainer;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final LinearLayout userSearchContainer;

  @NonNull
  public final EditText userSearchEt;

  /**
   * Private, so only bind() creates a binding, and only after every view is found.
   */
  private BjyBaseFragmentChooseAtuserBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull FrameLayout dialogCloseContainer, @NonNull TextView dialogTitleTv, @NonNull RecyclerView recyclerView, @NonNull LinearLayout titleContainer, @NonNull LinearLayout userSearchContainer, @NonNull EditText userSearchEt) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dialogCloseContainer = dialogCloseContainer;
    this.dialogTitleTv = dialogTitleTv;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.userSearchContainer = userSearchContainer;
    this.userSearchEt = userSearchEt;
  }

  /**
   * Narrows ViewBinding's View return type to the root's LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BjyBaseFragmentChooseAtuserBinding bind(@NonNull View rootView) {
    // Holds the id looked up last, so after a break it names the missing view.
    int id;
    // Each break leaves this labelled block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dialog_close_container;
      FrameLayout dialogCloseContainer = rootView.findViewById(id);
      if (dialogCloseContainer == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.user_search_container;
      LinearLayout userSearchContainer = rootView.findViewById(id);
      if (userSearchContainer == null) {
        break missingId;
      }

      id = R.id.user_search_et;
      EditText userSearchEt = rootView.findViewById(id);
      if (userSearchEt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new BjyBaseFragmentChooseAtuserBinding((LinearLayout) rootView, closeIv, dialogCloseContainer, dialogTitleTv, recyclerView, titleContainer, userSearchContainer, userSearchEt);
    }
    // getResourceName turns the id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the binding right away instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
