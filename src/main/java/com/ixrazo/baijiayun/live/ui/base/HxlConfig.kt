/*
 * Stores SDK settings in the private "bjy_sdk" SharedPreferences file and exposes them as
 * companion properties and setters. init must run before any property is touched, because
 * sharedPreferences is lateinit. String getters fall back to "" when a key is absent. baseUrl is
 * the one setting that also keeps an in-memory copy and re-initializes HttpManager when set.
 * Writes use apply(), so later reads in the same process already see the new value while the disk
 * write happens in the background.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.content.Context
import android.content.SharedPreferences
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager

class HxlConfig {
    companion object {
        private const val AUTHORIZATION = "authorization"
        private const val BASE_URL = "baseUrl"
        private const val HUID = "huid"
        private const val DEBUG = "debug"
        private const val FILE_PATH = "filePath"
        private const val CURRICULUM_CODE = "curriculumCode"
        private const val CONTENT_CODE = "contentCode"
        private const val CONTENT_DESC = "contentDesc"
        private const val LIVE_COVER = "liveCover"

        const val LiveChatImageSize = 300

        private const val LIVE_WELCOME_INFO = "liveWelcomeInfo"

        /**
         * Assigned only by init; reading or writing any setting before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sharedPreferences: SharedPreferences;

        fun init(context: Context) {
            sharedPreferences = context.getSharedPreferences("bjy_sdk", Context.MODE_PRIVATE)
        }

        /**
         * The !! holds because a missing key returns the "" default rather than null.
         */
        var authorization: String
            get() = sharedPreferences.getString(AUTHORIZATION, "")!!
            set(authorization) = sharedPreferences.edit().putString(AUTHORIZATION, authorization).apply()

        /**
         * Holds the value set through baseUrl in memory; while it is empty, baseUrl is read from
         * preferences.
         */
        private var baseUrlValue: String = ""

        var baseUrl: String
            get() {
                // The in-memory value wins; after a process restart it is "" again, so the value
                // persisted by an earlier set is read from preferences instead.
                var tempValue = baseUrlValue
                if (tempValue.isEmpty()) {
                    tempValue = sharedPreferences.getString(BASE_URL, "")!!
                }
                return tempValue
            }
            set(url) {
                // An empty url is ignored entirely, so baseUrl keeps returning its previous value
                // and HttpManager is not re-initialized.
                if (url.isNotEmpty()) {
                    baseUrlValue = url
                    sharedPreferences.edit().putString(BASE_URL, url).apply()
                    HttpManager.init(url)
                }
            }

        var huid: String
            get() = sharedPreferences.getString(HUID, "")!!
            set(huid) = sharedPreferences.edit().putString(HUID, huid).apply()

        var debug: Boolean
            get() = sharedPreferences.getBoolean(DEBUG, false)
            set(value) = sharedPreferences.edit().putBoolean(DEBUG, value).apply()

        var filePath: String
            get() = sharedPreferences.getString(FILE_PATH, "")!!
            set(filePath) {
                sharedPreferences.edit().putString(FILE_PATH, filePath).apply()
            }

        var curriculumCode: String
            get() = sharedPreferences.getString(CURRICULUM_CODE, "")!!
            set(curriculumCode) {
                sharedPreferences.edit().putString(CURRICULUM_CODE, curriculumCode).apply()
            }

        var contentCode: String
            get() = sharedPreferences.getString(CONTENT_CODE, "")!!
            set(contentCode) {
                sharedPreferences.edit().putString(CONTENT_CODE, contentCode).apply()
            }

        val liveCover: String
            get() = sharedPreferences.getString(LIVE_COVER, "")!!

        /**
         * Passing null stores null, which SharedPreferences treats as removing the key, so
         * liveCover then reads back as "".
         */
        fun setLiveCover(liveCover: String? = "") {
            sharedPreferences.edit().putString(LIVE_COVER, liveCover).apply()
        }

        val liveWelcomeInfo: String
            get() = sharedPreferences.getString(LIVE_WELCOME_INFO, "")!!

        fun setLiveWelcomeInfo(liveWelcomeInfo: String? = "") {
            sharedPreferences.edit().putString(LIVE_WELCOME_INFO, liveWelcomeInfo).apply()

        }

        val contentDesc: String
            get() = sharedPreferences.getString(CONTENT_DESC, "")!!

        fun setContentDesc(contentDesc: String? = "") {
            sharedPreferences.edit().putString(CONTENT_DESC, contentDesc).apply()
        }
    }
}
