/*
 * Final class with no fields, holding one static routine that takes a ClassifyView and a raw List.
 */
package app.ui.user.mvp;

import java.util.List;

public final class ClassifyViewHelper {
    public static void fillClassifyView(ClassifyView classifyView, List list) {

    }
}
