/*
 * Checks the study-tool row types by showing one record per list. show builds a RecyclerView in a
 * plain Robolectric activity and binds the item through AppUtils.createAdapter, with a map from
 * the item's class to the row type. Taps on a row or a tag then either start another screen, which
 * opened reads back from the activity's started intents, or add an entry to reported through the
 * shared listener. Records are parsed from JSON with one Gson, so only the fields a row reads need
 * to be present.
 */
package com.app.hongxinglin.ui.tool;

import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.ui.listener.OnItemClickListener;
import com.app.core.utils.AppUtils;
import com.app.hongxinglin.R;
import com.app.hongxinglin.ui.model.entity.AnatomyBean;
import com.app.hongxinglin.ui.model.entity.AnatomyMuscleBean;
import com.app.hongxinglin.ui.model.entity.FindMeridian;
import com.app.hongxinglin.ui.model.entity.FindMeridianAcupoint;
import com.app.hongxinglin.ui.model.entity.GongYiBean;
import com.app.hongxinglin.ui.model.entity.GongYiTypesBean;
import com.app.hongxinglin.ui.model.entity.Massage2ListBean;
import com.app.hongxinglin.ui.model.entity.MassageQuestionCheckBean;
import com.app.hongxinglin.ui.tool.activity.AnatomyDetailActivity;
import com.app.hongxinglin.ui.tool.activity.JingLuoDetailActivity;
import com.app.hongxinglin.ui.tool.activity.XueWeiDetailActivity;
import com.app.hongxinglin.ui.tool.adapter.AnatomyType;
import com.app.hongxinglin.ui.tool.adapter.GongYiType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoItemType;
import com.app.hongxinglin.ui.tool.adapter.JingLuoType;
import com.app.hongxinglin.ui.tool.adapter.Massage2MultiSelectType;
import com.app.hongxinglin.ui.tool.adapter.Massage2TextType;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kit.base.app.frame.adapter.BaseItemType;

