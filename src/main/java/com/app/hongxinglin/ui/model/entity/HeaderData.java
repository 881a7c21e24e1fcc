/*
 * Wraps a single CurriculumInfosBean under the property name columnDetailBean; the field is null
 * until set.
 */
package com.app.hongxinglin.ui.model.entity;

public class HeaderData {
    private CurriculumInfosBean columnDetailBean;

    public CurriculumInfosBean getColumnDetailBean() {
        return columnDetailBean;
    }

    public void setColumnDetailBean(CurriculumInfosBean columnDetailBean) {
        this.columnDetailBean = columnDetailBean;
    }
}
