/*
 * Holds a list of recommendation entries from the constructor, which the setter can replace; the
 * getter returns the current reference, which may be null.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class RecommonSystemBean {
    private List<RecommendLabelBean> labelRecommentData;//脊椎

    public RecommonSystemBean(List<RecommendLabelBean> labelRecommentData) {
        this.labelRecommentData = labelRecommentData;
    }

    public List<RecommendLabelBean> getLabelRecommentData() {
        return labelRecommentData;
    }

    public void setLabelRecommentData(List<RecommendLabelBean> labelRecommentData) {
        this.labelRecommentData = labelRecommentData;
    }
}
