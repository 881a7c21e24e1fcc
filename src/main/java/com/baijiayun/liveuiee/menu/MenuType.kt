/*
 * Integer ids 0 to 8 that label menu entries. Each value is distinct, so callers can compare or
 * switch on them directly.
 */
package com.baijiayun.liveuiee.menu

class MenuType {
    companion object {
        const val Announcement = 0
        const val EyeCare = 1
        const val OperatePPT = 2
        const val AsCameraStatus = 3
        const val StudentHomeworkEntry = 4
        const val BonusPoints = 5
        const val DoubleTeacherClassChange = 6
        const val SwitchCdn = 7
        const val MyCourseware = 8
    }
}
