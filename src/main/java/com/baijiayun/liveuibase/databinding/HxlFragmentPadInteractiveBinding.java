/*
 * Binds the hxl_fragment_pad_interactive layout, a RelativeLayout root holding a TabLayout and a
 * CustomViewPager. inflate loads the layout and calls bind, which takes the root as
 * interactiveContainer and then resolves the tab strip and the pager by id. If either is absent it
 * throws with the resource name of the first one not found. rootView and interactiveContainer are
 * the same object, so either reaches the container.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.viewmodel.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class HxlFragmentPadInteractiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout interactiveContainer;

  @NonNull
  public final TabLayout userChatTablayout;

  @NonNull
  public final CustomViewPager userChatViewpager;

  private HxlFragmentPadInteractiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout interactiveContainer, @NonNull TabLayout userChatTablayout,
      @NonNull CustomViewPager userChatViewpager) {
    this.rootView = rootView;
    this.interactiveContainer = interactiveContainer;
    this.userChatTablayout = userChatTablayout;
    this.userChatViewpager = userChatViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxlFragmentPadInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxlFragmentPadInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.hxl_fragment_pad_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxlFragmentPadInteractiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself serves as interactiveContainer, so this cast runs before id is first
      // assigned and needs no lookup; a root of another type fails with ClassCastException rather
      // than the missing-view error.
      RelativeLayout interactiveContainer = (RelativeLayout) rootView;

      // The tab strip is checked before the pager, so when both are absent the message names
      // user_chat_tablayout.
      id = R.id.user_chat_tablayout;
      TabLayout userChatTablayout = rootView.findViewById(id);
      if (userChatTablayout == null) {
        break missingId;
      }

      id = R.id.user_chat_viewpager;
      CustomViewPager userChatViewpager = rootView.findViewById(id);
      if (userChatViewpager == null) {
        break missingId;
      }

      return new HxlFragmentPadInteractiveBinding((RelativeLayout) rootView, interactiveContainer,
          userChatTablayout, userChatViewpager);
    }
    // Resolves the id recorded at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
