/*
 * Holds detail for one result as name lists, several text fields and two time fields; most values
 * are read-only here, with setters only for ctime and hint.
 */
package com.app.hongxinglin.ui.model.entity;

import java.util.List;

public class MassageDetailBean {

    /**
     * The lists are returned as the same references held in the fields, so callers that change
     * them change this object.
     */
    private List<String> acupointNameList;
    private List<String> alivodList;
    /**
     * cTime and ctime are two separate fields: getCTime reads cTime, getCtime reads ctime, and
     * setCtime changes only ctime, so the two can differ.
     */
    private String cTime;
    private String careful;
    private String ctime;
    private String hint;
    private String judgmentBasis;
    private String patientName;
    private String questionName;
    private String suggestion;

    public List<String> getAcupointNameList() {
        return acupointNameList;
    }

    public List<String> getAlivodList() {
        return alivodList;
    }

    public String getCTime() {
        return cTime;
    }

    public String getCareful() {
        return careful;
    }

    public String getCtime() {
        return ctime;
    }

    public String getHint() {
        return hint;
    }

    public String getJudgmentBasis() {
        return judgmentBasis;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
