/*
 * Exposes three public mutable fields directly, with no accessors or checks.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 *  功能：课程详情相关描述
 * */

public class ClassDescBean implements Serializable {

    public int isColumn;

    public boolean isStart;

    public String webUrl;
}
