package com.app.hongxinglin.ui.model.entity;

/**
 * A public field bag with no accessors, so code reads and writes the fields directly. Like the
 * question beans, it implements Serializable.
 */
public class MassageSelectBean implements java.io.Serializable {
    public String imgUrl;
    /**
     * Starts unchecked until it is set.
     */
    public boolean isCheck=false;
}
