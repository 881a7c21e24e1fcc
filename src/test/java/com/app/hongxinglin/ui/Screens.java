package com.app.hongxinglin.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.core.config.AppConfig;
import k.b.a.a.UrlConfig;
import stubs.backend.BackendServer;

/**
 * Starting a screen against the backend stand-in as the app starts it (by its intent), and reading
 * what it shows.
 */
public final class Screens {
    private Screens() {
    }

    public static <A extends Activity> A start(Class<A> screen, Intent intent) {
        try {
            UrlConfig.setBaseUrl(BackendServer.start());
            AppConfig.setWebBaseUrl(UrlConfig.getBaseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the visible text views under the view, in order, after a layout pass. */
    public static List<String> texts(View root) {
        // The screen is measured and laid out at a fixed 1080 x 4000 so lists create their rows.
        // Rows placed below 4000 px are never created and so never read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.findViewById(android.R.id.content));
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views add nothing, so blank labels do not shift the order of the texts.
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Lets requests run and the main looper deliver until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        // Up to 500 tries with 10 ms sleeps between them, about five seconds plus looper time.
        // Delivery runs before each check, so posted results count on the first try.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("never " + what);
    }

    /** Waits until the screen shows the text. */
    public static void awaitText(Activity activity, String text) {
        // A substring match, so a text shown inside a longer label also counts.
        await("showed " + text, () -> texts(activity).stream().anyMatch(t -> t.contains(text)));
    }
}
