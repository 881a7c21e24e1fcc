/*
 * Declares the data-binding type for the hxl_room_chat_item_left layout: four typed child views
 * plus a bindable IMessageModel held in mMessage. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using
 * DataBindingUtil's default component when none is given. setMessage has no body here, so a
 * concrete subclass must implement it, and each factory method casts its result to this type.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.liveuibase.R;
import com.ixrazo.baijiayun.live.ui.base.widget.HxlRoundImageView;

public abstract class HxlRoomChatItemLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatContainer;

  @NonNull
  public final TextView chatRoleType;

  @NonNull
  public final HxlRoundImageView chatUserAvatar;

  @NonNull
  public final TextView chatUserName;

  /**
   * getMessage reads this field directly, so it stays null until something assigns it.
   */
  @Bindable
  public IMessageModel mMessage;

  /**
   * The three leading arguments go straight to ViewDataBinding; the four views are only stored.
   */
  public HxlRoomChatItemLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chatContainer, TextView chatRoleType, HxlRoundImageView chatUserAvatar,
      TextView chatUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatContainer = chatContainer;
    this.chatRoleType = chatRoleType;
    this.chatUserAvatar = chatUserAvatar;
    this.chatUserName = chatUserName;
  }

  public abstract void setMessage(@Nullable IMessageModel message);

  @Nullable
  public IMessageModel getMessage() {
    return mMessage;
  }

  @NonNull
  public static HxlRoomChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the component-taking overload, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HxlRoomChatItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HxlRoomChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the cast relies on this
    // layout's binding being of this class.
    return (HxlRoomChatItemLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hxl_room_chat_item_left, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HxlRoomChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (HxlRoomChatItemLeftBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hxl_room_chat_item_left, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static HxlRoomChatItemLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HxlRoomChatItemLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding match the view to this layout's binding before
    // the cast.
    return (HxlRoomChatItemLeftBinding)bind(component, view, R.layout.hxl_room_chat_item_left);
  }
}
