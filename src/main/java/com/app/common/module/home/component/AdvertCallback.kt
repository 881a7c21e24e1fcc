package com.app.common.module.home.component

/**
 * What an advert request reports, in order: onStart, then onSuccess with the data or onFail with
 * the answer's code and message (-1 when no answer came), then onFinish.
 */
abstract class AdvertCallback<T> {
    open fun onStart() {}

    /**
     * code is -1 when no answer came. msg is then the error's message and may be null.
     */
    abstract fun onFail(code: Int, msg: String?)

    open fun onFinish() {}

    /**
     * object may be null when the answer held no data.
     */
    abstract fun onSuccess(`object`: T?)
}
