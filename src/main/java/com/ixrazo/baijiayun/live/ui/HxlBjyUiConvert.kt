/*
 * Picks between the library's speaker-list item types and the app's Hxl variants, based on
 * HxlBjyBaseCovert.isCover2HXL. Callers pass the router view model, a container or an item. The
 * helpers create the remote video item, test and remove placeholder main items, refresh a remote
 * item's shown name, and call onRemove on removed Hxl items. The flag decides the cast type, so it
 * must match the type of item actually created, or the casts throw ClassCastException.
 */
package com.ixrazo.baijiayun.live.ui

import android.view.ViewGroup
import com.baijiayun.livecore.models.LPUserModel
import com.baijiayun.livecore.models.imodels.IMediaModel
import com.baijiayun.liveuibase.speaklist.ItemPositionHelper
import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.SpeakItem
import com.baijiayun.liveuibase.speaklist.item.RemoteItem
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuiee.spealist.LiveEERemoteVideoItem
import com.ixrazo.baijiayun.live.ui.base.HxlBjyBaseCovert
import com.ixrazo.baijiayun.live.ui.base.HxlPlaceholderItem

class HxlBjyUiConvert {

    class SpeakFragmentCover {

        companion object {

            /**
             * With the flag set, only an HxlPlaceholderItem counts as a placeholder; otherwise
             * only a PlaceholderItem does.
             */
            fun isPlaceHolder(routerViewModel: RouterViewModel): Boolean {
                return if (HxlBjyBaseCovert.isCover2HXL)
                    routerViewModel.mainVideoItem is HxlPlaceholderItem
                else routerViewModel.mainVideoItem is PlaceholderItem
            }

            fun placeHolderOnRemove(routerViewModel: RouterViewModel) {
                // Proceeds only when the main item is non-null and reports itself as a
                // placeholder, then casts by the flag.
                if (!(routerViewModel.mainVideoItem == null || !routerViewModel.mainVideoItem!!.isPlaceholderItem)) {
                    if (HxlBjyBaseCovert.isCover2HXL) {
                        (routerViewModel.mainVideoItem as HxlPlaceholderItem).onRemove()
                    } else {
                        (routerViewModel.mainVideoItem as PlaceholderItem).onRemove()
                    }
                }
            }
            /**
             * Only LiveEERemoteVideoItem instances are updated, and only when the user has a
             * non-null name; the user type is passed along with it.
             */
            fun refreshUserName(item: SpeakItem, it: LPUserModel) {
                //更新名字
                if (item is LiveEERemoteVideoItem) {
                    val userName = it.name
                    if (userName != null) {
                        val lpUserType = it.type
                        item.refreshUserName(userName, lpUserType)
                    }

                }
            }

            /**
             * Both branches build the item from the same container, media model and router view
             * model; only the class differs.
             */
            fun remoteVideoItemInitConvert(container: ViewGroup, iMediaModel: IMediaModel, routerViewModel: RouterViewModel): RemoteItem {
                return if (HxlBjyBaseCovert.isCover2HXL) {
                    HxlLiveEERemoteVideoItem(container, iMediaModel, routerViewModel)
                } else {
                    LiveEERemoteVideoItem(container, iMediaModel, routerViewModel)
                }

            }

            /**
             * Only Hxl remote items get onRemove here; any other item type is left untouched.
             */
            fun speakItemOnRemove(action: ItemPositionHelper.ItemAction) {
                if (action.speakItem is HxlLiveEERemoteVideoItem) {
                    val item = action.speakItem as HxlLiveEERemoteVideoItem
                    item.onRemove()
                }
            }
        }
    }
}
