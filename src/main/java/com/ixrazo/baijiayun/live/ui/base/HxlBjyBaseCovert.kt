/*
 * Chooses between the custom HxlPlaceholderItem and the Baijiayun PlaceholderItem according to one
 * shared flag, which HxlBJYSDK.switchBjyHxl sets and which defaults to true.
 */
package com.ixrazo.baijiayun.live.ui.base

import android.widget.FrameLayout

import com.baijiayun.liveuibase.speaklist.PlaceholderItem
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class HxlBjyBaseCovert {
    companion object {
        /**是否使用自定义实现代替百家云的默认实现，默认使用自定义实现*/
        var isCover2HXL = true
    }

    class BaseVideoFragmentCover {
        companion object {
            /**
             * 初始化 占位 Item
             */
            fun placeholderInitCover(placeholderContainer: FrameLayout, routerViewModel: RouterViewModel):Switchable{
                // The flag is read on every call, not cached.
                return if (isCover2HXL) return HxlPlaceholderItem(placeholderContainer, routerViewModel) else
                    PlaceholderItem(placeholderContainer, routerViewModel)
            }

            fun placeholderItemOnRemove(placeholderItem:Switchable){
                // Items that are not placeholders are ignored; with the flag on, a PlaceholderItem
                // still reaches the second branch and is removed.
                if(placeholderItem.isPlaceholderItem){
                    if(isCover2HXL && placeholderItem is HxlPlaceholderItem){
                        placeholderItem.onRemove()
                    } else if(placeholderItem is PlaceholderItem){
                        placeholderItem.onRemove()
                   }
                }
            }

        }

    }
}
