/*
 * Handles the helper Activity's creation broadcast. On that action it gives the Activity its
 * BRTCScreenCapture owner, fetches the projection manager if needed, and starts the system
 * screen-capture consent with request code 1001. The result returns to the Activity's
 * onActivityResult and then to initProjection.
 */
package org.jaltavia.sdk.adapter.vloudcore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

public class ScreenBroadcastReceiver extends BroadcastReceiver {
    public BRTCScreenCapture screenCapture;

    public ScreenBroadcastReceiver(BRTCScreenCapture screenCapture) {
        this.screenCapture = screenCapture;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("BRTCScreenCapture.OnAssistantActivityCreated")) {
            BRTCScreenCapture.BRTCScreenCaptureActivity activity = BRTCScreenCapture.currentActivity;
            // currentActivity is null if the Activity has already finished, and the broadcast is
            // then ignored.
            if (activity != null) {
                activity.owner = this.screenCapture;
                if (screenCapture.projectionManager == null) {
                    screenCapture.projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                }

                Intent captureIntent = activity.owner.projectionManager.createScreenCaptureIntent();
                activity.startActivityForResult(captureIntent, 1001);
            }
        }
    }
}
