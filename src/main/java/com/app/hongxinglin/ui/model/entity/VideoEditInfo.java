/*
 * Serializable pair of a path and a long time, exposed as public fields with a debug toString.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
