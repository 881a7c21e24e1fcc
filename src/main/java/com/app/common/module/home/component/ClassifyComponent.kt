/*
 * Home section that lists course categories. attachTo inflates the shared titled-list layout into
 * the parent, sets its title, hides its second header text and calls refresh. refresh fetches the
 * categories and rebuilds the list, hiding the section when the answer is empty or the request
 * fails, in which case showOn passes null.
 */
package com.app.common.module.home.component

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.api.CurriculumApi
import com.app.hongxinglin.R
import com.app.hongxinglin.databinding.TypeLableBinding
import com.app.hongxinglin.databinding.TypeRecentlyStudyBinding
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity
import kit.base.app.util.ImageLoader

/**
 * 分类: the course categories, each with its sub-categories; a tap opens the category's course list.
 */
class ClassifyComponent(val context: Context) {
    private lateinit var binding: TypeLableBinding

    fun attachTo(parent: ViewGroup) {
        binding = TypeLableBinding.inflate(LayoutInflater.from(context), parent, true)
        // textView5 is the header's second text, which RecomLabelComponent uses for its 更多 link;
        // this section hides it because it has no such link.
        binding.textView.setText(R.string.home_classify)
        binding.textView5.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        refresh()
    }

    fun refresh() {
        // Sends an empty parameter map. showOn delivers the result on the main thread; refresh
        // must follow attachTo, because the callback reads the lateinit binding.
        context.service(CurriculumApi::class.java).getCurriculumTypes(HashMap()).showOn(context) { types ->
            binding.root.isVisible = !types.isNullOrEmpty()
            // A new adapter replaces the old one on each refresh; a null answer becomes an empty
            // list, giving zero rows.
            binding.recyclerView.adapter = RowAdapter(types.orEmpty(), TypeRecentlyStudyBinding::inflate) { row, type ->
                ImageLoader.loadImage(context, type.typeImg, row.thumbnailView)
                row.firstText.text = type.typeName
                // Sub-category names are joined with " · ", e.g. children A and B give "A · B"; a
                // category without children shows empty text.
                row.secondText.text = type.children.joinToString(" · ") { it.typeName }
                row.thirdText.text = type.typeExplain
                row.root.setOnClickListener {
                    // ClassifyListActivity receives the category's id and name with source fixed
                    // at 1, whereas the label section passes each label's own source value.
                    context.startActivity(Intent(context, ClassifyListActivity::class.java)
                            .putExtra("sourceId", type.id).putExtra("source", 1).putExtra("sourceName", type.typeName))
                }
            }
        }
    }
}
