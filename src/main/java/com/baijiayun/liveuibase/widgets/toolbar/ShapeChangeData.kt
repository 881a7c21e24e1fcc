package com.baijiayun.liveuibase.widgets.toolbar

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.base.BaseUIConstant

/** The courseware's edit mode and drawing tool, and where the choice came from. */
data class ShapeChangeData(
    val selectSrc: BaseUIConstant.SelectSrc,
    val pptEditMode: LPConstants.PPTEditMode,
    val shapeType: LPConstants.ShapeType?
)
