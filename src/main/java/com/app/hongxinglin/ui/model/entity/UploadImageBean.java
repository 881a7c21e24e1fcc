package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * An uploaded picture: the address it is served at.
 */
public class UploadImageBean implements Serializable {
    /**
     * The served address, as the server returned it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
