/*
 * Home section of recommended labels, built as a list inside a list. The outer list has one titled
 * row per label, with its name and a 更多 link to ClassifyListActivity. Each label row holds an
 * inner list of its curricula, and tapping one opens it through CourseNavigator. refresh refetches
 * the recommendation and replaces the outer adapter; attachTo must run first, because the callback
 * reads the lateinit binding.
 */
package com.app.common.module.home.component

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.entry.CourseNavigator
import app.network.api.HomeApi
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.TypeLableBinding
import com.app.hongxinglin.databinding.TypeRecentlyStudyBinding
import com.app.hongxinglin.databinding.TypeRecomLabelBinding
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity
import kit.base.app.util.ImageLoader

/**
 * 标签推荐: the recommended labels, each with its name and its curricula; a curriculum's tap opens
 * it, the label's 更多 the course list of the label's source.
 */
class RecomLabelComponent(val context: Context) {
    private lateinit var binding: TypeRecomLabelBinding

    fun attachTo(parent: ViewGroup) {
        binding = TypeRecomLabelBinding.inflate(LayoutInflater.from(context), parent, true)
        binding.labelRecycler.layoutManager = LinearLayoutManager(context)
        refresh()
    }

    fun refresh() {
        // The request takes no parameters, and showOn passes null when it fails or the answer's
        // code is unsuccessful.
        context.service(HomeApi::class.java).getHomeRecommend().showOn(context) { recommend ->
            val labels = recommend?.labelRecommentData.orEmpty()
            // A null recommendation and a null label list both become empty here, so either one
            // hides the section.
            binding.root.isVisible = labels.isNotEmpty()
            // Each label row reuses TypeLableBinding, the layout that ClassifyComponent and
            // LiveComponent use for their whole section, so textView is the label's title and
            // textView5 its link.
            binding.labelRecycler.adapter = RowAdapter(labels, TypeLableBinding::inflate) { item, label ->
                item.textView.text = label.sourceName
                item.textView5.setText(R.string.home_more)
                item.textView5.setOnClickListener {
                    // Passes the label's own source along with its id and name, so the course list
                    // opened here depends on that value; ClassifyComponent fixes source at 1
                    // instead.
                    context.startActivity(Intent(context, ClassifyListActivity::class.java)
                            .putExtra("sourceId", label.sourceId).putExtra("source", label.source).putExtra("sourceName", label.sourceName))
                }
                // The layout manager is set anew each time a label row is bound, replacing the one
                // a recycled row already had.
                item.recyclerView.layoutManager = LinearLayoutManager(context)
                // A null curriculum list gives the label an empty inner list, while its header
                // still shows.
                item.recyclerView.adapter = RowAdapter(label.curriculumInfos.orEmpty(), TypeRecentlyStudyBinding::inflate) { row, curriculum ->
                    ImageLoader.loadImage(context, curriculum.curriculumCover, row.thumbnailView)
                    row.firstText.text = curriculum.curriculumName
                    row.secondText.text = curriculum.shopName
                    // The study count goes into home_study_num as its format argument.
                    row.thirdText.text = context.getString(R.string.home_study_num, curriculum.studyNum)
                    row.root.setOnClickListener { CourseNavigator.openCurriculum(context, curriculum.curriculumCode, curriculum.curriculumCategory) }
                }
            }
        }
    }
}
