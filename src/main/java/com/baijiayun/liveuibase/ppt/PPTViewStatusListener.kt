/*
 * Reacts to PPT view status events by granting page-turn permission once the view is attached;
 * page-change and H5 page-count events are ignored.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.livecore.models.animppt.LPAnimPPTPageChangeEndModel
import com.baijiayun.livecore.ppt.PPTView

class PPTViewStatusListener(private val view: PPTView) : PPTView.PPTStatusListener {
    override fun onPageChange(pptPageModel: LPAnimPPTPageChangeEndModel?, pptUrl: String?) {
    }

    override fun onPPTViewAttached() {
        view.setPPTTurnPagesAuth(true)
    }

    override fun onH5PageCountChange(url: String?, pageCount: Int) {
    }
}
