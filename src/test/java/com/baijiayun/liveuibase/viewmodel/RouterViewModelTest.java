/*
 * Checks that a BasePadFragment reaches the RouterViewModel its activity made through the same
 * provider and factory, so an action the panel sets on click is seen by the activity's observer.
 * It also checks that exit sets the back flag before the dismiss-error action reaches its
 * observers.
 */
package com.baijiayun.liveuibase.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.baijiayun.liveuibase.base.BasePadFragment;
import com.baijiayun.liveuibase.base.BaseViewModelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The room's router: a panel and the room screen share one RouterViewModel, so an action a panel
 * posts reaches the screen's observer; leaving marks the exit before the observers act.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterViewModelTest {

    /**
     * A test panel whose click posts the dismiss-lottery action through the router it gets from
     * its host.
     */
    public static class Panel extends BasePadFragment {
        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void init(View view) {
            // setValue on the main thread runs active observers at once, so the count can be
            // checked right after the click.
            view.setOnClickListener(v -> getRouterViewModel().getActionDismissLottery().setValue(Unit.INSTANCE));
        }
    }

    @Test
    public void aPanelsActionReachesTheRoomScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouterViewModel router = new ViewModelProvider(activity, new BaseViewModelFactory<>(RouterViewModel::new))
                .get(RouterViewModel.class);
        List<Unit> dismissed = new ArrayList<>();
        router.getActionDismissLottery().observe(activity, dismissed::add);

        Panel panel = new Panel();
        // commitNow finishes the transaction before returning, so the panel's view exists to
        // click.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        // The panel gets the activity's router rather than a new one of its own.
        assertSame(router, panel.getRouterViewModel());
        panel.requireView().performClick();
        assertEquals(1, dismissed.size());

        List<Boolean> backOnDismiss = new ArrayList<>();
        // The observer reads isBack at the moment the action arrives, which is how the order of
        // the two steps is checked.
        router.getActionDismissError().observe(activity, unit -> backOnDismiss.add(router.isBack()));
        router.exit();
        assertEquals(1, backOnDismiss.size());
        assertTrue(backOnDismiss.get(0));
    }
}
