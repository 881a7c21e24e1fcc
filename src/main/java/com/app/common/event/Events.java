package com.app.common.event;

import androidx.lifecycle.LiveData;

import com.app.core.event.AppEventBus;
import com.app.core.event.EventMessage;

/**
 * The streams of AppEventBus that screens observe.
 */
public final class Events {
    /**
     * Only static accessors, so no instances.
     */
    private Events() {
    }

    /** Study records to report (EventMessage.getParams). */
    public static LiveData<EventMessage> studyRecordEvents() {
        // Both streams come from the one default bus.
        return AppEventBus.getDefault().studyRecordEvents();
    }

    /** Codes (EventMessage.getValue). */
    public static LiveData<EventMessage> integerEvents() {
        // For these events the payload is in getValue, not getParams.
        return AppEventBus.getDefault().integerEvents();
    }
}
