package com.app.core.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The app's event bus: a message posted from anywhere reaches, on the main thread, the screens
 * observing its stream (Events): a message with a study record goes to the study-record stream,
 * any other to the code stream. An observer gets only the messages posted after it started
 * observing.
 */
public class AppEventBus {
    private static final AppEventBus DEFAULT = new AppEventBus();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Stream studyRecordEvents = new Stream();
    private final Stream integerEvents = new Stream();

    public static AppEventBus getDefault() {
        return DEFAULT;
    }

    public void post(EventMessage message) {
        Stream stream = message.getParams() != null ? studyRecordEvents : integerEvents;
        // LiveData's setValue must run on the main thread, so posts from other threads are handed
        // to it there; an observer inactive through several posts receives only the last.
        mainHandler.post(() -> stream.setValue(message));
    }

    public LiveData<EventMessage> studyRecordEvents() {
        return studyRecordEvents;
    }

    public LiveData<EventMessage> integerEvents() {
        return integerEvents;
    }

    static class Stream extends MutableLiveData<EventMessage> {
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super EventMessage> observer) {
            // The value held when observing starts is skipped by reference, so it is not replayed;
            // that same instance posted again is skipped too.
            EventMessage before = getValue();
            super.observe(owner, message -> {
                if (message != before) {
                    observer.onChanged(message);
                }
            });
        }
    }
}
