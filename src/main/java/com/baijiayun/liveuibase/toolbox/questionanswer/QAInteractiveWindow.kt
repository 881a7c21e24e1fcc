/*
 * Builds the question-and-answer window: a tabbed ViewPager of QADetailFragment pages, a button
 * that opens a question-sending dialog, and an exit icon. setViewMode supplies the
 * RouterViewModel, marks Q&A open and runs init on the window's view. init picks the tab set
 * through isAdmin and wires LiveData observers and an Rx subscription. Teachers and assistants get
 * three status tabs. Everyone else gets two, and the second one carries a red-dot tip for new
 * published answers. onDestroy marks Q&A closed and releases everything init registered.
 */
package com.baijiayun.liveuibase.toolbox.questionanswer

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.base.BaseWindow
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.google.android.material.tabs.TabLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class QAInteractiveWindow(val context: Context, val fragmentManager: androidx.fragment.app.FragmentManager, private val lifecycleOwner: LifecycleOwner) : BaseWindow(context) {


    /**
     * Created on the first button click and reused on later clicks.
     */
    private var questionSendFragment: BaseDialogFragment?  = null
    private var routerViewModel: RouterViewModel? = null
    private lateinit var viewPager: ViewPager
    private lateinit var tablayout: TabLayout
    /**
     * Set only in the non-admin branch; for admins it stays null, so the red-dot observer changes
     * nothing.
     */
    private var customTab: TabLayout.Tab? = null
    private var disposable: Disposable? = null
    /**
     * Both observers are kept so onDestroy can remove them, because they are registered against
     * lifecycleOwner rather than this window.
     */
    private var qaPublishedObserver: Observer<Boolean>? = null
    private var action2MyQAListObserver: Observer<Unit>? = null

    /**
     * Each read builds a new StateListDrawable with an item only for the enabled state, so a
     * disabled button shows no background from it.
     */
    private val inputBG: Drawable
        get() {
            val selectLayout = StateListDrawable()
            val attrs = intArrayOf(android.R.attr.state_enabled)
            selectLayout.addState(attrs, DrawableBuilder()
                    .solidColor(ThemeDataUtil.getColorFromThemConfigByColorId(context, R.color.base_main_color_layer_10))
                    .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))

                    .strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
                    .strokeWidth(1)
                    .build())
            return selectLayout
        }


    /**
     * Called only from init, and only once routerViewModel is set.
     */
    private fun initViewpager(isAdmin: Boolean = false) {
        if (isAdmin) {

            val list = listOf(QADetailFragment.newInstance(RouterViewModel.QATabStatus.ToAnswer),
                    QADetailFragment.newInstance(RouterViewModel.QATabStatus.ToPublish),
                    QADetailFragment.newInstance(RouterViewModel.QATabStatus.Published))

            // With three pages, a limit of 2 keeps every page alive whichever one is shown.
            viewPager.offscreenPageLimit = 2
            // The fragment list is built once, so getItem hands back the same instances every
            // time.
            viewPager.adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(fragmentManager) {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> context.resources.getString(R.string.qa_to_answer)
                        1 -> context.resources.getString(R.string.qa_to_publish)
                        2 -> context.resources.getString(R.string.qa_published)
                        else -> ""
                    }
                }

                override fun getItem(position: Int): QADetailFragment {
                    return list[position]
                }
            }
            // The tabs are created from getPageTitle, so their order matches the list above.
            tablayout.setupWithViewPager(viewPager)

        } else {


            val list = listOf(QADetailFragment.newInstance(RouterViewModel.QATabStatus.AllStatus),
                    QADetailFragment.newInstance(RouterViewModel.QATabStatus.Published))

            viewPager.adapter = object : androidx.fragment.app.FragmentStatePagerAdapter(fragmentManager) {
                override fun getCount(): Int {
                    return list.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return when (position) {
                        0 -> context.resources.getString(R.string.live_qa_my_answer)
                        1 -> context.resources.getString(R.string.live_qa_student_published)
                        else -> ""
                    }
                }

                override fun getItem(position: Int): QADetailFragment {
                    return list[position]
                }
            }
            tablayout.setupWithViewPager(viewPager)

            // Index 1 is the Published page; its custom layout holds the title and the qa_tab_tip
            // dot.
            customTab = tablayout.getTabAt(1)
            customTab?.setCustomView(R.layout.bjy_layout_tab_qa)

            val view = customTab?.customView
            // The custom view replaces the default tab text, so the theme text colours must be
            // applied to it directly.
            val titleTv = view?.findViewById(R.id.qa_tab_tv) as TextView?
            titleTv?.setTextColor(ThemeDataUtil.getColorSelectWhite2MainText(context))


            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Clearing hasNewQaPublished here makes the observer below hide the dot once the
                // user opens the tab.
                override fun onPageSelected(position: Int) {
                    if (position == 1) {
                        routerViewModel?.hasNewQaPublished?.value = false
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

        // the red-dot tip shows only while the published tab is not selected
        val publishedObserver = Observer<Boolean> { show ->
            if (show == null) {
                return@Observer
            }
            // For example, show = true while tab 0 is selected gives VISIBLE, and show = false
            // gives INVISIBLE, which keeps the tab's layout width.
            customTab?.customView?.findViewById<View>(R.id.qa_tab_tip)?.visibility = if (show && customTab?.isSelected != true) View.VISIBLE else View.INVISIBLE
        }
        qaPublishedObserver = publishedObserver
        routerViewModel?.hasNewQaPublished?.observe(lifecycleOwner, publishedObserver)
    }

    private fun init(view: View) {

        val toQuestionListView = view.findViewById<TextView>(R.id.send_qa_btn)
        viewPager = view.findViewById(R.id.qa_viewpager)
        tablayout = view.findViewById(R.id.qa_tablayout)
        // Unselected tabs use the theme's main text colour, and the selected tab uses white.
        tablayout.setTabTextColors(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_main_text_color), Color.WHITE)

        if (routerViewModel != null) {
            initViewpager(isAdmin)
        }
        if (routerViewModel?.isLiveEE == true) {
            // This casts context to Activity and replaces the background set in onCreateView,
            // choosing its shape by landscape orientation.
            view.background = ThemeDataUtil.getBiggerHalfCornerWindowBg(context, (context as Activity).requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        }

        toQuestionListView.background = inputBG
        toQuestionListView.setOnClickListener { v ->
            if (questionSendFragment == null) {
                questionSendFragment = QuestionSendFragment.newInstance("generateQuestion", "", RouterViewModel.QATabStatus.ToAnswer)
            }
            // Guards against rapid clicks showing a fragment that is already attached.
            if (questionSendFragment!!.isAdded) {
                return@setOnClickListener
            }
            showDialogFragment(questionSendFragment!!)
        }

        view.findViewById<ImageView>(R.id.qa_exit_tv).setOnClickListener { v -> routerListener.onDismissQAInteractive() }

        // For non-admins, an action2MyQAList event moves the pager to the first tab, the user's
        // own questions; the tab-count check skips it when there is only one tab.
        val myQAListObserver = Observer<Unit> { action ->
            if (action == null || isAdmin) {
                return@Observer
            }

            val size = tablayout.tabCount
            if (size > 1) {
                val tab = tablayout.getTabAt(0)
                if (tab != null && !tab.isSelected) {
                    tab.select()
                }
            }
        }
        action2MyQAListObserver = myQAListObserver
        routerViewModel?.action2MyQAList?.observe(lifecycleOwner, myQAListObserver)

        routerViewModel?.run {
            // The results are observed on the main thread because they update the button. The
            // filter limits the forbid state to students and visitors, so other users keep the
            // button as it is.
            disposable = liveRoom.toolBoxVM.observableOfQuestionForbidStatus.observeOn(AndroidSchedulers.mainThread())
                    .filter { liveRoom.currentUser.type === LPConstants.LPUserType.Student || liveRoom.currentUser.type === LPConstants.LPUserType.Visitor }
                    .subscribe { isForbid: Boolean ->
                        toQuestionListView.setText(if (isForbid) R.string.live_qa_forbid_tip else R.string.live_qa_tip)
                        // Disabling also drops the button background, since inputBG has no
                        // disabled item.
                        toQuestionListView.isEnabled = !isForbid
                    }
        }
    }

    /**
     * 弹出弹窗 [fragment]
     */
    private fun showDialogFragment(fragment: BaseDialogFragment) {
        // The tag joins the class name and hashCode, and the dismiss listener uses the same tag to
        // find the fragment again.
        val beginTransaction = fragmentManager.beginTransaction()
        fragment.show(beginTransaction, fragment.javaClass.simpleName + fragment.hashCode())
        // Running the pending transactions makes the dialog exist now, so the dismiss listener
        // below can be attached.
        fragmentManager.executePendingTransactions()
        if (fragment.dialog != null) {
            // Removing the fragment on dismiss lets the isAdded check pass on the next click.
            // commitAllowingStateLoss lets this commit run even after the host has saved its
            // state.
            fragment.dialog!!.setOnDismissListener { dialog: DialogInterface? ->

                val f = fragmentManager.findFragmentByTag(fragment.javaClass.simpleName + fragment.hashCode())
                val ft = fragmentManager.beginTransaction()
                if (f != null) {
                    ft.remove(f)
                }
                ft.commitAllowingStateLoss()

            }
        }
    }

    /**
     * Returns false while no RouterViewModel has been supplied.
     */
    override fun isAdmin(): Boolean {
        val liveRoom = routerViewModel?.liveRoom
        return liveRoom != null &&
                (liveRoom.isTeacherOrAssistant || liveRoom.isGroupTeacherOrAssistant)
    }

    override fun onCreateView(context: Context): View {
        needShowShadow = true
        val view = View.inflate(context, R.layout.fragment_qa_interactive, null)
        // Portrait windows use the larger half-corner background; landscape windows use the common
        // one.
        view.background = if (DisplayUtils.isPortrait(context)) {
            ThemeDataUtil.getBiggerHalfCornerWindowBg(context)
        } else {
            ThemeDataUtil.getCommonWindowBg(context)
        }
        allowTouch = true
        return view
    }

    /**
     * Undoes init in the same order: Q&A closed, both LiveData observers removed, page listeners
     * cleared, the forbid subscription disposed, then the base teardown.
     */
    override fun onDestroy() {
        routerViewModel?.setQaOpen(false)
        qaPublishedObserver?.let { routerViewModel?.hasNewQaPublished?.removeObserver(it) }
        action2MyQAListObserver?.let { routerViewModel?.action2MyQAList?.removeObserver(it) }
        viewPager.clearOnPageChangeListeners()
        LPRxUtils.dispose(disposable)
        super.onDestroy()

    }

    /**
     * Must run after the window's view exists, because init looks up its children.
     */
    fun setViewMode(routerViewModel: RouterViewModel) {
        this.routerViewModel = routerViewModel
        routerViewModel.setQaOpen(true)

        init(view)
    }
}
