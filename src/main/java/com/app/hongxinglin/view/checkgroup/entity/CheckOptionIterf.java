/*
 * Contract for one check-group option: title, checked state with toggle, optional extra data and
 * type, validation flags and input hint.
 */
package com.app.hongxinglin.view.checkgroup.entity;

import androidx.annotation.Nullable;

public interface CheckOptionIterf {

    void toggle();

    boolean isRequired();

    boolean noEmpty();

    void setExtData(String data);

    @Nullable
    String getExtData();

    int getExtType();

    String getTitle();

    boolean isCheck();

    boolean isShowExtView();

    @Nullable
    String getInputHint();

    void setCheck(boolean check);
}
