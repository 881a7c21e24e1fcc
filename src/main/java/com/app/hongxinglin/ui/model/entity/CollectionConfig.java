package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * How a collection item is set up: its options, matrix rows and columns, whether it is hidden, the
 * base-record key its answer fills, and the question number the form gives it.
 */
public class CollectionConfig implements Serializable {
    private List<CollectionOption> options;
    /**
     * Matrix rows; each row records the key and label of the column picked from xData.
     */
    private List<CollectionXYData> yData;
    private List<CollectionOption> xData;
    /**
     * A new config starts as not hidden; the Boolean type still allows a null value, so unboxing
     * it needs care.
     */
    private Boolean hide = Boolean.FALSE;
    /**
     * Names the base-record entry that this item's answer fills when the form is sent back.
     */
    private String mapkey;
    private int questionNum;

    public List<CollectionOption> getOptions() {
        return options;
    }

    public List<CollectionXYData> getYData() {
        return yData;
    }

    public Boolean isHide() {
        return hide;
    }

    public String getMapkey() {
        return mapkey;
    }

    /**
     * Unlike the other fields, the number can be assigned after the config arrives.
     */
    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    /** The columns of a matrix item: each row picks one of them. */
    public List<CollectionOption> getXData() {
        return xData;
    }
}
