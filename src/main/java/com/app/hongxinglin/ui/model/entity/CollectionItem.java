package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * One item of a collection form. showType names how it is shown and answered (input, radio,
 * checkbox, checkbox_input, radio_input, star, matrix, illness, select, image, and the display-only
 * title, line, remarks and paragraph); the answer goes back in submitValue and submitLable.
 */
public class CollectionItem implements Serializable {
    private int type;
    private String title;
    private String showType;
    private boolean required;
    private String submitValue;
    private String submitLable;
    private CollectionConfig config;
    /**
     * Being transient, these two are skipped by Java serialization, so they hold screen state that
     * is never sent or restored.
     */
    private transient int tempNodeCount;
    private transient String tempInput;

    /**
     * Never returns null, so callers can switch on or compare the show type without a null check;
     * a missing type becomes "".
     */
    public String showTypeMapper() {
        return showType == null ? "" : showType;
    }

    /** The prompt shown when a required answer is missing. */
    public String showTips() {
        // Only "input" is prompted with 请填写. Every other type, including checkbox_input and
        // radio_input, gets 请选择. A null title is appended as the text "null".
        return ("input".equals(showType) ? "请填写" : "请选择") + title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * submitValue carries the answer keys and submitLable their shown text; both stay null until
     * the screen fills them.
     */
    public String getSubmitValue() {
        return submitValue;
    }

    public void setSubmitValue(String submitValue) {
        this.submitValue = submitValue;
    }

    public String getSubmitLable() {
        return submitLable;
    }

    public void setSubmitLable(String submitLable) {
        this.submitLable = submitLable;
    }

    public CollectionConfig getConfig() {
        return config;
    }

    public int getTempNodeCount() {
        return tempNodeCount;
    }

    public void setTempNodeCount(int tempNodeCount) {
        this.tempNodeCount = tempNodeCount;
    }

    public String getTempInput() {
        return tempInput;
    }

    public void setTempInput(String tempInput) {
        this.tempInput = tempInput;
    }
}
