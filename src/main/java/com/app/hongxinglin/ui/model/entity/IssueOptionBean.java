/*
 * Holds two option lists, one of project beans and one of type beans, each read and replaced whole
 * through its getter and setter.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

//提问选项列表
public class IssueOptionBean implements Serializable {


    /**
     * Java serialization of this object succeeds only if the list and its elements assigned here
     * are serializable at run time.
     */
    private List<IssueMailProjectBean> dean_mail_project;
    private List<IssueMailTypeBean> dean_mail_type;

    public List<IssueMailProjectBean> getDean_mail_project() {
        return dean_mail_project;
    }

    public List<IssueMailTypeBean> getDean_mail_type() {
        return dean_mail_type;
    }

    public void setDean_mail_project(List<IssueMailProjectBean> dean_mail_project) {
        this.dean_mail_project = dean_mail_project;
    }

    public void setDean_mail_type(List<IssueMailTypeBean> dean_mail_type) {
        this.dean_mail_type = dean_mail_type;
    }
}
