/*
 * Provides one shared Gson built with default settings.
 */
package com.ixrazo.baijiayun.live.ui.base

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class HxlGsonFactory {
    companion object {
        val gson: Gson = GsonBuilder()
            .create()
    }
}
