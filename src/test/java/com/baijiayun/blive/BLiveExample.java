package com.baijiayun.blive;

import com.baijiayun.blive.context.BLive;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.network.RetrofitManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.blive.BLiveServer;

/**
 * The README's example of the BLive SDK: starts the BLive servers' stand-in and points the SDK's
 * token address at it, then, through BLive.sharedInstance, enters a room as anchor, switches to
 * audience, starts and stops a mix stream and leaves, printing what the listener hears.
 */
@RunWith(RobolectricTestRunner.class)
public class BLiveExample {
    /**
     * Runs the example outside a test runner. It prints each failure's trace and exits with 0 on
     * success, 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(BLiveExample.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void example() throws Exception {
        RetrofitManager.setBaseUrl(BLiveServer.start().getBaseUrl());
        // true prints each callback as it comes.
        Heard heard = new Heard(true);
        BLive blive = BLive.sharedInstance(RuntimeEnvironment.getApplication());
        blive.setListener(heard.listener);

        blive.enterRoom(new BLiveDef.BLiveParams("app1", "room1", "alice", "sig-alice",
                BLiveDef.BLiveRoleType.BLiveRoleAnchor, new BLiveDef.BLiveExtra("1001")));
        // Each step waits for its callback before the next call, since the SDK answers
        // asynchronously.
        heard.await("onEnterBLiveRoom");
        blive.switchRole(BLiveDef.BLiveRoleType.BLiveRoleAudience);
        heard.await("onSwitchRole");
        blive.startMixTranscode(new BLiveDef.MixStreamParams("mix1", BLiveDef.MixStreamMode.Grid));
        heard.await("onMixStreamAdded");
        blive.stopMixTranscode("mix1");
        heard.await("onMixStreamRemoved");
        blive.exitRoom();
        heard.await("onExitBLiveRoom");
    }
}
