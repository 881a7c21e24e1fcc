/* Stand-in for HighlightPro's HighlightParameter and its Builder (GuidePro, JitPack only; k.n.a.b.b
 * here): one page of a guide, the view it highlights and the tip shown beside it. */
package k.n.a.b

class b(
        val viewId: Int,
        val tipsLayout: Int,
        val shape: k.n.a.c.a?,
        val padding: Float,
        val constraints: k.n.a.b.a?,
        val offset: c
) {
    class a {
        private var viewId = 0
        private var tipsLayout = 0
        private var shape: k.n.a.c.a? = null
        private var padding = 0f
        private var constraints: k.n.a.b.a? = null
        private var offset = c()

        /** The highlighted view's id. */
        fun e(id: Int) = apply { viewId = id }

        /** The tip's layout. */
        fun g(layout: Int) = apply { tipsLayout = layout }

        /** The highlight's shape. */
        fun d(shape: k.n.a.c.a) = apply { this.shape = shape }

        /** How far the highlight reaches past the view's edges. */
        fun c(padding: Float) = apply { this.padding = padding }

        fun b(constraints: k.n.a.b.a) = apply { this.constraints = constraints }

        /** The tip's margins from where the constraints put it. */
        fun f(offset: c) = apply { this.offset = offset }

        fun a() = k.n.a.b.b(viewId, tipsLayout, shape, padding, constraints, offset)
    }
}
