/*
 * Text view that swaps the web links in its text for HxlClickSpan, so that taps go through the
 * in-app router and links are drawn in linkColor. setHyperLinkText sets the text, reads back the
 * copy the view stores and passes it to interceptHyperLink, which builds a new text with the
 * replaced spans and assigns it. Changing linkColor affects only spans created afterwards.
 */
package com.ixrazo.baijiayun.live.ui.base.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.baijiayun.liveuibase.R

class HxlClickSpanTextView : AppCompatTextView {

    /**
     * 链接文字颜色
     */
    var linkColor = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        linkColor=context.resources.getColor(R.color.hxl_1e90ff)
    }

    /**
     * Replaces each http/https URLSpan with an HxlClickSpan on the same range, and links with
     * other schemes are left as they are.
     */
    private fun interceptHyperLink(content: CharSequence?) {
        // ClickableSpan.onClick fires only while a LinkMovementMethod handles the view's touches.
        movementMethod = LinkMovementMethod.getInstance()

        // Text that is not Spannable is left as it is.
        if (content is Spannable) {
            val last = content.length
            val spannable = content as Spannable?
            val spans = spannable!!.getSpans(0, last, URLSpan::class.java)

            if (spans.size == 0) {
                return
            }

            // The builder copies the text with identical positions, so span ranges read from the
            // original still apply to the copy.
            val style = SpannableStringBuilder(content)

            for (span in spans) {

                val url = span.url
                if (url == null || !(url.startsWith("http://")
                                || url.startsWith("https://"))) {
                    continue
                }

                style.removeSpan(span)
                style.setSpan(HxlClickSpan(linkColor,url),
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span), Spanned.SPAN_MARK_MARK)
            }
            // Assigning the rebuilt text replaces the displayed one.
            text = style
        }
    }

    fun setHyperLinkText(hyperLinkText: CharSequence) {
        // Setting the movement method before the text makes TextView store the text as Spannable,
        // which the check in interceptHyperLink needs.
        movementMethod = LinkMovementMethod.getInstance()
        text = hyperLinkText
        // Reads back the view's stored Spannable copy rather than the argument.
        val text = text
        interceptHyperLink(text)
    }
}
