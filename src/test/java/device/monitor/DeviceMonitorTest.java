/*
 * Checks two device monitors under Robolectric. CpuMonitor must return 0 on its first reading and
 * a share from 1 to 100 after real CPU work. NetworkMonitor must register a single callback
 * however often it is asked, and report one available network before unregistering.
 */
package device.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DeviceMonitorTest {
    @Test
    public void cpuMonitorReportsThisProcessShareOfTheHostCpu() {
        // Makes Process.myPid() return the JVM's real pid, so a reading keyed by pid measures this
        // very process.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        assertEquals("the first reading only takes the baseline", 0, CpuMonitor.computeStatUsage());
        // Busy-waits for 400 ms so the second reading sees CPU time spent since the baseline; the
        // spin count goes into the failure message, so a failure shows how much work ran.
        long end = System.nanoTime() + 400_000_000L;
        long spin = 0;
        while (System.nanoTime() < end) {
            spin++;
        }
        int usage = CpuMonitor.computeStatUsage();
        assertTrue("usage " + usage + " after " + spin + " spins", usage > 0 && usage <= 100);
    }

    @Test
    public void networkMonitorReportsTheDefaultNetworkOnceWhenAskedToStop() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        AtomicInteger available = new AtomicInteger();
        NetworkMonitor monitor = NetworkMonitor.getInstance(context, available::incrementAndGet);
        monitor.registerCallback(true);
        // A second registration must not add a second callback, as the size check below requires.
        monitor.registerCallback(true);
        assertEquals(1, connectivity.getNetworkCallbacks().size());

        // Iterates over a copy because the callback unregisters itself inside onAvailable, which
        // would otherwise change the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(connectivity.getNetworkCallbacks())) {
            callback.onAvailable(ShadowNetwork.newInstance(100));
        }
        assertEquals(1, available.get());
        // With true passed to registerCallback, the first available network is reported once and
        // the callback is then removed.
        assertTrue(connectivity.getNetworkCallbacks().isEmpty());
        // Clears the singleton so that a later test gets a new monitor with its own listener.
        NetworkMonitor.releaseInstance();
    }
}
