/*
 * Shows a list of picture URLs as a dimmed, full-width dialog of swipeable, zoomable pages that
 * opens on a chosen page. The secondary constructor stores the URLs and start index in the
 * arguments, and init reads them back to build a pager adapter and select the page. Each page
 * loads a screen-sized scaled image into a PhotoView, and tapping it closes the dialog. When the
 * pager drops a page, its image request is cleared before its view is removed.
 */
package com.baijiayun.liveuibase.graphiclive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.baijiayun.livecore.ppt.photoview.PhotoView
import com.baijiayun.livecore.ppt.util.AliCloudImageUtil
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils

class PictureWatcherFragment() : BaseDialogFragment() {

    // The pictures and the opening page go in the arguments, so a viewer the system rebuilds after
    // a restore opens on them again.
    constructor(pictureUrls: List<String>, position: Int) : this() {
        arguments = Bundle().apply {
            putStringArrayList(KEY_PICTURE_URLS, ArrayList(pictureUrls))
            putInt(KEY_POSITION, position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_base_layout_picture_watcher
    }

    override fun init(savedInstanceState: Bundle?, dialogArguments: Bundle?) {
        hideBackground().contentBackgroundColor(ContextCompat.getColor(requireContext(), R.color.base_transparent))
        val pagerView = contentView.findViewById<ViewPager>(R.id.picture_view_page)
        // Both !! assume the arguments written by the secondary constructor; a fragment built only
        // with the no-argument constructor throws here.
        pagerView.adapter = PicturePagerAdapter(dialogArguments!!.getStringArrayList(KEY_PICTURE_URLS)!!)
        // Set after the adapter, so the index refers to its pages; a missing position reads as 0.
        pagerView.currentItem = dialogArguments.getInt(KEY_POSITION)
    }

    override fun setWindowParams(attrs: WindowManager.LayoutParams?) {
        attrs!!.width = WindowManager.LayoutParams.MATCH_PARENT
        // Darkens what lies behind the dialog to 85 percent.
        attrs.dimAmount = 0.85f
        attrs.windowAnimations = R.style.BJYViewBigPicAnim
    }

    inner class PicturePagerAdapter(val urls: List<String>) : PagerAdapter() {

        override fun getCount(): Int = urls.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns a ViewHolder rather than a view, so the page view is matched
            // through its rootView.
            return view == (`object` as ViewHolder).rootView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val holder = `object` as ViewHolder
            // Stops any pending load for this page so it does not write into a view that is
            // leaving the pager.
            Glide.with(this@PictureWatcherFragment.requireContext()).clear(holder.photoView)
            container.removeView(holder.rootView)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = this@PictureWatcherFragment.requireContext()
            val itemView = LayoutInflater.from(context).inflate(R.layout.bjy_base_item_picture_watcher, container, false)
            val holder = ViewHolder(itemView)
            val width = DisplayUtils.getScreenWidthPixels(context)
            val height = DisplayUtils.getScreenHeightPixels(context)
            // The URL is rewritten with the screen's pixel width and height and the "m_mfit" mode,
            // so the image requested is sized to the screen.
            Glide.with(context)
                    .load(AliCloudImageUtil.getScaledUrl(urls[position], "m_mfit", width, height))
                    .into(holder.photoView)
            holder.photoView.setOnClickListener {
                // Dismisses only while attached to a manager; the state-loss variant avoids an
                // exception if the state is already saved.
                if (fragmentManager != null) {
                    dismissAllowingStateLoss()
                }
            }
            container.addView(holder.rootView)
            return holder
        }
    }

    class ViewHolder constructor(val rootView: View) {
        val photoView: PhotoView = rootView.findViewById(R.id.item_photo_view)
    }

    companion object {
        /**
         * Shared by the constructor that writes the arguments and init that reads them.
         */
        private const val KEY_PICTURE_URLS = "picture_urls"
        private const val KEY_POSITION = "position"
    }
}
