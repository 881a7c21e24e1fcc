/*
 * Shows the comment dialog in a Robolectric activity and clicks submit twice. The first click,
 * with empty input, must show the toast tip, leave the callback uncalled and keep the dialog open.
 * The second, after text is typed, must hand exactly that text to the callback and dismiss the
 * dialog.
 */
package app.clock.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The check-in comment box: a typed comment goes to the callback and closes the box; an empty one
 * shows the input's hint and stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockEvaluateDialogTest {

    @Test
    public void commentGoesToTheCallbackAndAnEmptyOneShowsTheHint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        // Each submitted comment is appended to sent.
        ClockEvaluateDialog dialog = new ClockEvaluateDialog(activity, content -> {
            sent.add(content);
            return Unit.INSTANCE;
        });
        dialog.show();

        dialog.getBinding().btnSubmit.performClick();
        // The toast must match the input hint's wording exactly.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());

        dialog.getBinding().editDiscuss.setText("今天坚持打卡");
        dialog.getBinding().btnSubmit.performClick();
        assertEquals(Collections.singletonList("今天坚持打卡"), sent);
        assertFalse(dialog.isShowing());
    }
}
