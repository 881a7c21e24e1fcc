/*
 * Pen width and color settings window whose choices are written straight into RouterViewModel's
 * drawColorChange and drawWidthChange for other components to observe. enableDrawGraph is only
 * passed on to the base window, and on tablets direction mode 1 is set during construction.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseDrawWidthSettingWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawWidthPopupWindow(
    enableDrawGraph: Boolean,
    context: Context,
    private val routerViewModel: RouterViewModel
) : BaseDrawWidthSettingWindow(enableDrawGraph, context) {

    init {
        if (DisplayUtils.isPad(context)) {
            setDirectionMode(1)
        }
    }

    override fun onChangeColor(colorSelectData: ColorSelectData) {
        routerViewModel.drawColorChange.value = colorSelectData
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

}
