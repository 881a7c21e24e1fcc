/* Stand-in for HighlightPro's Constraints (GuidePro, JitPack only; k.n.a.b.a here): where a page's tip
 * stands against its highlighted view, one side across and one up or down, joined with a(). */
package k.n.a.b;

public final class a {
    public static final int END_TO_END = 1;
    public static final int START_TO_END = 2;
    public static final int TOP_TO_BOTTOM = 4;
    public static final int BOTTOM_TO_TOP = 8;

    /** The tip's end at the view's end. */
    public static final a b = new a(END_TO_END);
    /** The tip above the view. */
    public static final a c = new a(BOTTOM_TO_TOP);
    /** The tip below the view. */
    public static final a f_2 = new a(TOP_TO_BOTTOM);
    /** The tip's start at the view's start (also where nothing else is asked). */
    public static final a g_2 = new a(0);
    /** The tip's start at the view's end. */
    public static final a h_2 = new a(START_TO_END);

    public final int flags;

    private a(int flags) {
        this.flags = flags;
    }

    /** Both constraints. */
    public a a(a other) {
        return new a(flags | other.flags);
    }
}
