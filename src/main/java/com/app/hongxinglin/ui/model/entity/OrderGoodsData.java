/*
 * Wraps one list of OrderGoodsBean; the getter and setter pass the list reference through without
 * copying or null checks.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class OrderGoodsData {

    private List<OrderGoodsBean> curriculumGoodss;

    public List<OrderGoodsBean> getCurriculumGoodss() {
        return curriculumGoodss;
    }

    public void setCurriculumGoodss(List<OrderGoodsBean> curriculumGoodss) {
        this.curriculumGoodss = curriculumGoodss;
    }
}
