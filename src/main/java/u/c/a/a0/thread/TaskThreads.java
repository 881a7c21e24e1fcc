/*
 * Keeps one process-wide pair of HandlerThreads, each with a Handler bound to its looper, in
 * static fields. getInstance creates the pair on first use. If it finds either thread dead, it
 * quits both and starts a new pair, so callers always get live handlers.
 */
package u.c.a.a0.thread;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;

public class TaskThreads {
    public static TaskThreads instance;
    public static HandlerThread taskThread;
    public static HandlerThread vloudThread;
    public static Handler taskHandler;
    public static Handler vloudHandler;

    /**
     * For example, if vloudThread has died, quitThreads also stops taskThread and clears instance.
     * The check below then starts two new threads.
     */
    public static synchronized TaskThreads getInstance(){
        if (null != taskThread && !taskThread.isAlive()) {
            quitThreads();
        } else if (null != vloudThread && !vloudThread.isAlive()) {
            quitThreads();
        }
        if (null == instance) {
            instance = new TaskThreads();
            instance.startThreads();
        }
        return instance;
    }

    public Handler getTaskHandler() {
        return taskHandler;
    }

    public HandlerThread getTaskThread() {
        return taskThread;
    }

    public Handler getVloudHandler() {
        return vloudHandler;
    }

    public HandlerThread getVloudThread() {
        return vloudThread;
    }

    @SuppressLint("NewApi")
    public static synchronized void quitThreads() {
        if (null != taskThread) {
            taskThread.quitSafely();
            try {
                taskThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        if (null != vloudThread) {
            vloudThread.quitSafely();
            try {
                vloudThread.join(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
        // Only instance is cleared; the thread and handler fields keep their old values until
        // startThreads replaces them.
        instance = null;
    }

    public final void startThreads() {
        taskThread = new HandlerThread("APITaskThread");
        taskThread.start();
        // getLooper waits until the started thread has prepared its looper, so the Handler is
        // bound to a running looper.
        taskHandler = new Handler(taskThread.getLooper());

        vloudThread = new HandlerThread("VloudJavaThread");
        vloudThread.start();
        vloudHandler = new Handler(vloudThread.getLooper());
    }
}
