package com.app.common.module.home.component

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.live.entry.CourseNavigator
import app.network.api.CurriculumApi
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.TypeRecentlyStudyBinding
import com.app.hongxinglin.ui.presenter.MainPresenter
import kit.base.app.util.ImageLoader

/**
 * 最近学习: the curriculum the user studied last and the lesson reached, a tap opens it; hidden
 * while there is none.
 * Its request's errors go to the home presenter's error handler.
 */
class NearStudyComponent(val context: Context, val presenter: MainPresenter?) {
    private lateinit var binding: TypeRecentlyStudyBinding

    fun attachTo(parent: ViewGroup) {
        binding = TypeRecentlyStudyBinding.inflate(LayoutInflater.from(context), parent, true)
        // the home guide's first page points here
        binding.root.id = R.id.study_layout
        refresh()
    }

    fun refresh() {
        // A page of one holds only the first record the server returns.
        val params = hashMapOf<String, Any>("pageNum" to 1, "pageSize" to 1)
        // Errors go to the home presenter's handler when there is one, otherwise to the app's.
        context.service(CurriculumApi::class.java).getStudyRecords(params).showOn(context, presenter?.mErrorHandler) { page ->
            val last = page?.list?.firstOrNull()
            binding.root.isVisible = last != null
            // With no record, nothing is rebound. The stale contents stay hidden.
            if (last == null) return@showOn
            ImageLoader.loadImage(context, last.curriculumCover, binding.thumbnailView)
            binding.firstText.setText(R.string.home_near_study)
            binding.secondText.text = last.curriculumName
            // The lesson reached, else the default lesson. With neither, the third line is
            // cleared.
            val lesson = last.contentData ?: last.defaultContent
            binding.thirdText.text = lesson?.let { context.getString(R.string.home_near_study_lesson, it.contentName) }
            binding.root.setOnClickListener { CourseNavigator.openCurriculum(context, last.curriculumCode, last.curriculumCategory) }
        }
    }
}
