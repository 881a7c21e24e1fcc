package com.baijiayun.liveuibase.widgets.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.baijiayun.livecore.context.LPError
import com.baijiayun.liveuibase.R

/**
 * A notice with one button, for an error the room ends on (the audition's end): OK hands on the
 * link the notice carries, if any.
 */
class SimpleTextDialog(context: Context, private val error: LPError) : Dialog(context) {
    private var onOkClickListener: ((String) -> Unit)? = null

    fun setOnOkClickListener(listener: (String) -> Unit) {
        onOkClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uibase_dialog_simple_text)
        findViewById<TextView>(R.id.simple_text_content).text = error.message
        findViewById<TextView>(R.id.simple_text_ok).setOnClickListener {
            val link = Regex("https?://\\S+").find(error.message ?: "")?.value ?: ""
            onOkClickListener?.invoke(link)
        }
    }
}
