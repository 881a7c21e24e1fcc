package com.app.core.event;

import com.app.hongxinglin.ui.model.entity.StudyRecordParams;

/**
 * What AppEventBus carries: a code (for example 10, an information form saved after payment), or
 * a study record to report.
 */
public class EventMessage {
    private int value;
    private StudyRecordParams params;

    public EventMessage(int value) {
        this.value = value;
    }

    /**
     * value stays 0; if params is null, AppEventBus routes this as code 0.
     */
    public EventMessage(StudyRecordParams params) {
        this.params = params;
    }

    public int getValue() {
        return value;
    }

    public StudyRecordParams getParams() {
        return params;
    }
}
