/*
 * Runs the screen-capture consent flow and the capturer built from it. startPermissionActivity
 * registers a broadcast receiver and launches a title-less helper Activity; its onCreate stores
 * itself in currentActivity and sends a broadcast, and ScreenBroadcastReceiver then starts the
 * system capture intent with request code 1001. onActivityResult posts message 2 or 5 to the
 * shared handler and tells the listener, and initProjection turns an accepted result into a
 * ScreenCapturerAndroid. The state counter is 0 while idle: startScreenShare sets it to 1 and
 * posts message 3, and stopScreenShare posts message 4 and resets it to 0.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baijiayun.ScreenCapturerAndroid;
import com.baijiayun.utils.LogUtil;

import java.util.concurrent.atomic.AtomicInteger;

import app.rtc.core.MainThreadEventProxy;
import u.c.a.a0.thread.OrientationUtil;

@TargetApi(21)
public class BRTCScreenCapture {
    public Context context;
    public MediaProjectionManager projectionManager;
    /**
     * Built with this instance so the creation broadcast can be linked back to it; it is
     * registered in startPermissionActivity and unregistered in initProjection or
     * unregisterStopReceiver.
     */
    public BroadcastReceiver receiver = new ScreenBroadcastReceiver(this);
    /**
     * Static so the helper Activity, which the system creates, can be found by
     * ScreenBroadcastReceiver; while it is non-null, startScreenShare answers ALREADY_START.
     */
    public static BRTCScreenCaptureActivity currentActivity;
    /**
     * 0 means no share in progress; startScreenShare sets 1, and a declined consent or
     * stopScreenShare puts it back to 0.
     */
    public AtomicInteger state;
    public MainThreadEventProxy listener;
    public boolean permissionGranted;
    public ScreenCapturerAndroid capturer;
    public Handler handler;
    public View floatView;

    public static class BRTCScreenCaptureActivity extends Activity {
        public BRTCScreenCapture owner;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Must be set before the broadcast, because the receiver reads currentActivity to link
            // the owner and start the consent intent.
            currentActivity = this;
            Intent i = new Intent("BRTCScreenCapture.OnAssistantActivityCreated");
            sendBroadcast(i);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Taken when a share was started (state non-zero) and the consent returned data;
            // resultCode is only passed on here, and initProjection checks it against -1.
            if (owner != null && owner.state != null && owner.state.get() != 0 && data != null) {
                LogUtil.i("BRTCScreenCapture", "cccc允许共享: " + resultCode);
                Message msg = new Message();
                msg.what = 2;
                msg.arg1 = requestCode;
                msg.arg2 = resultCode;
                msg.obj = data;
                owner.permissionGranted = true;
                if (owner.listener != null && owner.handler != null) {
                    // Removing queued code-2 messages first leaves one pending result even if the
                    // dialog returns twice.
                    owner.handler.removeMessages(2);
                    owner.handler.sendMessage(msg);
                    owner.listener.onScreenCaptureStarted();
                }
            } else if (owner != null) {
                // Any other outcome with a known owner counts as refused: state goes back to 0 and
                // message 5 carries the raw codes.
                if (owner.state != null) {
                    owner.state.set(0);
                }

                owner.permissionGranted = false;
                Message msg = new Message();
                msg.what = 5;
                msg.arg1 = requestCode;
                msg.arg2 = resultCode;
                msg.obj = data;
                if (owner.listener != null && owner.handler != null) {
                    owner.handler.removeMessages(5);
                    owner.handler.sendMessage(msg);
                    owner.listener.onScreenCaptureStoped(0);
                }
            }

            // Clearing owner and the static currentActivity after finishing lets a later
            // startScreenShare pass its ALREADY_START check.
            this.finish();
            this.owner = null;
            currentActivity = null;
        }
    }

    public BRTCScreenCapture(Context context) {
        this.context = context;
        this.state = new AtomicInteger(0);
    }

    /**
     * The projection manager is fetched once and reused; ScreenBroadcastReceiver fetches it too if
     * it is still null when the broadcast arrives.
     */
    public void startPermissionActivity() {
        if (this.projectionManager == null) {
            this.projectionManager = (MediaProjectionManager) this.context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("BRTCScreenCapture.OnAssistantActivityCreated");
        this.context.registerReceiver(this.receiver, filter);
        Intent fullScreenIntent = new Intent(this.context, BRTCScreenCaptureActivity.class);
        // NEW_TASK is needed because the context may not be an Activity.
        fullScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(fullScreenIntent);
    }

    public boolean isPermissionGranted() {
        return this.permissionGranted;
    }

    public final void unregisterStopReceiver() {
        this.context.unregisterReceiver(this.receiver);
    }

    /**
     * Returns false until initProjection has built a capturer; the stream flag is only toggled,
     * never created here.
     */
    public boolean enableScreenStream() {
        if (capturer == null) {
            return false;
        }
        capturer.enableScreenStream(true);
        return true;
    }

    public boolean disableScreenStream() {
        if (capturer == null) {
            return false;
        }
        capturer.enableScreenStream(false);
        return true;
    }

    public final ScreenCapturerAndroid initProjection(int requestCode, int resultCode, Intent data) {
        try {
            // Android throws IllegalArgumentException when the receiver is not registered, such as
            // on a second call, so the error is logged and the projection setup continues.
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.e("BRTCScreenCapture", "initProjection: error:" + e.getMessage());
        }

        // 1001 is the request code ScreenBroadcastReceiver uses; any other code, or a resultCode
        // other than -1 (Activity.RESULT_OK), reports -1308 to the listener and returns null.
        if (requestCode != 1001) {
            LogUtil.d("BRTCScreenCapture", "Unknown request code: " + requestCode);
            if (listener != null) {
                listener.onError(-1308, "", null);
            }

            return null;
        } else if (resultCode != -1) {
            LogUtil.e("BRTCScreenCapture", "Screen Cast Permission Denied, resultCode: " + resultCode);
            if (listener != null) {
                listener.onError(-1308, "", null);
            }

            return null;
        } else {
            capturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
                // Fires when the projection ends from outside, reported to the listener as error
                // -7001.
                @Override
                public void onStop() {
                    LogUtil.w("BRTCScreenCapture", "User stopped MediaProjection");
                    if (listener != null) {
                        listener.onError(-7001, "", null);
                    }
                }
            });
            return capturer;
        }
    }

    public void setListener(MainThreadEventProxy listener) {
        this.listener = listener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void showFloatView(View floatContentView) {
        if (floatContentView == null) {
            return;
        }

        // From Android 6.0 the overlay needs the draw-over-apps permission; without it the user
        // sees a toast and floatView stays unchanged.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.canDrawOverlays(floatContentView.getContext())) {
            Toast.makeText(context.getApplicationContext(), "Can't show floating window for no drawing overlay permission", Toast.LENGTH_SHORT).show();
            return;
        }
        this.floatView = floatContentView;
        final WindowManager wm = (WindowManager) floatContentView.getContext().getSystemService(Context.WINDOW_SERVICE);
        int type;
        // Window type by API level: 26 and up uses TYPE_APPLICATION_OVERLAY, 25 uses TYPE_PHONE
        // (25 > N, which is 24), and 24 or lower uses TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(type);
        // Not focusable, so the app underneath keeps key input; WATCH_OUTSIDE_TOUCH still reports
        // touches outside the view.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        OrientationUtil.runOnMainThread(() -> {
            wm.addView(floatContentView, params);
        });
    }

    public boolean stopScreenShare() {
        // Returns false when nothing is active; otherwise message 4 is queued once, replacing any
        // pending one, before state and permission are reset.
        if (state.get() == 0) {
            return false;
        }
        handler.removeMessages(4);
        handler.sendEmptyMessage(4);
        state.set(0);
        permissionGranted = false;
        return true;
    }

    public static void setCurrentActivity(BRTCScreenCaptureActivity activity) {
        currentActivity = activity;
    }

    /**
     * Clearing floatView after removal makes further hideFloatView calls do nothing.
     */
    private void removeFloatView(WindowManager wm) {
        wm.removeViewImmediate(floatView);
        floatView = null;
    }

    public void hideFloatView() {
        if (floatView != null) {
            final WindowManager wm = (WindowManager) floatView.getContext().getSystemService(Context.WINDOW_SERVICE);
            OrientationUtil.runOnMainThread(() -> {
                removeFloatView(wm);
            });
        }
    }

    /**
     * Results of startScreenShare; NO_ERROR means message 3 was posted.
     */
    public enum SCREEN_SHARE_ERROR_CODE {
        NO_ERROR,
        INVALID_STATE,
        OS_VERSION_UNSUPPORT,
        ALREADY_START
    }


    /**
     * Checks run in order: a share already in progress, an Android version below 21, then a
     * consent Activity still open. setHandler must be called first, since the handler is used
     * without a null check.
     */
    public SCREEN_SHARE_ERROR_CODE startScreenShare() {
        if (state.get() != 0) {
            return SCREEN_SHARE_ERROR_CODE.INVALID_STATE;
        }

        if (Build.VERSION.SDK_INT < 21) {
            return SCREEN_SHARE_ERROR_CODE.OS_VERSION_UNSUPPORT;
        }

        if (currentActivity != null) {
            LogUtil.e("BRTCScreenCapture", "start failed you may best confim the user permission");
            return SCREEN_SHARE_ERROR_CODE.ALREADY_START;
        }
        state.set(1);
        handler.removeMessages(3);
        handler.sendEmptyMessage(3);
        return SCREEN_SHARE_ERROR_CODE.NO_ERROR;
    }
}
