package com.app.hongxinglin.ui.curriculum.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen the app's pay flow shows after a payment, in its plainest form: it shows its title
 * and nothing else; no payment is made or passed here. A form saved after payment closes it.
 */
public class PaySuccessActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is all this screen sets. It has no content view and reads no extras.
        setTitle("支付成功");
    }
}
