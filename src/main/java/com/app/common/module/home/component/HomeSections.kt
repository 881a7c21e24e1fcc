package com.app.common.module.home.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.app.hongxinglin.ui.model.entity.BaseResponse
import com.jess.arms.utils.ArmsUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/** The app's Retrofit service of that interface. */
fun <S> Context.service(service: Class<S>): S =
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(service)

/**
 * Runs the request off the main thread and hands show the answer's data on the main thread: the
 * data of a successful answer, null for another code or a failed request (whose error goes to the
 * handler, the app's unless one is given).
 */
fun <T> Observable<BaseResponse<T>>.showOn(context: Context, handler: RxErrorHandler? = null, show: (T?) -> Unit): Disposable =
        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(if (it.isCodeSuccess) it.data else null) }, {
                    (handler ?: ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()).handleError(it)
                    // show always runs once, even on error (after the handler has the error), so a
                    // section can hide itself.
                    show(null)
                })

/** The rows of a section's list: one binding of the row layout per item, filled in by bind. */
class RowAdapter<T, B : ViewBinding>(
        private val items: List<T>,
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val bind: (B, T) -> Unit
) : RecyclerView.Adapter<RowAdapter.Holder<B>>() {

    // The holder keeps the whole binding, so bind reaches the row's views without lookups.
    class Holder<B : ViewBinding>(val row: B) : RecyclerView.ViewHolder(row.root)

    // attachToRoot is false: the RecyclerView adds the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    // The list is fixed when the adapter is built. Sections swap in a new adapter to show new
    // data.
    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.row, items[position])
}
