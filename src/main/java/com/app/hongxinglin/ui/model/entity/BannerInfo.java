/*
 * Wraps a list of AdvertBean records for one banner spot; the constructor keeps the caller's list
 * by reference, not a copy.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：用于表示当前页面banner的地点
 **/

public class BannerInfo implements Serializable {

    private List<AdvertBean> list;

    public BannerInfo(List<AdvertBean> list) {
        this.list = list;
    }

    public List<AdvertBean> getList() {
        return list;
    }

    public void setList(List<AdvertBean> list) {
        this.list = list;
    }
}
