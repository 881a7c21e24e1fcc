/*
 * Holds one muscle record (name, image, effect, problem text and the position it belongs to) plus
 * creation and update audit fields. Each field has a getter and setter, and the class does no
 * validation.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 功能：肌肉定位详情
 **/

public class AnatomyMuscleBean  implements Serializable {
    /**
     * Creation and update dates are unparsed Strings; nothing here orders or compares them.
     */
    private String createDate;
    /**
     * Creator and updater are each kept twice, as an int id and as a String name; nothing here
     * keeps the two in step, so setting one leaves the other unchanged.
     */
    private int createId;
    private String createUser;
    private String effect;
    private int id;
    /**
     * Deletion flag stored as an int and not acted on by this class; an unset value reads as 0.
     */
    private int isDelete;
    /**
     * Image reference kept as a raw String with no format check; null until set.
     */
    private String muscleImg;
    private String muscleName;
    private String positionDescs;
    /**
     * Links this record to a position by int id; positionDescs holds that position's text
     * separately and is not derived from the id.
     */
    private int positionId;
    private String problem;
    private String updateDate;
    private int updateId;
    private String updateUser;

    public String getCreateDate() {
        return createDate;
    }

    public int getCreateId() {
        return createId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getEffect() {
        return effect;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMuscleImg() {
        return muscleImg;
    }

    public String getMuscleName() {
        return muscleName;
    }

    public String getPositionDescs() {
        return positionDescs;
    }

    public int getPositionId() {
        return positionId;
    }

    public String getProblem() {
        return problem;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public int getUpdateId() {
        return updateId;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMuscleImg(String muscleImg) {
        this.muscleImg = muscleImg;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
    }

    public void setPositionDescs(String positionDescs) {
        this.positionDescs = positionDescs;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
