/*
 * Creates an empty container in code and shows MainFragment in it, adding the fragment only on a
 * fresh start.
 */
package com.app.hongxinglin.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.hongxinglin.ui.main.home.MainFragment;

/**
 * The launcher: hosts the home screen, MainFragment.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs an id to find the container, and a layout built in code
        // has none until one is generated.
        container.setId(View.generateViewId());
        setContentView(container);
        // After a re-creation the fragment manager restores MainFragment itself, so adding it
        // again would give two copies. commitNow adds it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new MainFragment()).commitNow();
        }
    }
}
