/* Stand-in for HighlightPro's RectShape (GuidePro, JitPack only; k.n.a.c.a here): a highlight with
 * rounded corners (rx, ry) and a blur radius, which this stand-in does not draw. */
package k.n.a.c

class a(val rx: Float, val ry: Float, val blurRadius: Float)
