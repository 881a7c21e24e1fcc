package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the curricula a search found.
 */
public class SearchResultBean implements Serializable {
    private List<CurriculumInfosBean> list;
    /**
     * The row total across all pages, while list holds only the current page.
     */
    private int total;

    public List<CurriculumInfosBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
