package com.baijiayun.liveuibase.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.toolbox.rollcall.RollCallStatus

/** Density-independent pixels to pixels. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

/** Teachers and assistants, of the room or of a group, run the room. */
fun isAdmin(liveRoom: LiveRoom): Boolean =
    liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant

/** Who may start and end the class: the room's teacher or assistant. */
fun enableStartClass(liveRoom: LiveRoom): Boolean = liveRoom.isTeacherOrAssistant

/** Who may call the roll: the room's teacher or assistant. */
fun enableRollCall(liveRoom: LiveRoom): Boolean = liveRoom.isTeacherOrAssistant

/** The admin's roll call, shared by the room and its roll-call window. */
var rollCallStatus: RollCallStatus = RollCallStatus.None

/**
 * This does nothing when the view is null, detached, or its parent is not a ViewGroup.
 */
fun removeViewFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}

/**
 * Returns false, not an error, on a device with no Bluetooth adapter.
 */
fun isBluetoothEnable(context: Context): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

/** A mainland mobile number: 11 digits starting with 1. */
fun String.isMobileNumber(): Boolean = matches(Regex("^1\\d{10}$"))

/** Milliseconds as mm:ss. */
fun getFormatterTime(timeMs: Int): String {
    // Integer division drops the sub-second part: 125999 ms becomes 125 s, shown as "02:05".
    val seconds = timeMs / 1000
    // Minutes do not wrap at an hour: 3725000 ms shows as "62:05".
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}

fun removeSwitchableFromParent(switchable: Switchable?) {
    removeViewFromParent(switchable?.view)
}

/**
 * A null view counts as having no parent.
 */
fun Switchable.hasParentView(): Boolean = view?.parent != null

/** The size (width, height) the view would take, measured without a parent. */
fun View.unDisplayViewSize(): IntArray = DisplayUtils.getUnDisplayViewSize(this)
