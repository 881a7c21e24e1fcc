/*
 * Fills a list section from CurriculumApi. attachTo inflates the section into its parent, sets its
 * title, hides textView5, gives the list a vertical LinearLayoutManager and then loads data
 * through refresh. refresh asks for curricula with isPromotion set to 1. When showOn hands back
 * the result, refresh sets the section's visibility and swaps in a new RowAdapter that fills one
 * row per curriculum.
 */
package com.app.common.module.home.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.entry.CourseNavigator
import app.network.api.CurriculumApi
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.TypeLableBinding
import com.app.hongxinglin.databinding.TypeRecentlyStudyBinding
import kit.base.app.util.ImageLoader

/**
 * 限时抢购: the curricula on promotion with their promotion price and how many were taken;
 * a tap opens one; hidden while there are none.
 */
class SnapeComponent(val context: Context) {
    /**
     * Set only in attachTo. refresh reads it, so calling refresh before attachTo throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TypeLableBinding

    fun attachTo(parent: ViewGroup) {
        binding = TypeLableBinding.inflate(LayoutInflater.from(context), parent, true)
        binding.textView.setText(R.string.home_snape)
        binding.textView5.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        refresh()
    }

    fun refresh() {
        context.service(CurriculumApi::class.java).getCurriculumList(hashMapOf("isPromotion" to 1)).showOn(context) { curricula ->
            binding.root.isVisible = !curricula.isNullOrEmpty()
            // orEmpty turns a null reply into an empty list, so a null reply and an empty one both
            // give zero rows.
            binding.recyclerView.adapter = RowAdapter(curricula.orEmpty(), TypeRecentlyStudyBinding::inflate) { row, curriculum ->
                ImageLoader.loadImage(context, curriculum.curriculumCover, row.thumbnailView)
                row.firstText.text = curriculum.curriculumName
                row.secondText.text = context.getString(R.string.home_snape_price, curriculum.promotionPrice)
                row.thirdText.text = context.getString(R.string.home_snape_rush, curriculum.rushNum)
                row.root.setOnClickListener { CourseNavigator.openCurriculum(context, curriculum.curriculumCode, curriculum.curriculumCategory) }
            }
        }
    }
}
