/*
 * Shows one card for each entry in branchHallInfoList, in a scrollable row, with a toggle that
 * shows or hides that row. branchHallInfoList and itemClickListener must be set before the view is
 * created, because the cards are built only once, in onViewCreated. The room id passed to
 * newInstance picks out the current hall: its card gets a themed border and clicks on it are
 * ignored. Clicks on any other card pass that hall's info to itemClickListener. The binding is
 * valid only from onViewCreated until onDestroyView.
 */
package com.baijiayun.liveuiee

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.baijiayun.livecore.models.LPBranchHallInfo
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.BaseUIUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuiee.databinding.BjyEeFragmentBranchHallBinding
import com.baijiayun.liveuiee.databinding.BjyEeItemBranchHallBinding

class BranchHallFragment: BasePadFragment() {
    private var _binding: BjyEeFragmentBranchHallBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null at
     * those times.
     */
    private val binding: BjyEeFragmentBranchHallBinding
    get() = _binding!!

    var itemClickListener: ((LPBranchHallInfo) -> Unit)? = null

    var branchHallInfoList: ArrayList<LPBranchHallInfo> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.bjy_ee_fragment_branch_hall

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when no arguments were set and empty when the key is absent; this value is compared
        // against every hall's branchRoomId.
        val mCurrentRoomId = arguments?.getString(ROOM_ID, "")
        _binding = BjyEeFragmentBranchHallBinding.bind(view)
        for (hallInfo in branchHallInfoList) {
            val itemBinding = BjyEeItemBranchHallBinding.inflate(layoutInflater)
            BaseUIUtils.setRoundCorner(itemBinding.root, view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            Glide.with(view.context).load(hallInfo.backgroundImg).into(itemBinding.bgIv)
            itemBinding.titleTv.text = hallInfo.branchTitle
            // A displayOrder of 0 shows the main-hall label.
            itemBinding.mainBranchTv.visibility = if (hallInfo.displayOrder == 0) View.VISIBLE else View.GONE
            if (TextUtils.equals(mCurrentRoomId, hallInfo.branchRoomId)) {
                itemBinding.root.background = DrawableBuilder().strokeColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(view.context, R.attr.base_theme_live_product_color))
                    .cornerRadius(view.context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .strokeWidth(1f.dp.toInt())
                    .build()
            }
            itemBinding.root.setOnClickListener {
                if (!TextUtils.equals(mCurrentRoomId, hallInfo.branchRoomId)) {
                    itemClickListener?.invoke(hallInfo)
                }
            }
            // Each card is 108 × 64 dp with a 6 dp gap after it.
            val layoutParams = LinearLayout.LayoutParams(108f.dp.toInt(), 64f.dp.toInt())
            layoutParams.marginEnd = 6f.dp.toInt()
            binding.itemContainer.addView(itemBinding.root, layoutParams)
        }

        // isSelected means the row is collapsed, so clicking the selected toggle shows the row
        // again and relabels the toggle as close.
        binding.expandTv.setOnClickListener {
            if (binding.expandTv.isSelected) {
                binding.scrollView.visibility = View.VISIBLE
                binding.expandTv.text = getString(R.string.bjy_ee_close)
                binding.expandTv.isSelected = false
            } else {
                binding.scrollView.visibility = View.GONE
                binding.expandTv.text = getString(R.string.bjy_ee_expand)
                binding.expandTv.isSelected = true
            }
        }

        // The fragment starts expanded, which matches the unselected state the click handler
        // expects.
        binding.expandTv.text = getString(R.string.bjy_ee_close)
        binding.expandTv.isSelected = false
        binding.scrollView.visibility = View.VISIBLE
    }

    companion object {
        const val ROOM_ID = "room_id"
        fun newInstance(roomId: String): BranchHallFragment {
            val args = Bundle()
            args.putString(ROOM_ID, roomId)
            val fragment = BranchHallFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
