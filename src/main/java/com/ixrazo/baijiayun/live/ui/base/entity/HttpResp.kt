/*
 * Serializable response wrapper that pairs an integer code and message with typed data.
 */
package com.ixrazo.baijiayun.live.ui.base.entity

import java.io.Serializable

class HttpResp<T> : Serializable {

    var code: Int = 0
    var message: String? = null
    var data: T? = null

}
