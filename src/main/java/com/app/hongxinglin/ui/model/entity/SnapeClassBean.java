/*
 * Holds a list of snapshot courses set by the constructor or setter; the getter returns the same
 * list reference, so changes made through it show here too.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

//快照课程
public class SnapeClassBean {
    private List<CurriculumInfosBean> curriculumInfosBeans;

    public SnapeClassBean(List<CurriculumInfosBean> curriculumInfosBeans) {
        this.curriculumInfosBeans = curriculumInfosBeans;
    }

    public List<CurriculumInfosBean> getCurriculumInfosBeans() {
        return curriculumInfosBeans;
    }

    public void setCurriculumInfosBeans(List<CurriculumInfosBean> curriculumInfosBeans) {
        this.curriculumInfosBeans = curriculumInfosBeans;
    }
}
