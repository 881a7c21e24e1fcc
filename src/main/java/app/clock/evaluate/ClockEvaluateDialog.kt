/*
 * Shows a bottom dialog with a single comment box, raises the soft keyboard on that box when the
 * dialog appears, and on submit hands the typed text to callBack and closes.
 */
package app.clock.evaluate

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import app.core.common.util.KeyboardUtils
import app.core.common.util.ToastUtils
import com.app.hongxinglin.databinding.DialogClockEvaluateBinding
import com.app.hongxinglin.view.address.BottomDialog

class ClockEvaluateDialog(activity: Activity, val callBack: (content: String) -> Unit) :
    BottomDialog(activity) {

    /**
     * Assigned in createContentView; initView and onShow both read it, so touching it before that
     * assignment throws.
     */
    lateinit var binding: DialogClockEvaluateBinding

    override fun createContentView(): View {
        binding = DialogClockEvaluateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View?) {
        super.initView(view)
        binding.btnSubmit.setOnClickListener {
            submitComment(binding, this, it)
        }
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        KeyboardUtils.showSoftInput(binding.editDiscuss)
    }

    private fun submitComment(
        binding: DialogClockEvaluateBinding,
        clockEvaluateDialog: ClockEvaluateDialog,
        view: View,
    ) {
        // An empty comment shows the input's hint as a toast instead of submitting
        if (TextUtils.isEmpty(binding.editDiscuss.text.toString())) {
            ToastUtils.show(view.context, binding.editDiscuss.hint.toString())
            return
        }
        // Whitespace-only text passes the isEmpty check above, so a comment made only of spaces is
        // still delivered; callBack runs before dismiss.
        callBack.invoke(binding.editDiscuss.text.toString())
        clockEvaluateDialog.dismiss()
    }
}
