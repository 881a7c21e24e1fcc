/*
 * Serializable holder for a live session's text content and cover, with each field starting as an
 * empty string rather than null.
 */
package com.ixrazo.baijiayun.live.ui.base.entity

import java.io.Serializable

class HxlContentBean : Serializable {

    /** 直播首页欢迎语 */
    var liveWelcomeInfo: String? = ""

    /** 直播封面 */
    var liveCover: String? = ""

    /** 直播详情 */
    var contentDetail: String? = ""

    /** 直播标题 */
    var contentName: String? = ""

    var startDate: String? = ""

}
