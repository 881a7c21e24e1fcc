/*
 * Shows the cart panel inside a live room. init binds the layout, wires the close and order
 * buttons, attaches the adapter and then loads the cart once. The request runs on the io scheduler
 * and its result arrives on the main thread. There it either fills the adapter and the title count
 * or switches to the empty view.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.databinding.HxlRoomCartBinding
import com.ixrazo.baijiayun.live.ui.base.http.HttpManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HxlRoomCartFragment : BasePadFragment() {

    private lateinit var binding: HxlRoomCartBinding
    private val recyclerAdapter = HxlRoomCartAdapter()

    override fun getLayoutId(): Int {
        return R.layout.hxl_room_cart
    }

    override fun init(view: View) {
        super.init(view)

        // Must run first, because every listener and initData reach views through binding.
        binding = HxlRoomCartBinding.bind(view)

        // Set before the load so every row click carries this value.
        recyclerAdapter.curriculumCode = HxlConfig.curriculumCode

        binding.ivClose.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment is DialogFragment) {
                // The tap only closes anything when this fragment sits inside a DialogFragment.
                // Allowing state loss keeps the dismiss from throwing after the state has been
                // saved.
                parentFragment.dismissAllowingStateLoss()
            }
        }

        binding.tvOrder.setOnClickListener {
            ARouter.getInstance().build("/hxl/app/order").navigation(requireContext())

        }


        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerAdapter
        }

        initData()
    }

    @SuppressLint("SetTextI18n")
    fun initData() {

        // Only page 1 of size 100 is requested, so a larger cart shows just its first 100 items.
        compositeDisposable.add(HttpManager.getRoomCartList(
            mapOf(
                "contentCode" to HxlConfig.contentCode,
                "pageSize" to 100.toString(),
                "pageNum" to 1.toString()
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A non-200 code, a null or empty list and a failed request all end in the same empty
            // view.
            if (it.code == 200) {
                if (it.data != null&&it.data!!.data?.isNotEmpty() == true) {
                    recyclerAdapter.onBindData(it.data!!.data!!)
                    // The count follows the title text, so three items give the title followed by
                    // (3).
                    binding.tvTitle.text =
                        "${resources.getString(R.string.hxl_room_cart_title)}(${it.data!!.data!!.size})"
                    binding.tvEmpty.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    showEmpty()

                }

            } else {
                showEmpty()

            }
        }, {
            showEmpty()
        }))

    }

    private fun showEmpty() {
        binding.tvEmpty.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        recyclerAdapter.release()

    }
}
