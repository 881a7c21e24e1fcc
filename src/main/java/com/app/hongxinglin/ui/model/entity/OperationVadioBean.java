package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * An operation video of a topic.
 */
public class OperationVadioBean implements Serializable {
    /**
     * The stored address; nothing here checks it before a player gets it.
     */
    private String vedioUrl;

    public String getVedioUrl() {
        return vedioUrl;
    }
}
