/*
 * An EditText that can hold @-mentions. addAtSpan inserts the mention at the cursor and marks it
 * with an invisible span carrying the mentioned user and the original text. getAtUserList returns
 * users only for mentions whose text is still intact. When a backspace breaks a mention,
 * onTextChanged deletes the rest of it, so a mention is removed as a whole.
 */
package com.baijiayun.liveuibase.widgets.chat

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.baijiayun.livecore.models.LPMessageAtUserModel

import java.util.HashSet

class MsgEditText : AppCompatEditText {
    private var builder: StringBuilder? = null
    /**
     * Context must be non-null; the !! assertion throws otherwise.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Overrides are empty, so the span does not change how text looks. It only marks the range and
     * keeps the inserted text and user for later checks.
     */
    inner class MyTextSpan(private val text: String, private val user: LPMessageAtUserModel) : MetricAffectingSpan() {
        fun getText(): String {
            return text
        }

        fun getUser(): LPMessageAtUserModel {
            return user
        }

        override fun updateDrawState(tp: TextPaint) {

        }

        override fun updateMeasureState(p: TextPaint) {

        }
    }

    /**
     * Holds a range and its text until makeSpan turns it into a MyTextSpan.
     */
    inner class UnSpanText(private var start: Int, private var end: Int, private var returnText: String) {
        fun getStart(): Int {
            return start
        }

        fun getEnd(): Int {
            return end
        }

        fun setStart(start: Int) {
            this.start = start
        }

        fun setEnd(end: Int) {
            this.end = end
        }

        fun getReturnText(): String {
            return returnText
        }

        fun setReturnText(returnText: String) {
            this.returnText = returnText
        }
    }

    /**
     * EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is typed at either edge.
     */
    private fun makeSpan(sp: Spannable, unSpanText: UnSpanText, user: LPMessageAtUserModel) {
        sp.setSpan(MyTextSpan(unSpanText.getReturnText(), user), unSpanText.getStart(), unSpanText.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun addAtSpan(text: String?, atText: String?, user: LPMessageAtUserModel) {
        builder = StringBuilder()

        if (!TextUtils.isEmpty(text)) {
            builder!!.append(text).append(atText)
        } else {
            builder!!.append(atText)
        }
        // The selection is a point span, so inserting at the cursor moves the cursor to the end of
        // the inserted text, which the next lines rely on.
        getText()!!.insert(selectionStart, builder.toString())
        val spannableString = SpannableString(getText())
        // With no text, the span reaches back one more character. For example, after "@" the
        // cursor is at 1; inserting "Tom " moves it to 5, so start = 5 - 4 - 1 = 0 and the span
        // covers "@Tom ".
        val start = selectionEnd - builder.toString().length - if (TextUtils.isEmpty(text)) 1 else 0
        val end = selectionEnd
        val pair = UnSpanText(start, end, spannableString.substring(start, end))
        makeSpan(spannableString, pair, user)
        // setText resets the cursor, so it is put back after the mention.
        setText(spannableString)
        setSelection(end)
    }

    /**
     * Edited mentions are skipped because their covered text no longer matches. The set keeps
     * equal user models only once.
     */
    fun getAtUserList(): Set<LPMessageAtUserModel> {
        val list: MutableSet<LPMessageAtUserModel> = HashSet()
        val sp = getText()!!
        val spans = sp.getSpans(0, getText()!!.length, MyTextSpan::class.java)
        for (span in spans) {
            val targetString = getText().toString().substring(getText()!!.getSpanStart(span), getText()!!.getSpanEnd(span))
            if (targetString == span.getText()) {
                list.add(span.getUser())
            }
        }
        return list
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only a single-character deletion is handled. If the last character of a mention is
        // removed, that span's end drops to start. A deletion just after the span also matches
        // start, but then the span text is still whole and it is skipped.
        if (lengthBefore == 1 && lengthAfter == 0) {
            val spans = getText()!!.getSpans(0, getText()!!.length, MyTextSpan::class.java)
            for (span in spans) {
                if (getText()!!.getSpanEnd(span) == start) {
                    // If the span still holds the full mention, the deleted character came
                    // from elsewhere, so this span is kept.
                    if (text.subSequence(getText()!!.getSpanStart(span), getText()!!.getSpanEnd(span)).toString() == span.getText()) {
                        continue
                    }
                    // Removes the rest of the broken mention and returns, so at most one span is
                    // handled per deletion.
                    getText()!!.delete(getText()!!.getSpanStart(span), getText()!!.getSpanEnd(span))
                    return
                }
            }
        }
    }
}
