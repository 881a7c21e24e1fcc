package com.ixrazo.baijiayun.live.ui.base.entity

/**
 * Non-null constructor fields; isBuy is 0 for not bought and 1 for bought.
 */
data class HxlRoomCartItemModel(
        /** 课程分类 */
        val curriculumCategory: Int,
        /** 课程code */
        val curriculumCode: String,
        /** 课程封面 */
        val curriculumCover: String,
        /** 课程名称 */
        val curriculumName: String,
        /** 报名开始时间 */
        val enrollStartDate: String,
        /** 直播商品 id */
        val liveBroadcastGoodsId: Int,
        /** 商品 id */
        val id: Int,
        /** 0 未购买， 1 已购买 */
        val isBuy: Int,
        val sellPrice: Double
) {



}
