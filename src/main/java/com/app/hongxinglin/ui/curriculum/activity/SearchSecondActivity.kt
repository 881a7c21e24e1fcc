/*
 * Searches curricula by keyword. onCreate binds the three views and builds the search model, and
 * the keyboard's search action passes the trimmed text to search. Each search sends one request
 * for the first page of up to 20 results, then replaces the list's adapter and toggles the empty
 * line from the result.
 */
package com.app.hongxinglin.ui.curriculum.activity

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.SearchModelFactory
import app.live.entry.CourseNavigator
import com.app.common.module.home.component.RowAdapter
import com.app.common.module.home.component.showOn
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.TypeRecentlyStudyBinding
import com.app.hongxinglin.ui.model.SearchModel
import com.jess.arms.utils.ArmsUtils
import kit.base.app.util.ImageLoader

/**
 * 搜索课程: a query box; the search key shows the curricula the search endpoint finds for the
 * words, or a line saying that none was found; a tap opens the curriculum.
 */
class SearchSecondActivity : AppCompatActivity() {
    private lateinit var model: SearchModel
    lateinit var etSearch: EditText
    lateinit var tvEmpty: TextView
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_second)
        // The factory receives a lambda that fetches the repository manager from the app
        // component.
        model = SearchModelFactory.create { ArmsUtils.obtainAppComponentFromContext(this).repositoryManager() }.get()
        etSearch = ActivityCompat.requireViewById(this, R.id.et_search)
        tvEmpty = ActivityCompat.requireViewById(this, R.id.tv_empty)
        recyclerView = ActivityCompat.requireViewById(this, R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The listener returns true only for the search action, which consumes it; any other
        // editor action is left to the default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search(etSearch.text.toString().trim()) }
        }
    }

    private fun search(keyWord: String) {
        // Text that is empty after trimming sends no request.
        if (keyWord.isEmpty()) return
        // Only page 1 with a page size of 20 is ever requested.
        model.searchCurriculum(mapOf("keyWord" to keyWord, "pageNum" to "1", "pageSize" to "20")).showOn(this) { result ->
            val found = result?.list.orEmpty()
            tvEmpty.isVisible = found.isEmpty()
            // A new adapter is set on every search, so the previous results are replaced rather
            // than appended.
            recyclerView.adapter = RowAdapter(found, TypeRecentlyStudyBinding::inflate) { row, curriculum ->
                ImageLoader.loadImage(this, curriculum.curriculumCover, row.thumbnailView)
                row.firstText.text = curriculum.curriculumName
                row.secondText.text = curriculum.shopName
                row.thirdText.text = getString(R.string.home_study_num, curriculum.studyNum)
                // Opens the curriculum through CourseNavigator with its code and category.
                row.root.setOnClickListener { CourseNavigator.openCurriculum(this, curriculum.curriculumCode, curriculum.curriculumCategory) }
            }
        }
    }
}
