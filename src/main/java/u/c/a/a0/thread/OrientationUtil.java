/*
 * Tracks whether the app has any started activity, and tells registered listeners when that count
 * falls to zero or rises from zero; it also offers display-rotation and main-thread helpers.
 * getInstance builds one shared instance and registers it with the Application that ContextUtils
 * returns, so lifecycle callbacks arrive only after the first getInstance call. onActivityStarted
 * and onActivityStopped change startedActivities under the instance lock. They call the listeners
 * in registration order, because the map is a LinkedHashMap. runOnMainThread lazily builds one
 * Handler on the main looper, which all callers then share.
 */
package u.c.a.a0.thread;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;

import com.baijiayun.ContextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Display orientation and main-thread helpers, and the app's foreground/background state: listeners
 * registered per owner class hear when the app's last activity stops and when one starts again.
 */
public class OrientationUtil implements Application.ActivityLifecycleCallbacks {
    /**
     * Built on the first call to runOnMainThread from a thread other than the main one, and reused
     * after that.
     */
    public static Handler mainHandler;
    public static OrientationUtil instance;
    /**
     * Keyed by owner class, so each owner holds at most one listener. Insertion order sets the
     * order in which callbacks run.
     */
    public final Map<Class<?>, AppStateListener> listeners = new LinkedHashMap<>();
    /**
     * Number of activities between onStart and onStop; zero means the app is in the background.
     */
    public int startedActivities;

    public interface AppStateListener {
        void onBackground();

        void onForeground();
    }

    /** Watches the activities of the application ContextUtils holds. */
    public static synchronized OrientationUtil getInstance() {
        // The method is synchronized, so two threads can't both create and register an instance.
        // The cast requires the context from ContextUtils to be an Application; any other context
        // throws ClassCastException.
        if (instance == null) {
            instance = new OrientationUtil();
            ((Application) ContextUtils.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** One listener per owner: registering again replaces it. */
    public synchronized void register(Class<?> owner, AppStateListener listener) {
        listeners.put(owner, listener);
    }

    public synchronized void unregister(Class<?> owner) {
        listeners.remove(owner);
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so only the change from 0 to 1 fires
        // onForeground. For example, a second activity starting while one is already shown moves
        // the count from 1 to 2 and notifies no one.
        if (startedActivities++ == 0) {
            // Listeners run while this instance's lock is held and the map is being iterated, so a
            // callback must not call register or unregister.
            for (AppStateListener listener : listeners.values()) {
                listener.onForeground();
            }
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // The check for a count above zero keeps the count from going negative when a stop arrives
        // with no matching start. Only the change from 1 to 0 fires onBackground.
        if (startedActivities > 0 && --startedActivities == 0) {
            for (AppStateListener listener : listeners.values()) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The display rotation in degrees: 0, 90, 180 or 270. */
    public static int getDisplayOrientation(Context context) {
        // Converts the Surface rotation constant to degrees; any value outside the three cases
        // gives 0.
        switch (getDisplayRotation(context)) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** One of Surface.ROTATION_0/90/180/270. */
    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getRotation();
    }

    /** Runs at once on the main thread, otherwise posts to it. */
    public static synchronized void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns; on any other thread
        // it is only queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
