/*
 * main runs the Robolectric test through JUnitCore, prints each failure's trace and exits with 0
 * or 1. The test waits for the launched screen to settle: it runs the main looper in rounds and
 * compares the visible texts until they stay the same for a while or a round limit is hit. texts
 * and dump walk the view tree depth-first and skip views that are not visible, together with their
 * subtrees.
 */
package com.app.hongxinglin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import com.youth.banner.Banner;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.common.core.config.AppConfig;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * The program's start (README): starts the backend stand-in and points the app's base-URL setting at
 * it, runs the launcher Activity of the manifest under Robolectric, lets the screen's requests come in,
 * prints each view of the screen with its text (a banner with its number of adverts), and draws the
 * screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp-xhdpi")
public class Start {
    public static void main(String[] args) {
        // JUnitCore lets a plain main start this class while still using the RobolectricTestRunner
        // named in @RunWith.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        // Exit status 0 only when the test passed, otherwise 1.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Both base-URL settings are made before the launcher Activity is built below.
        UrlConfig.setBaseUrl(BackendServer.start());
        AppConfig.setWebBaseUrl(UrlConfig.getBaseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("the manifest names no launcher Activity");
        // Takes the first launcher match. asSubclass throws ClassCastException if the named class
        // is not an Activity.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
        View root = activity.getWindow().getDecorView();
        // until the screen has shown the same for a while
        List<String> shown = new ArrayList<>();
        // Stops after 25 rounds in a row show the same texts (about half a second at 20 ms a
        // round), or after 500 rounds even if the screen keeps changing.
        for (int same = 0, i = 0; same < 25 && i < 500; i++) {
            ShadowLooper.idleMainLooper();
            List<String> now = new ArrayList<>();
            texts(root, now);
            // A round equal to the previous one adds to the count, and any change resets it to
            // zero. The first round is compared with an empty list.
            same = now.equals(shown) ? same + 1 : 0;
            shown = now;
            Thread.sleep(20);
        }
        dump(root, "");
        // Math.max covers a root that was never laid out, because Bitmap.createBitmap rejects a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + root.getWidth() + "x" + root.getHeight() + " drawn to target/start.png");
    }

    static void texts(View v, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children, even children that
        // are visible themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), texts);
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        // A TextView is checked first, so its text is printed even for a TextView subclass. Any
        // other Banner shows its count of adverts, and every other view prints its class name
        // only.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\""
                : v instanceof Banner ? " (" + ((Banner) v).getRealCount() + " adverts)" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