/**
 * The study-tool row types in a list as the screens build it: a tap on a row opens the screen it
 * names with the row's record, or reports the tapped tag to the row's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolRowTypesTest {
    private static final Gson GSON = new Gson();
    /**
     * An entry is {item, type} from the three-argument callback or {item, type, checked} from the
     * four-argument one, so index 2 exists only for the latter.
     */
    private final List<Object[]> reported = new ArrayList<>();
    private final OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(Object item, int position, int type) {
            reported.add(new Object[]{item, type});
        }

        @Override
        public void onItemClick(Object item, int position, int type, Boolean checked) {
            reported.add(new Object[]{item, type, checked});
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // A fresh activity per test hosts each list, and it is the one whose started intents
        // opened inspects.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anatomyMuscleOpensItsDetail() {
        AnatomyBean position = GSON.fromJson("{\"positionName\":\"肩部\",\"muscleRecordList\":[{\"muscleName\":\"三角肌\",\"effect\":\"外展上臂\"}]}", AnatomyBean.class);
        RecyclerView list = show(new AnatomyType(activity), position);
        // The anatomy row holds a nested list of its muscles under R.id.recyclerView; child 0 is
        // the record's only muscle.
        RecyclerView muscles = list.getChildAt(0).findViewById(R.id.recyclerView);
        muscles.getChildAt(0).performClick();

        Intent opened = opened(AnatomyDetailActivity.class);
        // The muscle travels as a Serializable extra named detail, and the same intent then starts
        // the detail screen itself.
        AnatomyMuscleBean muscle = (AnatomyMuscleBean) opened.getSerializableExtra("detail");
        assertEquals("三角肌", muscle.getMuscleName());
        AnatomyDetailActivity detail = start(AnatomyDetailActivity.class, opened);
        assertEquals("三角肌", detail.getTitle());
        assertTrue(texts(detail).get(0).contains("外展上臂"));
    }

    @Test
    public void meridianOpensItsDetailAndItsAcupointTheAcupointDetail() {
        FindMeridian meridian = GSON.fromJson("{\"typeExplain\":\"手太阴肺经\",\"typeCode\":\"LU\",\"typeName\":\"肺经\"}", FindMeridian.class);
        RecyclerView list = show(new JingLuoType(activity), meridian);
        // The row shows the first character of typeExplain, then typeName, then typeExplain
        // without that first character: for the record above that gives the three texts listed.
        assertEquals(Arrays.asList("手", "肺经", "太阴肺经"), texts(list));
        list.getChildAt(0).findViewById(R.id.lay_more).performClick();
        Intent opened = opened(JingLuoDetailActivity.class);
        assertEquals("手太阴肺经", opened.getStringExtra("title"));
        assertEquals("LU", opened.getStringExtra("typeCode"));

        FindMeridianAcupoint acupoint = GSON.fromJson("{\"id\":51,\"acupointName\":\"尺泽\"}", FindMeridianAcupoint.class);
        show(new JingLuoItemType(activity), acupoint).getChildAt(0).performClick();
        opened = opened(XueWeiDetailActivity.class);
        assertEquals("尺泽", opened.getStringExtra("title"));
        // The numeric id 51 arrives as the string extra pulseId.
        assertEquals("51", opened.getStringExtra("pulseId"));
    }

    @Test
    public void tagsReportTheTappedChoice() {
        GongYiBean gongYi = GSON.fromJson("{\"studyName\":\"针灸专业班\",\"detailTypes\":[{\"typeName\":\"毫针刺法\"},{\"typeName\":\"灸法\"}]}", GongYiBean.class);
        // Tag index 1 is the second detail type, so the listener receives that GongYiTypesBean.
        tag(show(new GongYiType(activity, listener), gongYi), 1).performClick();
        assertEquals("灸法", ((GongYiTypesBean) reported.get(0)[0]).getTypeName());

        // a multi-select tag toggles its answer
        reported.clear();
        Massage2ListBean answers = GSON.fromJson("{\"questionResultNoPic\":[{\"answerName\":\"头痛\"},{\"answerName\":\"失眠\"}]}", Massage2ListBean.class);
        View insomnia = tag(show(new Massage2MultiSelectType(activity, listener), answers), 1);
        // Two taps on the same tag set isCheck on the bean to true and back to false. Each tap is
        // reported with type 1 and the new state, in that order.
        insomnia.performClick();
        assertTrue(answers.getQuestionResultNoPic().get(1).isCheck());
        insomnia.performClick();
        assertFalse(answers.getQuestionResultNoPic().get(1).isCheck());
        assertEquals(1, reported.get(0)[1]);
        assertEquals(true, reported.get(0)[2]);
        assertEquals(false, reported.get(1)[2]);

        // an option tag is always reported as chosen
        reported.clear();
        MassageQuestionCheckBean question = GSON.fromJson("{\"answerName\":\"疼痛部位\",\"optionsVoList\":[{\"name\":\"颈部\"}]}", MassageQuestionCheckBean.class);
        RecyclerView options = show(new Massage2TextType(activity, listener), question);
        assertEquals(Arrays.asList("疼痛部位", "颈部"), texts(options));
        tag(options, 0).performClick();
        // Unlike the multi-select tag, a second tap on the option is reported as chosen again,
        // giving two entries that both carry true.
        tag(options, 0).performClick();
        assertEquals(2, reported.size());
        assertEquals(true, reported.get(1)[2]);
    }

    /** A list of the one item, drawn by the row type, laid out. */
    private RecyclerView show(BaseItemType type, Object item) {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        // The adapter gets a mutable copy of the single item, and the type map is keyed by the
        // item's runtime class, which selects the row type.
        AppUtils.createAdapter(list, new ArrayList<>(Collections.singletonList(item)), Collections.singletonMap(item.getClass(), type), new LinearLayoutManager(activity));
        // Its result is discarded; the call is made so the returned list already has its row as
        // child 0.
        texts(list);
        return list;
    }

    private static View tag(RecyclerView list, int position) {
        // Tags are the children of the row's R.id.id_flowlayout, indexed from 0 in the record's
        // order.
        return ((ViewGroup) list.getChildAt(0).findViewById(R.id.id_flowlayout)).getChildAt(position);
    }

    private Intent opened(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen started after the previous check.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Comparing class names makes a wrong screen fail with both names shown.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
