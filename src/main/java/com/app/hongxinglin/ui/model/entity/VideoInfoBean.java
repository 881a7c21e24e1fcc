/*
 * Serializable holder for a path and a firstFram string, set and read through plain accessors.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class VideoInfoBean implements Serializable {
    private String firstFram;
    private String path;

    public String getFirstFram() {
        return firstFram;
    }

    public String getPath() {
        return path;
    }

    public void setFirstFram(String firstFram) {
        this.firstFram = firstFram;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        // Prints under the label VideoResultBean with path first, e.g. VideoResultBean{path='a',
        // firstFram='b'}.
        return "VideoResultBean{" +
                "path='" + path + '\'' +
                ", firstFram='" + firstFram + '\'' +
                '}';
    }
}
