/*
 * Binds an IMessageModel to the right-aligned chat row, sending the message's role, sender avatar
 * and name to three HxlBindingAdapter methods. Two dirty bits in mDirtyFlags, 0x1 for a new
 * message and 0x2 for a full refresh, are set under the object's lock by setMessage and
 * invalidateAll; each also requests a rebind, and executeBindings consumes the bits and updates
 * all three views when either is set.
 */
package com.baijiayun.liveuibase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;
import com.ixrazo.baijiayun.live.ui.base.HxlBindingAdapter;

public class HxlRoomChatItemRightBindingImpl extends HxlRoomChatItemRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_container, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public HxlRoomChatItemRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, three bound views and chat_container, which is found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HxlRoomChatItemRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, matching onFieldChange, which never asks for a rebind.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.ixrazo.baijiayun.live.ui.base.widget.HxlRoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.chatRoleType.setTag(null);
        this.chatUserAvatar.setTag(null);
        this.chatUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invoked last, after the tags are cleared and the root is registered, so the first pass
        // has every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any dirty bit remains, including the 0x2 set at construction until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.message == variableId) {
            setMessage((IMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable IMessageModel Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.message are notified and then a rebind is requested; the views change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFromAvatar = null;

        // Read once into a local so every step of this pass uses the same message even if
        // setMessage runs meanwhile.
        IMessageModel message = mMessage;
        if ((dirtyFlags & 0x3L) != 0) {

            //将此判断加入再执行下面的操作 防止空指针
            IUserModel fromUser = null;
            if (message != null) {
                fromUser = message.getFrom();
            }

            if (fromUser != null) {
                // messageFromAvatar stays null when either the message or its sender is null, and
                // loadAvatar receives that null.
                messageFromAvatar = fromUser.getAvatar();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            HxlBindingAdapter.getRoleFromMessage(this.chatRoleType, message);
            HxlBindingAdapter.loadAvatar(this.chatUserAvatar, messageFromAvatar);
            HxlBindingAdapter.getNameFromMessage(this.chatUserName, message);
        }
    }
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
}
