package com.app.hongxinglin.ui.curriculum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.curriculum.activity.ClassifyListActivity;
import com.app.hongxinglin.ui.curriculum.activity.ColumnMyEvaluateActivity;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.user.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The course screens as a user reaches them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Before
    public void setUp() throws Exception {
        UrlConfig.setBaseUrl(BackendServer.start());
    }

    @Test
    public void categoryListPagesOnAndItsCourseTypeFilterReloads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class)
                .putExtra("sourceId", 12).putExtra("source", 1);
        ClassifyListActivity activity = Robolectric.buildActivity(ClassifyListActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        await(() -> list.getAdapter().getItemCount() == 10);

        list.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(2, activity.page);
        assertEquals("针灸推拿基础", ((CurriculumInfosBean) activity.dataList.get(0)).getCurriculumName());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_3).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerView);
        layOut(types);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        types.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("系统学习", ((TextView) activity.findViewById(R.id.tv_type_name)).getText().toString());
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, activity.page);
        assertEquals("推拿手法精讲", ((CurriculumInfosBean) activity.dataList.get(0)).getCurriculumName());
    }

    @Test
    public void myEvaluationShowsTheCourseAndMyMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnMyEvaluateActivity.class).putExtra("code", "C101");
        ColumnMyEvaluateActivity activity = Robolectric.buildActivity(ColumnMyEvaluateActivity.class, intent).setup().get();
        await(() -> "经络腧穴入门".contentEquals(activity.binding.tvCurriculum.getText()));
        RecyclerView messages = activity.discussFragment.getView().findViewById(R.id.recyclerView);
        await(() -> messages.getAdapter().getItemCount() == 1);
        layOut(messages);
        assertEquals("课程内容扎实，推荐", ((TextView) messages.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void orderRouteOpensTheOrderScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/hxl/app/order").withString("orderNo", "D20240001").navigation(host);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, started).setup().get();
        TextView text = order.findViewById(R.id.tv_order);
        await(() -> text.getText().toString().startsWith("订单号：D20240001"));
        TextView coupons = order.findViewById(R.id.tv_coupon);
        await(() -> "可用优惠券：1张".contentEquals(coupons.getText()));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 480, view.getMeasuredHeight());
    }

    /** Lets requests run and the main looper deliver until the condition holds. */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
