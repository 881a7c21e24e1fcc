/* Stand-in for HighlightPro's dp extensions (GuidePro, JitPack only; k.n.a.d here): dp to pixels. */
package k.n.a.d

import android.content.res.Resources

/** These dp in pixels. */
fun Float.b(): Float = this * Resources.getSystem().displayMetrics.density

/** These dp in whole pixels. */
fun Int.c(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
