package com.ixrazo.baijiayun.live.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.baijiayun.liveuibase.R

/**
 * A chat message's text (links open through HxlClickSpan) with, under it while the message quotes
 * another, the quoted text.
 */
class HxlChatMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val textView = HxlClickSpanTextView(context)
    val tvReference = TextView(context)

    init {
        orientation = VERTICAL
        textView.setTextColor(ContextCompat.getColor(context, R.color.hxl_313131))
        tvReference.setTextColor(ContextCompat.getColor(context, R.color.hxl_7b7b7b))
        // The quote view is added only when a message quotes another.
        addView(textView)
    }

    fun addReferenceMessage() {
        // The parent check keeps repeated calls from adding the view twice, which addView would
        // reject.
        if (tvReference.parent == null) addView(tvReference)
    }

    fun removeReference() {
        // Calling this with no quote shown changes nothing.
        removeView(tvReference)
    }
}
