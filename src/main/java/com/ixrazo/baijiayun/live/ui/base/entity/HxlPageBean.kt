/*
 * Holds a page of results for Gson, which also fills the data field from a JSON key named "list".
 */
package com.ixrazo.baijiayun.live.ui.base.entity

import com.google.gson.annotations.SerializedName

class HxlPageBean<T> {

    /** 分页的数据 */
    @SerializedName(value = "data", alternate = ["list"])
    var data: List<T>? = null

    /** 总页数 */
    var total = 0

    /** 当前页 */
    var page = 0

}
