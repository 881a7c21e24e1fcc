/*
 * Home section of the latest live lessons. attachTo inflates the shared titled-list layout, titles
 * it, hides its second header text and calls refresh. refresh requests the lessons and rebuilds
 * the list. Each row shows the lesson's cover, title, teacher and start, and opens its curriculum
 * through CourseNavigator. A null answer, from a failed request or an unsuccessful code, hides the
 * section.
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
 * 直播: the latest live lessons with their teacher and start, a tap opens the curriculum that holds
 * one; hidden while there are none.
 */
class LiveComponent(val context: Context) {
    private lateinit var binding: TypeLableBinding

    fun attachTo(parent: ViewGroup) {
        binding = TypeLableBinding.inflate(LayoutInflater.from(context), parent, true)
        binding.textView.setText(R.string.home_live)
        // The header's second text serves as the 更多 link in RecomLabelComponent; this section has
        // none.
        binding.textView5.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        refresh()
    }

    fun refresh() {
        // Asks for the first page of three entries; the rows shown are whatever that page returns.
        context.service(CurriculumApi::class.java).getLatelyLive(hashMapOf("pageNum" to 1, "pageSize" to 3)).showOn(context) { lives ->
            binding.root.isVisible = !lives.isNullOrEmpty()
            // The adapter is replaced on each refresh, and a null list becomes an empty one.
            binding.recyclerView.adapter = RowAdapter(lives.orEmpty(), TypeRecentlyStudyBinding::inflate) { row, live ->
                ImageLoader.loadImage(context, live.curriculumCover, row.thumbnailView)
                row.firstText.text = live.contentTitle
                row.secondText.text = live.teacherName
                // The start date goes into the home_live_start string as its format argument.
                row.thirdText.text = context.getString(R.string.home_live_start, live.startDate)
                // The row opens the curriculum that holds the lesson, using its code and category
                // rather than the lesson itself.
                row.root.setOnClickListener { CourseNavigator.openCurriculum(context, live.curriculumCode, live.curriculumCategory) }
            }
        }
    }
}
