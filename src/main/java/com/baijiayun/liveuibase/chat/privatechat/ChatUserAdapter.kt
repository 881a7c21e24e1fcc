/*
 * The adapter keeps no list of its own: its count and rows come from the presenter, so any change
 * to the presenter's list must be followed by a refresh of this adapter. Each row is a padded text
 * view built in code.
 */
package com.baijiayun.liveuibase.chat.privatechat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.models.imodels.IUserModel
import com.baijiayun.liveuibase.utils.DisplayUtils

/**
 * The rows of a user list: each user's name; a tap hands the user to the click listener.
 */
class ChatUserAdapter(private val context: Context?, private val presenter: ChatUsersPresenter) :
    RecyclerView.Adapter<ChatUserAdapter.UserViewHolder>() {
    private var itemClickListener: ((View, IUserModel, Int) -> Unit)? = null

    fun setItemClickListener(listener: (View, IUserModel, Int) -> Unit) {
        itemClickListener = listener
    }

    class UserViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun getItemCount(): Int = presenter.count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // A null context falls back to the parent's context.
        val nameView = TextView(context ?: parent.context)
        // 12dp of padding on each side, converted to pixels for the screen's density.
        val padding = DisplayUtils.dip2px(parent.context, 12f)
        nameView.setPadding(padding, padding, padding, padding)
        nameView.textSize = 14f
        nameView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UserViewHolder(nameView)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = presenter.getUser(position)
        holder.nameView.text = user.name
        // The position is read when the row is tapped, not when it is bound, so it stays current
        // after moves; it can be RecyclerView.NO_POSITION (-1) once the row has been removed.
        holder.nameView.setOnClickListener { itemClickListener?.invoke(it, user, holder.adapterPosition) }
    }
}
