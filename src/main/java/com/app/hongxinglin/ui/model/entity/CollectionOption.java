package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * An option of a collection item: key and label (with an optional picture), whether it is
 * checked, the text typed beside it (required when noEmpty), its star grade and its sort value.
 */
public class CollectionOption implements Serializable {
    private String key;
    private String lable;
    private String imageUrl;
    private boolean check;
    private boolean required;
    /**
     * When set and the option is checked, the text in value must not be empty.
     */
    private boolean noEmpty;
    private String value;
    /**
     * A double, so a star item can hold a fractional grade.
     */
    private double gradeValue;
    private int sort;

    public String getKey() {
        return key;
    }

    public String getLable() {
        return lable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Named without "is", unlike the other boolean reads here.
     */
    public boolean noEmpty() {
        return noEmpty;
    }

    public String getValue() {
        return value;
    }

    public double getGradeValue() {
        return gradeValue;
    }

    public int getSort() {
        return sort;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Holds what the user typed beside the option; the setter lets the screen write it back before
     * submit.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void setGradeValue(double gradeValue) {
        this.gradeValue = gradeValue;
    }
}
