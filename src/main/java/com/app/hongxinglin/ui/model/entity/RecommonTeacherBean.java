/*
 * Keeps the teacher recommendation list given to the constructor or setter and returns that same
 * reference; a null list passes through unchanged.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class RecommonTeacherBean {
    private List<RecommendLabelBean>labelRecommentData;//推荐老师的分类

    public RecommonTeacherBean(List<RecommendLabelBean> labelRecommentData) {
        this.labelRecommentData = labelRecommentData;
    }

    public List<RecommendLabelBean> getLabelRecommentData() {
        return labelRecommentData;
    }

    public void setLabelRecommentData(List<RecommendLabelBean> labelRecommentData) {
        this.labelRecommentData = labelRecommentData;
    }
}
