/*
 * Wraps one recommendation entry fixed at construction and returns it by reference; there is no
 * setter.
 */
package com.app.hongxinglin.ui.model.entity;

public class RecommonFaceBean {
    private RecommendLabelBean labelRecommentData;//针灸

    public RecommonFaceBean(RecommendLabelBean labelRecommentData) {
        this.labelRecommentData = labelRecommentData;
    }

    public RecommendLabelBean getLabelRecommentData() {
        return labelRecommentData;
    }
}
