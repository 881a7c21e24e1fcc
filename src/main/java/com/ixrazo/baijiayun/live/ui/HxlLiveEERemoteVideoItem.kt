/*
 * Extends the speaker video item with its own fullscreen and hide-main-video buttons and a CDN
 * resolution picker. Two observers on routerViewModel.isHideMainVideo and isScreenLandscape decide
 * which of ivVideoFull, ivVideoHalf, tvVideoFull and tvVideoExitFull are visible. The click
 * handlers in registerClickEvent write back to the same LiveData, so each button only flips state
 * and the observers redraw. showOptionDialog briefly reveals the half and full buttons, and
 * isShowingMenu blocks repeats until they hide again.
 */
package com.ixrazo.baijiayun.live.ui

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuiee.spealist.LiveEERemoteVideoItem

class HxlLiveEERemoteVideoItem(rootView: ViewGroup, media: IMediaModel, val routerViewModel: RouterViewModel) :
        LiveEERemoteVideoItem(rootView, media, routerViewModel) {
    /**
     * True during the 3-second span in which showOptionDialog has shown its buttons; further calls
     * in that span do nothing.
     */
    private var isShowingMenu = false

    init {
        //只留一个全屏按钮，自己加监听
        val hideMainVideoObserver = Observer<Boolean> {
            rootBinding.apply {
                if (it) {
                    ivVideoFull.visibility = View.VISIBLE
                    ivVideoHalf.visibility = View.GONE
                    tvVideoFull.visibility = View.GONE
                } else {
                    ivVideoFull.visibility = View.GONE
                }
            }
        }
        // rootView's context has to be a LifecycleOwner, or this cast throws.
        routerViewModel.isHideMainVideo.observe(rootView.context as LifecycleOwner, hideMainVideoObserver)
        // Landscape leaves only the exit button; leaving landscape hides it and shows ivVideoFull
        // again only if the main video is still hidden.
        val screenLandscapeObserver = Observer<Boolean> {
            rootBinding.apply {
                if (it) {
                    tvVideoFull.visibility = View.GONE
                    ivVideoHalf.visibility = View.GONE
                    ivVideoFull.visibility = View.GONE
                    tvVideoExitFull.visibility = View.VISIBLE
                } else {
                    tvVideoExitFull.visibility = View.GONE
                    if (routerViewModel.isHideMainVideo.value == true) {
                        ivVideoFull.visibility = View.VISIBLE
                    }
                }
            }
        }
        routerViewModel.isScreenLandscape.observe(rootView.context as LifecycleOwner, screenLandscapeObserver)
        // Observers follow the item view: dropped when it leaves the window, restored when it returns.
        rootBinding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // LiveData accepts re-adding an observer with the same owner, and a re-added
                // observer receives the latest value, so the buttons resync when the view returns.
                routerViewModel.isHideMainVideo.observe(rootView.context as LifecycleOwner, hideMainVideoObserver)
                routerViewModel.isScreenLandscape.observe(rootView.context as LifecycleOwner, screenLandscapeObserver)
            }

            override fun onViewDetachedFromWindow(v: View) {
                routerViewModel.isHideMainVideo.removeObserver(hideMainVideoObserver)
                routerViewModel.isScreenLandscape.removeObserver(screenLandscapeObserver)
            }
        })

        // The resolution picker is wired only when enableShowResolutionText allows it; otherwise
        // llCdn keeps its layout visibility.
        if (enableShowResolutionText()) {
            rootBinding.apply {
                llCdn.visibility = View.VISIBLE
                tvCdn.setOnClickListener {
                    llCdnPop.visibility = View.VISIBLE
                    // The popup closes by itself 2000 ms after it opens if no option is picked.
                    tvCdn.postDelayed({
                        llCdnPop.visibility = View.GONE
                    }, 2000)
                }
                tvCdnOriginal.setOnClickListener {
                    setCDNResolution(LPConstants.LPCDNResolution.ORIGINAL)
                    llCdnPop.visibility = View.GONE
                }
                tvCdnHigh.setOnClickListener {
                    setCDNResolution(LPConstants.LPCDNResolution.HIGH)
                    llCdnPop.visibility = View.GONE
                }
            }
        }
    }

    override fun refreshNameTable() {
        super.refreshNameTable()
        // This runs after the parent refresh, so the name view always ends up empty.
        speakerNameTv.text = ""
    }

    override fun registerClickEvent(view: View?) {
        super.registerClickEvent(view)
        // Each handler acts only once the live room is initialized and writes only when the value
        // would change, so observers get no redundant update; a null value counts as not true.
        rootBinding.tvVideoFull.setOnClickListener {
            if (routerListener.isLiveRoomInitialized) {
                if (routerViewModel.isScreenLandscape.value != true) {
                    routerViewModel.isScreenLandscape.value = true
                }
            }
        }
        rootBinding.tvVideoExitFull.setOnClickListener {
            if (routerListener.isLiveRoomInitialized) {
                if (routerViewModel.isScreenLandscape.value == true) {
                    routerViewModel.isScreenLandscape.value = false
                }
            }
        }
        rootBinding.ivVideoHalf.setOnClickListener {
            if (routerListener.isLiveRoomInitialized) {
                if (routerViewModel.isHideMainVideo.value != true) {
                    routerViewModel.isHideMainVideo.value = true
                }
            }
        }
        rootBinding.ivVideoFull.setOnClickListener {
            if (routerListener.isLiveRoomInitialized) {
                if (routerViewModel.isHideMainVideo.value == true) {
                    routerViewModel.isHideMainVideo.value = false
                }
            }
        }
    }

    override fun setCDNResolutionText(resolutionText: String, isHighResolution: Boolean) {
        super.setCDNResolutionText(resolutionText, isHighResolution)
        // Mirrors the resolution text into the picker's tvCdn label.
        rootBinding.tvCdn.text = resolutionText
    }

    override fun showOptionDialog() {
        // Ignored in landscape, where only the exit button is shown.
        if (routerViewModel.isScreenLandscape.value == true) {
            return
        }
        if (!isShowingMenu) {
            isShowingMenu = true
            // The buttons appear only while the main video is shown, but the flag and the hide
            // timer still run when it is hidden.
            if (routerViewModel.isHideMainVideo.value != true) {
                rootBinding.ivVideoHalf.visibility = View.VISIBLE
                rootBinding.tvVideoFull.visibility = View.VISIBLE
            }
            // Example: a call at 0 s shows the buttons, a call at 1 s is ignored, and at 3 s they
            // hide and the next call works again.
            rootBinding.root.postDelayed({
                rootBinding.ivVideoHalf.visibility = View.GONE
                rootBinding.tvVideoFull.visibility = View.GONE
                isShowingMenu = false
            }, 3000L)
        }
    }
}
