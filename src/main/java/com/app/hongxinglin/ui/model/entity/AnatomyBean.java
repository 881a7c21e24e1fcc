/*
 * Groups muscle records under one position name; it has getters only, so its fields are filled by
 * some means other than setter calls.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：肌肉信息
 **/

public class AnatomyBean implements Serializable {
    private List<AnatomyMuscleBean> muscleRecordList;
    private String positionName;

    public List<AnatomyMuscleBean> getMuscleRecordList() {
        return muscleRecordList;
    }

    public String getPositionName() {
        return positionName;
    }
}
