package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * One tracking entry of a shipment: when (time) and what happened (context); first and last mark
 * the ends of the timeline.
 */
public class LogisticInfoBean implements Serializable {
    /**
     * These two have setters, unlike time and context, so the timeline ends can be marked after
     * the list arrives.
     */
    private boolean first;
    private boolean last;
    /**
     * Kept as the server's string; nothing here parses it.
     */
    private String time;
    private String context;

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
