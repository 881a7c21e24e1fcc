/*
 * Public text and int image fields, read and written directly without accessors.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class EmptyDataBean implements Serializable {

    public String content;
    public int imgResource;
}
