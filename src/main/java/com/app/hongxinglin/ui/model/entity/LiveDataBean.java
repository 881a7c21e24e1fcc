/*
 * Wraps a list of recommended live beans given to the constructor.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class LiveDataBean {

    private List<RecommendLiveBean> recommenLiveBeans;

    /**
     * The list reference is stored as given and handed back by the getter, so a change made
     * through one holder of it is seen by all.
     */
    public LiveDataBean(List<RecommendLiveBean> recommenLiveBeans) {
        this.recommenLiveBeans = recommenLiveBeans;
    }

    public List<RecommendLiveBean> getRecommenLiveBeans() {
        return recommenLiveBeans;
    }

    public void setRecommenLiveBeans(List<RecommendLiveBean> recommenLiveBeans) {
        this.recommenLiveBeans = recommenLiveBeans;
    }
}
