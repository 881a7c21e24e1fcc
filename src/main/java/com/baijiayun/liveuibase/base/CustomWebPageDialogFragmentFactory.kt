/*
 * Function object that builds a fresh CustomWebPageDialogFragment every time it is invoked, for
 * use as a factory lambda.
 */
package com.baijiayun.liveuibase.base

import com.baijiayun.liveuibase.toolbox.custom_webpage.CustomWebPageDialogFragment

object CustomWebPageDialogFragmentFactory : () -> CustomWebPageDialogFragment {
    override fun invoke(): CustomWebPageDialogFragment {
        return CustomWebPageDialogFragment()
    }
}
