/*
 * Sends error reports as HTTP GET requests from one background thread, in the order they were
 * queued. report builds a ReportTask, whose constructor already assembles the full URL from
 * reportUrl, and appends it to a blocking deque. ReportThread takes tasks off that deque and runs
 * each one to completion before taking the next. init starts the thread, and dispose stops it by
 * pushing a StopTask to the front of the deque.
 */
package app.rtc.core;

import android.os.Build;

import com.baijiayun.ThreadUtils;
import com.baijiayun.utils.LogUtil;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jaltavia.sdk.adapter.utils.NetworkUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReporter {
    public String reportUrl;
    /**
     * Static, so it is shared by all instances; each failed send holds the report thread for this
     * long, and every later report waits with it.
     */
    public static int retryDelayMs = 8000;

    public ReportThread reportThread;
    /**
     * Filled by report and dispose and drained only by ReportThread; new reports go in at the
     * tail, while retries and StopTask go in at the head.
     */
    public BlockingDeque<Task> taskQueue = new LinkedBlockingDeque<>();

    public class ReportThread extends Thread {
        public boolean running;

        public final void stopLoop() {
            running = false;
        }

        /**
         * Polls every 20 ms until run has set running, so init returns only after the thread has
         * begun its loop.
         */
        public final void waitForReady() {
            while (!running) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    LogUtil.e("BRTCSDKErrReport","ReportThread waitForReady catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                LogUtil.i("BRTCSDKErrReport","wait for " + ErrorReporter.class.getSimpleName());
            }
        }

        @Override
        public void run() {
            super.run();
            running = true;
            while (!isInterrupted() && running) {
                try {
                    Task task = ErrorReporter.this.taskQueue.take();
                    if (task == null) continue;
                    // StopTask is recognised by its name, case-insensitively, and is never
                    // executed; the loop ends on it even if other tasks are still queued behind
                    // it.
                    if (task.getTaskName().compareToIgnoreCase("StopTask") != 0) {
                        CountDownLatch latch = new CountDownLatch(1);
                        task.execute(new TaskCallback(){

                            @Override
                            public void onError() {
                                latch.countDown();
                            }

                            @Override
                            public void onFinished() {
                                latch.countDown();
                            }
                        });
                        // ReportTask.execute makes its HTTP call on this thread and counts the
                        // latch down before it returns, so for it this wait ends at once; the
                        // 20000 ms argument matters only for a task whose callback arrives later.
                        ThreadUtils.awaitUninterruptibly(latch, 20000L);
                        continue;
                    }
                    LogUtil.i("BRTCSDKErrReport","Receive stop task, quit thread loop");
                    break;
                }
                catch (InterruptedException e) {
                    LogUtil.e("BRTCSDKErrReport","ReportThread catch InterruptedException: " + e.getMessage());
                    e.printStackTrace();
                    // With the interrupt flag set again, the while test fails on its next check
                    // and the loop ends.
                    Thread.currentThread().interrupt();
                    continue;
                }
            }
            LogUtil.i("BRTCSDKErrReport","BRTCReport thread finished");
        }

    }

    public interface TaskCallback {
        void onError();

        void onFinished();
    }

    public interface Task {
        boolean execute(TaskCallback taskCallback);

        String getTaskName();
    }

    public class ReportTask implements Task {
        public String url;

        public ReportTask(ErrorReportInfo info) {
            if (info != null) {
                buildUrl(info);
            }
        }

        @Override
        public boolean execute(TaskCallback taskCallback) {
            // This is reached when url was never built, which happens with null info. A null url
            // is treated the same as an empty one.
            if (url == null || url.isEmpty()) {
                taskCallback.onError();
                return false;
            }
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = new Request.Builder().url(url).get().build();
            Call call = okHttpClient.newCall(request);
            try {
                Response response = call.execute();
                // A non-2xx reply and a thrown exception both lead to requeue; there is no retry
                // count, so a report is retried every retryDelayMs until it succeeds or the thread
                // stops.
                if (!response.isSuccessful()) {
                    requeue();
                }
            } catch (Exception e) {
                requeue();
                e.printStackTrace();
            } finally {
                // onFinished runs only after any requeue has finished, so the retry delay has
                // already passed when the loop moves on.
                taskCallback.onFinished();
            }
            return true;
        }

        @Override
        public String getTaskName() {
            return "ReportTask";
        }

        // Waits for the retry delay, then puts this task back at the head of the queue.
        public final void requeue() {
            LogUtil.w("BRTCSDKErrReport","Failed to send error report, try after " + retryDelayMs + " ms");
            try {
                Thread.sleep(retryDelayMs);
            } catch (InterruptedException e) {
                LogUtil.e("BRTCSDKErrReport","addToQueueAfterFailed catch InterruptedException: " + e.getMessage());
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
            // addFirst puts the failed report back ahead of newer ones, so reports still go out in
            // their original order.
            ErrorReporter.this.taskQueue.addFirst(this);
        }

        public final void buildUrl(ErrorReportInfo errorReportInfo) {
            JSONObject jsonObject = new JSONObject();
            try {
                // A null errMsg becomes an empty string, so in that case ext is {"err_msg":""}.
                jsonObject.put("err_msg", errorReportInfo.errMsg == null ? "" : errorReportInfo.errMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Example: with reportUrl u, appId a and errCode 5, the URL starts u?appid=a&rid= and
            // contains &err_code=5; device is Build.MANUFACTURER and Build.MODEL joined with
            // nothing between them.
            url = reportUrl + "?appid=" + errorReportInfo.appId + "&rid=" + errorReportInfo.roomId + "&uid=" + errorReportInfo.userId
                    + "&rtc_type=" + errorReportInfo.rtcType + "&sig=" + errorReportInfo.sig + "&sdk_ver=2.0.14&os=Android&os_ver=" + Build.VERSION.RELEASE + "&err_code=" + errorReportInfo.errCode + "&network_type=" + NetworkUtils.getNetworkType()
                    + "&carrier_name=" + NetworkUtils.getCarrierName() + "&device=" + Build.MANUFACTURER + Build.MODEL + "&ext=" + jsonObject.toString();
            // the signature is masked before the url is logged
            LogUtil.i("BRTCSDKErrReport", url.replace("&sig=" + errorReportInfo.sig + "&", "&sig=***&"));
        }
    }

    public class StopTask implements Task {

        @Override
        public boolean execute(TaskCallback callback) {
            // Does nothing and returns false; the loop in ReportThread stops on this task's name
            // before execute could be called.
            return false;
        }

        @Override
        public String getTaskName() {
            return "StopTask";
        }
    }

    public void report(ErrorReportInfo errorReportInfo) {
        if (taskQueue != null) {
            taskQueue.addLast(new ReportTask(errorReportInfo));
        }
    }

    public void dispose() {
        // Goes in at the head of the deque, so the thread stops before any report still waiting,
        // and those reports stay in the deque.
        taskQueue.addFirst(new StopTask());
        if (reportThread != null) {
            // Clearing running also ends the loop after the current task if the thread is busy;
            // dropping the reference lets a later init start a new thread.
            reportThread.stopLoop();
            reportThread = null;
        }
        LogUtil.i("BRTCSDKErrReport","BRTCReport dispose");
    }

    public void init(String reportUrl) {
        this.reportUrl = reportUrl;
        // Only the first init, or the first one after dispose, starts a thread; any other call
        // just replaces reportUrl.
        if (reportThread == null) {
            reportThread = new ReportThread();
            reportThread.start();
            reportThread.waitForReady();
        }
        LogUtil.i("BRTCSDKErrReport","BRTCReport init");
    }
}
