/*
 * When run, registers a LogForwarder with LogUtil so the held listener receives SDK log messages.
 */
package app.jaltavia.bridge;

import com.baijiayun.utils.LogUtil;

public class LogListenerTask implements Runnable {
    public final MessageListener listener;
    public LogListenerTask(BrtcEngine brtcEngine, MessageListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        LogUtil.setLogObserver(new LogForwarder(this));
    }
}
