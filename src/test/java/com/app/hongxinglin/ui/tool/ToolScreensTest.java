/*
 * Starts the study-tool screens with the extras their callers put in the intent, then waits
 * through the Screens helpers for content loaded from the BackendServer to appear. Tests tap rows
 * and tags through each screen's binding. They read the SuperPlayerView's private model field with
 * ReflectionHelpers to tell which video is loaded.
 */
package com.app.hongxinglin.ui.tool;

import static com.app.hongxinglin.ui.Screens.await;
import static com.app.hongxinglin.ui.Screens.awaitText;
import static com.app.hongxinglin.ui.Screens.start;
import static com.app.hongxinglin.ui.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.hongxinglin.ui.tool.activity.JingLuoDetailActivity;
import com.app.hongxinglin.ui.tool.activity.XueWeiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanTiDetailActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeBanActivity;
import com.app.hongxinglin.ui.tool.activity.ZhuanYeDetailActivity;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The study-tool screens started by their intents against the backend stand-in: the topic detail
 * with its notes and videos, the professional class with its tags, and the detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void topicShowsItsNotesPlaysItsVideoAndATilePlaysTheOperationVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanTiDetailActivity.class)
                .putExtra("studyCode", "JL01").putExtra("symptom", "颈肩酸痛").putExtra("title", "颈肩调理");
        ZhuanTiDetailActivity screen = start(ZhuanTiDetailActivity.class, intent);
        // Taken before loading finishes so the same player view can be polled for the video it
        // holds.
        SuperPlayerView player = screen.binding.layoutPlayer.superVodPlayer;

        awaitText(screen, "按揉时力度由轻到重");
        // playing returns null until the player has a model, so this keeps polling until file id
        // V2001 is set.
        await("played the teaching video", () -> "V2001".equals(playing(player)));
        assertEquals("颈肩调理", screen.getTitle());
        assertTrue(texts(screen).containsAll(Arrays.asList("教学视频", "操作视频")));

        // Child 1 of the list is the operation-video tile; tapping it switches the same player to
        // V2002.
        screen.binding.recyclerView.getChildAt(1).performClick();
        await("played the operation video", () -> "V2002".equals(playing(player)));
        // The model's appId and psign are read the same way, checking the sign values loaded for
        // V2002.
        SuperPlayerModel model = ReflectionHelpers.getField(player, "model");
        assertEquals(1500000001, model.appId);
        assertEquals("psign-V2002", model.videoId.pSign);
    }

    @Test
    public void professionalClassListsItsClassesAndATagOpensItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuanYeBanActivity.class)
                .putExtra("title", "专业班").putExtra("toolCode", "ZY01");
        ZhuanYeBanActivity screen = start(ZhuanYeBanActivity.class, intent);
        awaitText(screen, "灸法");
        assertTrue(texts(screen).containsAll(Arrays.asList("针灸专业班", "推拿专业班", "毫针刺法")));

        // Tag 0 is the first class's first type, and its intent carries studyCode, typeCode, title
        // and source 1.
        screen.binding.flowLayout.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuanYeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ZY0101", detail.getStringExtra("studyCode"));
        assertEquals("T311", detail.getStringExtra("typeCode"));
        assertEquals("毫针刺法", detail.getStringExtra("title"));
        assertEquals(1, detail.getIntExtra("source", 0));

        // another class: its tags replace the first one's
        screen.binding.recyclerView.getChildAt(1).performClick();
        // The flow layout then holds only the second class's single tag, so tags do not accumulate
        // across classes.
        assertEquals(1, screen.binding.flowLayout.getChildCount());
        assertTrue(texts(screen.binding.flowLayout).contains("滚法"));

        // The intent captured from the tap starts the detail screen, so it gets exactly the extras
        // checked above.
        ZhuanYeDetailActivity shown = start(ZhuanYeDetailActivity.class, detail);
        awaitText(shown, "进针前严格消毒");
        awaitText(shown, "合谷、足三里");
        assertEquals("毫针刺法", shown.getTitle());
    }

    @Test
    public void meridianAndAcupointDetailsShowTheirRecordsAndAnUnknownOneTheServersMessage() {
        Intent meridian = new Intent(RuntimeEnvironment.getApplication(), JingLuoDetailActivity.class)
                .putExtra("title", "手太阴肺经").putExtra("typeCode", "LU");
        awaitText(start(JingLuoDetailActivity.class, meridian), "起于中焦");

        Intent acupoint = new Intent(RuntimeEnvironment.getApplication(), XueWeiDetailActivity.class)
                .putExtra("title", "尺泽").putExtra("pulseId", "51");
        awaitText(start(XueWeiDetailActivity.class, acupoint), "肘横纹中");

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), JingLuoDetailActivity.class)
                .putExtra("title", "?").putExtra("typeCode", "XX");
        start(JingLuoDetailActivity.class, unknown);
        // For the unknown code the server's message is shown as a toast, so the latest toast text
        // is polled.
        await("showed the server's message", () -> "暂无该经络的详情".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String playing(SuperPlayerView player) {
        SuperPlayerModel model = ReflectionHelpers.getField(player, "model");
        // A null model means nothing is loaded yet; otherwise the file id of its video is
        // returned.
        return model == null ? null : model.videoId.fileId;
    }
}
