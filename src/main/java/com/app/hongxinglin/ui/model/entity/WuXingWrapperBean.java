/*
 * Titled group of WuXingBean entries: a title string plus a list, both read and replaced through
 * plain accessors; the list is null until set.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class WuXingWrapperBean {
    private List<WuXingBean> children;
    private String title;

    public List<WuXingBean> getChildren() {
        return children;
    }

    public String getTitle() {
        return title;
    }

    public void setChildren(List<WuXingBean> children) {
        this.children = children;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
