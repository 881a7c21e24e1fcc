/*
 * Function object that returns the MMKV store with ID "pip" on each call.
 */
package com.baijiayun.liveuibase.base

import com.tencent.mmkv.MMKV

object MmkvFactory : () -> MMKV {
    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("pip")
    }
}
