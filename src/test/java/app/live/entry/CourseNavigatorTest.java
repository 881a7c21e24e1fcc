/*
 * Feeds JSON-built beans to CourseNavigator's two gates. Each refusal must return false and show
 * its exact toast, and a few inputs must pass. Gson fills only the fields named in the JSON and
 * leaves the rest at their defaults, so each row states just the fields that matter. ShadowToast
 * is reset before each row, so the latest toast belongs to that row.
 */
package app.live.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.hongxinglin.ui.model.entity.CurriculumContentsBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The purchase and expiry rules in front of every lesson and live room: each refusal and its tip.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseNavigatorTest {
    private final Gson gson = new Gson();
    private final Activity context = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void contentIsRefusedWithItsTip() {
        // The baseline course: signed up, with showStatus 4. Paired with plain contentType 3 it
        // passes at the end, so each row's extra fields are what cause the refusal.
        String signed = "{\"isSign\": 1, \"showStatus\": 4}";
        // Each row holds the course JSON, the content JSON and the expected tip. When not signed
        // up, contentType 1 and 4 share one tip and contentType 3 has its own.
        String[][] refusals = {
                {signed, "{\"validStatus\": 2, \"contentType\": 3, \"isTry\": 1}", "课程内容已到期，去学习其他课程吧"},
                {signed, "{\"contentType\": 2}", "暂不支持音频内容"},
                {"{\"isSign\": 1, \"showStatus\": 3}", "{\"contentType\": 3}", "课程暂未开课，开课后可学习"},
                {signed, "{\"contentType\": 3, \"isTry\": 1, \"isLock\": 1}", "该内容暂未解锁"},
                {"{\"isSign\": 0}", "{\"contentType\": 1}", "报名后即可学习"},
                {"{\"isSign\": 0}", "{\"contentType\": 4}", "报名后即可学习"},
                {"{\"isSign\": 0}", "{\"contentType\": 3}", "报名后即可观看"},
        };
        for (String[] refusal : refusals) {
            ShadowToast.reset();
            // The content JSON is the assertion message, so a failing row can be identified.
            assertFalse(refusal[1], CourseNavigator.INSTANCE.canAccessContent(context,
                    gson.fromJson(refusal[0], CurriculumInfosBean.class), gson.fromJson(refusal[1], CurriculumContentsBean.class)));
            assertEquals(refusal[1], refusal[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(CourseNavigator.INSTANCE.canAccessContent(context,
                gson.fromJson(signed, CurriculumInfosBean.class), gson.fromJson("{\"contentType\": 3}", CurriculumContentsBean.class)));
        // Not signed up, but with showStatus 1 and a trial lesson (isTry 1), access still passes.
        assertTrue(CourseNavigator.INSTANCE.canAccessContent(context,
                gson.fromJson("{\"isSign\": 0, \"showStatus\": 1}", CurriculumInfosBean.class), gson.fromJson("{\"contentType\": 3, \"isTry\": 1}", CurriculumContentsBean.class)));
    }

    @Test
    public void liveIsRefusedWithItsTip() {
        String expired = "课程内容已到期，去学习其他课程吧";
        // Each row holds the live-status JSON and the expected tip. showStatus 7 and 10 with
        // isPermanent 1 count as expired, the same as validStatus 2 or isShow 2.
        String[][] refusals = {
                {"{\"validStatus\": 2, \"isJoinLive\": 1}", expired},
                {"{\"isShow\": 2, \"isJoinLive\": 1}", expired},
                {"{\"showStatus\": 7, \"isPermanent\": 1, \"isJoinLive\": 1}", expired},
                {"{\"showStatus\": 10, \"isPermanent\": 1, \"isJoinLive\": 1}", expired},
                {"{\"showStatus\": 5, \"isJoinLive\": 1}", "直播未开始，开始后可进入"},
                {"{\"showStatus\": 8, \"isJoinLive\": 1}", "当前直播未生成回放，去学习其他课程吧"},
                {"{\"isJoinLive\": 0}", "当前直播不可用，去学习其他课程吧"},
                {"{\"isJoinLive\": 1, \"isReview\": 1}", "回放暂未生成，稍后再来观看吧"},
        };
        for (String[] refusal : refusals) {
            ShadowToast.reset();
            assertFalse(refusal[0], CourseNavigator.INSTANCE.canEnterLive(gson.fromJson(refusal[0], LiveInfoStatusBean.class), context, true));
            assertEquals(refusal[0], refusal[1], ShadowToast.getTextOfLatestToast());
        }
        // A null bean is refused with its own tip rather than throwing.
        assertFalse(CourseNavigator.INSTANCE.canEnterLive(null, context, true));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        // isJoinLive 1 with showStatus 6 passes. The next case passes with isJoinLive 0 and
        // isReview 1 when a reviewToken is present and the third argument is false, unlike the
        // refused row with isReview 1 and no token.
        assertTrue(CourseNavigator.INSTANCE.canEnterLive(gson.fromJson("{\"isJoinLive\": 1, \"showStatus\": 6}", LiveInfoStatusBean.class), context, true));
        assertTrue(CourseNavigator.INSTANCE.canEnterLive(gson.fromJson("{\"isJoinLive\": 0, \"isReview\": 1, \"reviewToken\": \"t\"}", LiveInfoStatusBean.class), context, false));
    }
}
