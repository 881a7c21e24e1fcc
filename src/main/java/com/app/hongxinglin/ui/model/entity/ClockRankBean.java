/*
 * Groups a join count, one ClockSortMeBean entry and a PageBean page of ClockSortBean entries.
 * With no setters, these fields can be filled only by reflection.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

public class ClockRankBean implements Serializable {

    private int joinCount;
    private ClockSortMeBean mySort;
    private PageBean<ClockSortBean> sortVoList;

    public int getJoinCount() {
        return joinCount;
    }

    public ClockSortMeBean getMySort() {
        return mySort;
    }

    public PageBean<ClockSortBean> getSortVoList() {
        return sortVoList;
    }
}
