/*
 * Serializable holder for a patient id and three question-result lists.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class Massage2ListBean implements Serializable {

    private int patientId;
    /**
     * Only patientId has a setter; the three lists have getters alone, so this class never assigns
     * them and they read as null unless filled from outside.
     */
    private List<MassageQuestionBean> questionResultNoPic;
    private List<MassageQuestionCheckBean> questionResultNoPicCheckList;
    private List<MassageQuestionPicBean> questionResultPics;
    public int getPatientId() {
        return patientId;
    }

    public List<MassageQuestionBean> getQuestionResultNoPic() {
        return questionResultNoPic;
    }

    public List<MassageQuestionCheckBean> getQuestionResultNoPicCheckList() {
        return questionResultNoPicCheckList;
    }

    public List<MassageQuestionPicBean> getQuestionResultPics() {
        return questionResultPics;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }
}
