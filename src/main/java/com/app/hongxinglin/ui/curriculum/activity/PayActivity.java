package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The payment screen of the app's pay flow, in its plainest form: it shows its title and nothing
 * else; no payment is made or passed here. A form saved after payment closes it.
 */
public class PayActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is set. There is no content view, so the screen is otherwise blank.
        setTitle("支付");
    }
}
