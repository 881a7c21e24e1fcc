/*
 * Holds a list of label recommendations and a list of type recommendations; there are only
 * getters, so nothing in this class assigns either field.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.ArrayList;
import java.util.List;

public class MainRecomendBean {

    private List<RecommendLabelBean> labelRecommentData;
    /**
     * Declared as ArrayList but returned by its getter typed as List.
     */
    private ArrayList<TypeRecommentDataBean> typeRecommentData;

    public List<RecommendLabelBean> getLabelRecommentData() {
        return labelRecommentData;
    }

    public List<TypeRecommentDataBean> getTypeRecommentData() {
        return typeRecommentData;
    }

}
