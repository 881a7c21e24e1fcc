/* Stand-in for HighlightPro (com.github.hyy920109:GuidePro, served only by JitPack; the app names
 * it obfuscated, k.n.a): the guide overlay a fragment shows. Its pages come one after another over
 * the activity's window: the mask in its colour with the page's highlighted view cut out, and the
 * page's tip placed beside that view by the constraints and margins; a tap goes to the next page,
 * and after the last the overlay goes. While asked to, it keeps the back key from the screen. */
package k.n.a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

class a private constructor(private val fragment: Fragment) {
    private val pages = ArrayList<() -> k.n.a.b.b>()
    private var interceptBackPressed = false
    private var maskColor = Color.parseColor("#80000000")
    private var onShow: () -> Unit = {}
    private var onDismiss: () -> Unit = {}
    private var shown: Mask? = null

    /** Adds a page. */
    fun c(page: () -> k.n.a.b.b) = apply { pages.add(page) }

    /** Keeps the back key from the screen while the guide shows. */
    fun a(intercept: Boolean) = apply { interceptBackPressed = intercept }

    /** The mask's colour. */
    fun b(color: Int) = apply { maskColor = color }

    /** Called when the first page shows. */
    fun e(callback: () -> Unit) = apply { onShow = callback }

    /** Called when the guide goes after its last page. */
    fun d(callback: () -> Unit) = apply { onDismiss = callback }

    /** Shows the pages, once the fragment's views are laid out. */
    fun f() {
        fragment.requireView().post { show(0) }
    }

    private fun show(index: Int) {
        val decor = fragment.requireActivity().window.decorView as ViewGroup
        shown?.let { decor.removeView(it) }
        shown = null
        if (index >= pages.size) {
            onDismiss()
            return
        }
        val page = pages[index]()
        val mask = Mask(fragment.requireContext(), maskColor)
        val anchor = if (page.viewId != 0) fragment.requireView().findViewById<View>(page.viewId) else null
        if (anchor != null && anchor.isShown) {
            val at = IntArray(2).also { anchor.getLocationInWindow(it) }
            mask.hole.set(at[0] - page.padding, at[1] - page.padding,
                    at[0] + anchor.width + page.padding, at[1] + anchor.height + page.padding)
            // Only rx rounds the highlight here, for both axes. The library's RectShape rounds it
            // with rx across and ry up and down.
            mask.radius = page.shape?.rx ?: 0f
        }
        val tip = LayoutInflater.from(fragment.requireContext()).inflate(page.tipsLayout, mask, false)
        tip.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.AT_MOST))
        val place = page.constraints?.flags ?: 0
        val hole = mask.hole
        val x = when {
            place and k.n.a.b.a.END_TO_END != 0 -> hole.right - tip.measuredWidth
            place and k.n.a.b.a.START_TO_END != 0 -> hole.right
            else -> hole.left
        }
        val y = when {
            place and k.n.a.b.a.BOTTOM_TO_TOP != 0 -> hole.top - tip.measuredHeight
            place and k.n.a.b.a.TOP_TO_BOTTOM != 0 -> hole.bottom
            else -> hole.top
        }
        tip.translationX = x + page.offset.leftMargin - page.offset.rightMargin
        tip.translationY = y + page.offset.topMargin - page.offset.bottomMargin
        mask.addView(tip)
        mask.setOnClickListener { show(index + 1) }
        if (interceptBackPressed) {
            mask.isFocusableInTouchMode = true
            mask.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        decor.addView(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mask.requestFocus()
        shown = mask
        if (index == 0) onShow()
    }

    /** The mask: its colour over the window but for the highlighted rectangle. */
    private class Mask(context: Context, color: Int) : FrameLayout(context) {
        val hole = RectF()
        var radius = 0f
        private val paint = Paint().apply { this.color = color }

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            if (!hole.isEmpty) path.addRoundRect(hole, radius, radius, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        /** A guide for the fragment. */
        @JvmStatic
        fun a(fragment: Fragment): a = k.n.a.a(fragment)
    }
}
