package com.baijiayun.liveuibase.ppt.popupwindow

import com.baijiayun.livecore.context.LPConstants

/** A shape picked in the graph menu. */
data class OnShapeChangeModel(val shapeType: LPConstants.ShapeType)
