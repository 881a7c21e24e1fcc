package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * The "no more" row at the end of a list; isLogistic marks the shipment list's one.
 */
public class NoMoreBean implements Serializable {
    /**
     * A public field with no accessor, read and written directly by the list code.
     */
    public boolean isLogistic;
}
