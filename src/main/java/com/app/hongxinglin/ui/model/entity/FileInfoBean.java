package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * A file attached to a discussion.
 */
public class FileInfoBean implements Serializable {
    /**
     * Read as a string as received; nothing here checks or resolves it.
     */
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
