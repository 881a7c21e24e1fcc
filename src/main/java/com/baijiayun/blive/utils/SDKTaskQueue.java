package com.baijiayun.blive.utils;

import com.baijiayun.blive.context.BLiveError;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its task items one after another, on the thread that starts it and settles them. When an
 * item settles (setResult or setError) the listener is asked whether to pause the queue; if not,
 * the next item runs, and after the last one the listener hears onTaskQueueFinished. retry() runs
 * the paused item again; stop() cancels the item in progress. An item belongs to the queue
 * (getQueue) from the moment it runs until it settles and the queue goes on, or the queue stops.
 */
public class SDKTaskQueue {

    public enum TaskQueueState {
        Initial, Running, Paused, Stopped
    }

    public interface BTaskQueueListener {
        /** Asked when currentTaskItem settles; true pauses the queue (retry or stop go on from there). */
        boolean areYouNeedPauseTheTaskQueue(SDKTaskQueue taskQueue, TaskItem<?> currentTaskItem);

        void onTaskQueueShouldStart(SDKTaskQueue taskQueue);

        void onTaskQueueFinished(SDKTaskQueue taskQueue);
    }

    public interface BTaskItemListener {
        void onTaskItemSettled(TaskItem<?> taskItem);
    }

    /**
     * run() must end, now or later, in setResult or setError. Otherwise the queue never moves past
     * the item.
     */
    public abstract static class TaskItem<T> {
        private final BTaskItemListener listener;
        private SDKTaskQueue queue;
        private T result;
        private BLiveError error;

        public TaskItem(BTaskItemListener listener) {
            this.listener = listener;
        }

        public abstract String getTaskName();

        public abstract void run();

        public void onCancel() {
        }

        public SDKTaskQueue getQueue() {
            return queue;
        }

        public T getResult() {
            return result;
        }

        public BLiveError getError() {
            return error;
        }

        public void setResult(T result) {
            this.result = result;
            // Clears an earlier error, so an item holds one outcome.
            this.error = null;
            settled();
        }

        public void setError(BLiveError error) {
            this.error = error;
            settled();
        }

        private void settled() {
            // The item's own listener hears first, before the queue decides whether to pause or go
            // on.
            if (listener != null) {
                listener.onTaskItemSettled(this);
            }
            if (queue != null) {
                queue.onItemSettled(this);
            }
        }
    }

    private final BTaskQueueListener listener;
    private final List<TaskItem<?>> items = new ArrayList<>();
    private int current;
    private TaskQueueState state = TaskQueueState.Initial;

    public SDKTaskQueue(BTaskQueueListener listener) {
        this.listener = listener;
    }

    public void addTaskItem(TaskItem<?> item) {
        items.add(item);
    }

    public TaskQueueState getState() {
        return state;
    }

    public void start() {
        // Starts only from Initial. A queue that is finished, paused or stopped is not started
        // again.
        if (state != TaskQueueState.Initial) {
            return;
        }
        state = TaskQueueState.Running;
        // The listener hears of the start before the first item runs.
        listener.onTaskQueueShouldStart(this);
        current = 0;
        runCurrent();
    }

    public void retry() {
        if (state != TaskQueueState.Paused) {
            return;
        }
        state = TaskQueueState.Running;
        runCurrent();
    }

    public void stop() {
        if (state == TaskQueueState.Stopped) {
            return;
        }
        state = TaskQueueState.Stopped;
        // The current item, whether running or paused, gets onCancel. After the last item, current
        // equals the size and nothing is cancelled.
        if (current < items.size() && items.get(current).queue == this) {
            items.get(current).onCancel();
        }
        for (TaskItem<?> item : items) {
            // Detached so that a cancelled item's late setResult or setError no longer reaches the
            // queue.
            item.queue = null;
        }
    }

    private void runCurrent() {
        if (current >= items.size()) {
            // An empty queue goes straight from start to onTaskQueueFinished. The state stays
            // Running.
            listener.onTaskQueueFinished(this);
            return;
        }
        TaskItem<?> item = items.get(current);
        // Cleared so that a retried item starts without its old outcome.
        item.result = null;
        item.error = null;
        item.queue = this;
        // An item that settles inside run() makes the next item run within this same call.
        item.run();
    }

    private void onItemSettled(TaskItem<?> item) {
        // Settles from items that are not current, or that arrive while paused or stopped, are
        // ignored.
        if (state != TaskQueueState.Running || current >= items.size() || items.get(current) != item) {
            return;
        }
        boolean pause = listener.areYouNeedPauseTheTaskQueue(this, item);
        // The listener may stop the queue while it is being asked. In that case the queue neither
        // pauses nor goes on.
        if (state != TaskQueueState.Running) {
            return;
        }
        if (pause) {
            state = TaskQueueState.Paused;
            return;
        }
        // Detached before moving on, so a second settle of the same item is ignored.
        item.queue = null;
        current++;
        runCurrent();
    }
}
