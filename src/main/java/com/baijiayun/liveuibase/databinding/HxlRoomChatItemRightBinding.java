/*
 * Declares the typed view handles and the message slot for the right-aligned chat row layout, plus
 * static factories that inflate that layout or wrap an already inflated view. The concrete
 * subclass passes the four views to the constructor and implements setMessage; getMessage only
 * returns the last stored value. The inflate and bind overloads without a component argument fall
 * back to DataBindingUtil's default component.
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

public abstract class HxlRoomChatItemRightBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout chatContainer;
    @NonNull
    public final TextView chatRoleType;
    @NonNull
    public final HxlRoundImageView chatUserAvatar;
    @NonNull
    public final TextView chatUserName;
    @Bindable
    public IMessageModel mMessage;

    public HxlRoomChatItemRightBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout chatContainer
            , TextView chatRoleType
            , HxlRoundImageView chatUserAvatar
            , TextView chatUserName
    ) {
        // _localFieldCount sizes the library's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.chatContainer = chatContainer;
        this.chatRoleType = chatRoleType;
        this.chatUserAvatar = chatUserAvatar;
        this.chatUserName = chatUserName;
    }

    public abstract void setMessage(@Nullable IMessageModel Message);

    @Nullable
    public IMessageModel getMessage() {
        return mMessage;
    }

    @NonNull
    public static HxlRoomChatItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root may supply layout parameters even when
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HxlRoomChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HxlRoomChatItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the row gets no layout parameters from a container and is not
        // attached.
        return ViewDataBinding.<HxlRoomChatItemRightBinding>inflateInternal(inflater,
                R.layout.hxl_room_chat_item_right
                , null
                , false
                , component);
    }

    @Deprecated
    @NonNull
    public static HxlRoomChatItemRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HxlRoomChatItemRightBinding>inflateInternal(inflater,
                R.layout.hxl_room_chat_item_right
                , root
                , attachToRoot
                , component);
    }

    public static HxlRoomChatItemRightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HxlRoomChatItemRightBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view; the result is
        // cast to this abstract type.
        return (HxlRoomChatItemRightBinding) bind(component, view, R.layout.hxl_room_chat_item_right);
    }
}
