/*
 * Wraps a list of AdvertBean records so the result can be passed and serialized as one object.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：广告位结果
 **/

public class AdverResultBean  implements Serializable {
    private List<AdvertBean> advertBeanList;

    /**
     * Keeps the caller's list by reference, so later changes to that list show through the getter.
     */
    public AdverResultBean(List<AdvertBean> advertBeanList) {
        this.advertBeanList = advertBeanList;
    }

    public List<AdvertBean> getAdvertBeanList() {
        return advertBeanList;
    }

    public void setAdvertBeanList(List<AdvertBean> advertBeanList) {
        this.advertBeanList = advertBeanList;
    }
}
