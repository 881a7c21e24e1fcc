/*
 * Fills a left-aligned chat row from one IMessageModel: executeBindings passes the message, or its
 * sender's avatar string, to three HxlBindingAdapter calls for the role, avatar and name views.
 * setMessage and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind, and executeBindings takes and clears those bits before redrawing.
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

public class HxlRoomChatItemLeftBindingImpl extends HxlRoomChatItemLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // chat_container has an id but no bound value, so mapping puts it in slot 4 of the
        // five-slot array; the constructor casts slots 1 to 3 to the avatar, name and role views.
        sViewsWithIds.put(R.id.chat_container, 4);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HxlRoomChatItemLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HxlRoomChatItemLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which loses nothing because any set bit redraws all three
            // views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Returns false for other ids so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(@Nullable IMessageModel Message) {
        this.mMessage = Message;
        synchronized (this) {
            // Bit 0x1 marks a new message; the field is written first so the pass this bit
            // triggers reads it.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing the flags in one locked step means a setMessage during the pass sets
        // a fresh bit for the next pass rather than being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageFromAvatar = null;

        IMessageModel message = mMessage;
        // Example: after only setMessage, 0x1 & 0x3 = 1, so the views update; after construction
        // 0x2 & 0x3 = 2, so they bind even while the message is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            //将此判断加入再执行下面的操作 防止空指针
            IUserModel fromUser = null;
            if (message != null) {
                fromUser = message.getFrom();
            }

            if (fromUser != null) {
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
