package com.baijiayun.liveuiee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel
import com.baijiayun.livecore.models.LPSignEnterRoomModel
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.base.LiveRoomBaseActivity
import com.baijiayun.liveuibase.listeners.LPRoomListener
import com.ixrazo.baijiayun.live.ui.HxlLiveEERoomActivity

/**
 * The EE live room's entry: hands the enter-room model (by sign or by join code) to the room screen
 * and opens it; a model that names no room is refused with a toast.
 */
object LiveEESDKWithUI {

    @JvmStatic
    fun enterRoom(context: Context, model: LPSignEnterRoomModel) {
        // A room id of zero or less, or an empty sign, shows the error toast and opens nothing.
        if (model.roomId <= 0 || TextUtils.isEmpty(model.sign)) return refuse(context)
        LiveRoomBaseActivity.signEnterRoomModel = model
        // The other model is cleared, so the room sees exactly one way in.
        LiveRoomBaseActivity.joinCodeEnterRoomModel = null
        open(context)
    }

    @JvmStatic
    fun enterRoom(context: Context, model: LPJoinCodeEnterRoomModel) {
        // Only the join code is checked; an empty one is refused.
        if (TextUtils.isEmpty(model.joinCode)) return refuse(context)
        LiveRoomBaseActivity.joinCodeEnterRoomModel = model
        LiveRoomBaseActivity.signEnterRoomModel = null
        open(context)
    }

    /** Told when the user leaves the room; it lets the room close through its callback. */
    @JvmStatic
    fun setRoomExitListener(listener: LPRoomListener.LPRoomExitListener?) {
        LiveRoomBaseActivity.exitListener = listener
    }

    private fun refuse(context: Context) {
        ToastCompat.showToast(context, context.getString(R.string.live_room_params_error), Toast.LENGTH_SHORT)
    }

    private fun open(context: Context) {
        val intent = Intent(context, HxlLiveEERoomActivity::class.java)
        // Outside an activity, startActivity needs NEW_TASK, or it throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
