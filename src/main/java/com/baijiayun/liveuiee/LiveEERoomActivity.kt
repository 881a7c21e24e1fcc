package com.baijiayun.liveuiee

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.baijiayun.liveuibase.base.LiveRoomActivity
import com.baijiayun.liveuiee.databinding.BjyEeFragmentToolsBinding

/**
 * The EE (portrait pad) live room: the main video on top, the speakers' strip and the tools bar
 * under it and the interactive panel (pptContainer) below. The panels are attached once the room is
 * entered; a subclass names them in fragmentInitAttach. The tools bar's Q&A button opens the Q&A.
 */
abstract class LiveEERoomActivity : LiveRoomActivity() {

    class Binding(activity: LiveEERoomActivity) {
        val mainVideoFragmentContainer: FrameLayout = activity.findViewById(R.id.main_video_fragment_container)
        val speakContainer: FrameLayout = activity.findViewById(R.id.speak_container)
        val pptContainer: FrameLayout = activity.findViewById(R.id.ppt_container)
        val moreItemIv: ImageView = activity.findViewById(R.id.more_item_iv)
        val tools: BjyEeFragmentToolsBinding = BjyEeFragmentToolsBinding.bind(activity.findViewById(R.id.tools_container))
    }

    lateinit var binding: Binding
    lateinit var pptContainer: ViewGroup

    /** Places the main video, the interactive panel and the speakers' strip. */
    abstract fun fragmentInitAttach()

    override fun initView() {
        setContentView(R.layout.bjy_ee_activity_live_room)
        // setContentView has to come first. Binding looks its views up by id, and a missing one
        // fails its non-null property.
        binding = Binding(this)
        pptContainer = binding.pptContainer
        // This is set before super.initView(), so the flag already holds while the base class
        // builds its view.
        routerViewModel.isLiveEE = true
        super.initView()
    }

    override fun navigateToMain() {
        super.navigateToMain()
        // The Q&A button is wired only once the room is entered, so a tap before that does
        // nothing.
        binding.tools.menuQaIv.setOnClickListener { routerViewModel.actionShowQAInteractiveFragment.value = Unit }
        fragmentInitAttach()
        // Runs after the panels are attached, so the first layout matches the orientation the room
        // opened in.
        refreshVideoLayout()
    }

    /** Lays the main video out for the current orientation. */
    open fun refreshVideoLayout() {
        // In landscape the speakers' strip is hidden and the main video has the screen.
        binding.speakContainer.visibility =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) View.GONE else View.VISIBLE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-lays out in place, without recreating the activity.
        refreshVideoLayout()
    }
}
