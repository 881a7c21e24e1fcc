/*
 * Serializable tree node: each node may hold a list of child nodes of the same type, and pid holds
 * a parent id value, so one object can carry a whole hierarchy. Only some fields have setters; the
 * rest can be read but not assigned from outside the class.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class WuXingBean implements Serializable {

    private String acupoint;
    private String acupointCode;
    private long id;
    /**
     * Boolean flag that defaults to false and changes only through setCheck.
     */
    private boolean isCheck;
    /**
     * Boxed Integer, like level, so it may be null; unboxing a null returned by getIsDelete or
     * getLevel into an int throws NullPointerException.
     */
    private Integer isDelete;
    private Integer level;
    private String meridianDescs;
    /**
     * Public, and also exposed through getChildren and setChildren; both of those return or store
     * this same list reference, so changes made through any route are shared. Null until assigned.
     */
    public List<WuXingBean> children;
    private String name;
    private long pid;
    private String remake;
    private String studyCode;
    private List<WuxingStudyPulseBean> studyPulse;
    private String symptom;
    private String typeCode;
    private String typeExplain;
    private String typeName;

    public String getAcupoint() {
        return acupoint;
    }

    public String getAcupointCode() {
        return acupointCode;
    }

    public List<WuXingBean> getChildren() {
        return children;
    }

    public long getId() {
        return id;
    }

    public Integer getIsDelete() {
        return isDelete;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMeridianDescs() {
        return meridianDescs;
    }

    public String getName() {
        return name;
    }

    public long getPid() {
        return pid;
    }

    public String getRemake() {
        return remake;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public List<WuxingStudyPulseBean> getStudyPulse() {
        return studyPulse;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeExplain() {
        return typeExplain;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setAcupoint(String acupoint) {
        this.acupoint = acupoint;
    }

    public void setAcupointCode(String acupointCode) {
        this.acupointCode = acupointCode;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setChildren(List<WuXingBean> children) {
        this.children = children;
    }

    public void setIsDelete(Integer isDelete) {
        this.isDelete = isDelete;
    }


    public void setLevel(Integer level) {
        this.level = level;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

}
