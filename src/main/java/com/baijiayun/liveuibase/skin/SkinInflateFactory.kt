package com.baijiayun.liveuibase.skin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatViewInflater

/**
 * The room screen's inflater factory: it is installed before AppCompat's, so it builds the
 * AppCompat widgets itself; other views inflate as usual.
 */
class SkinInflateFactory : LayoutInflater.Factory2 {
    private val appCompatViewInflater = AppCompatViewInflater()

    /**
     * The flags, in order, are inheritContext, readAndroidTheme, readAppTheme and wrapContext;
     * only the app theme is read. Names it does not handle come back null and inflate as usual.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
        appCompatViewInflater.createView(parent, name, context, attrs, false, false, true, false)

    /**
     * The older entry point, which has no parent.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
        onCreateView(null, name, context, attrs)
}
