/* Stand-in for HighlightPro's MarginOffset (GuidePro, JitPack only; k.n.a.b.c here), in pixels. */
package k.n.a.b

class c(val leftMargin: Int = 0, val topMargin: Int = 0, val rightMargin: Int = 0, val bottomMargin: Int = 0)
