/*
 * Graph-drawing toolbar menu that writes each color, shape and width choice into the matching
 * value on RouterViewModel, so whoever observes those values applies the choice. It keeps the
 * default shape handed over through initDefaultDrawable and switches to direction mode 1 on
 * tablets.
 */
package com.baijiayun.liveuibase.ppt.popupwindow

import android.content.Context
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.BaseGraphMenuWindow
import com.baijiayun.liveuibase.widgets.toolbar.ColorSelectData
import com.baijiayun.liveuibase.widgets.toolbar.WidthSelectData

class DrawGraphPopupWindow(
    context: Context,
    private val routerViewModel: RouterViewModel
) : BaseGraphMenuWindow(context) {
    private var defaultDrawable: OnShapeChangeModel? = null

    init {
        // Runs after the property initializer above, so it sends whatever defaultDrawable holds at
        // that point through the same path as a user's shape choice.
        onChangeShape(defaultDrawable)
        if (DisplayUtils.isPad(context)) {
            setDirectionMode(1)
        }
    }


    override fun initDefaultDrawable(defaultDrawable: OnShapeChangeModel?) {
        this.defaultDrawable = defaultDrawable
    }

    override fun onChangeColor(data: ColorSelectData?) {
        routerViewModel.drawColorChange.value = data
    }

    override fun onChangeShape(model: OnShapeChangeModel?) {
        routerViewModel.drawGraphChange.value = model
    }

    override fun onChangeWidth(widthSelectData: WidthSelectData) {
        routerViewModel.drawWidthChange.value = widthSelectData
    }

}
