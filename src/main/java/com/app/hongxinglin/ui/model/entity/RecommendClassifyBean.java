/*
 * Wraps a list of category course recommendations fixed at construction; the getter returns that
 * same list reference, not a copy.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class RecommendClassifyBean {
    private  List<TypeRecommentDataBean>typeRecommentDataBeans;//分类课程推荐

    public RecommendClassifyBean(List<TypeRecommentDataBean> typeRecommentDataBeans) {
        this.typeRecommentDataBeans = typeRecommentDataBeans;
    }

    public List<TypeRecommentDataBean> getTypeRecommentDataBeans() {
        return typeRecommentDataBeans;
    }
}
