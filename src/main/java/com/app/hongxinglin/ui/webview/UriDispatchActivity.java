package com.app.hongxinglin.ui.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Opens the link of its "url" extra (an advert's link, a link in the live chat) with the app that
 * shows it, then closes.
 */
@Route(path = "/hxl/app/uriDispatch")
public class UriDispatchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // A null or empty url opens nothing, and the activity still closes.
        if (!TextUtils.isEmpty(url)) {
            try {
                // When no installed app handles the URI, the exception is swallowed and the screen
                // closes without a message.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // finish runs on every path, so this activity never stays on screen.
        finish();
    }
}
