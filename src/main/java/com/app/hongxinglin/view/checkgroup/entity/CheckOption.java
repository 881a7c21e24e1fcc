/*
 * Default option for a check-box group: a mutable holder of a title, a checked flag and optional
 * extra text with a type code and a show-extra-view flag, exposed through CheckOptionIterf. toggle
 * and setCheck change only the checked flag, and setExtData only replaces the extra text. It never
 * supplies an input hint and always reports itself as neither required nor non-empty.
 */
package com.app.hongxinglin.view.checkgroup.entity;

import androidx.annotation.Nullable;

/**
 * CheckBox 选择组 的默认实体
 */
public class CheckOption implements CheckOptionIterf {

    private String title;
    private String extData;
    private boolean isCheck;
    /**
     * Extra type defaults to 0 and the extra view to shown; only the five-argument constructor
     * sets them.
     */
    private int extType = 0;
    private boolean showExtView = true;

    public CheckOption(String title) {
        this.title = title;
    }

    @Override
    public @Nullable
    String getExtData() {
        return extData;
    }

    @Override
    public int getExtType() {
        return extType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCheck() {
        return isCheck;
    }

    @Override
    public boolean isShowExtView() {
        return showExtView;
    }

    @Override
    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public void setExtData(String data) {
        extData = data;
    }

    @Override
    public void toggle() {
        isCheck = !isCheck;
    }

    @Nullable
    @Override
    public String getInputHint() {
        return null;
    }

    public CheckOption(String title, boolean isCheck, String extData, int extType, boolean showExtView) {
        this.title = title;
        this.extData = extData;
        this.isCheck = isCheck;
        this.extType = extType;
        this.showExtView = showExtView;
    }

    public CheckOption(String title, boolean isCheck) {
        this.title = title;
        this.isCheck = isCheck;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    @Override
    public boolean noEmpty() {
        return false;
    }
}
