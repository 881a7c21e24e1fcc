package com.app.hongxinglin.ui.model.entity;

/**
 * A public field bag with no accessors, so code reads and writes the fields directly. Unlike the
 * question beans, it does not implement Serializable.
 */
public class MassageSelectBean {
    public String imgUrl;
    /**
     * Starts unchecked until it is set.
     */
    public boolean isCheck=false;
}
