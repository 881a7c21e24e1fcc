/*
 * As a LogUtil observer, hands each log's tag and level ordinal to the task's listener, labelled
 * "BRTCSDK".
 */
package app.jaltavia.bridge;

import com.baijiayun.utils.LogObserver;
import com.baijiayun.utils.LogUtil;

public class LogForwarder implements LogObserver {
    public final LogListenerTask task;

    public LogForwarder(LogListenerTask logListenerTask) {
        this.task = logListenerTask;
    }

    @Override
    public void onLog(String tag, LogUtil.LogUtilLevel level) {
        task.listener.onMessageReceived(tag, level.ordinal(),"BRTCSDK");
    }
}
