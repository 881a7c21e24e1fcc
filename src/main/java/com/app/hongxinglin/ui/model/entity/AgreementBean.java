package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 功能：协议，专为记录app中所有关于协议的类型
 **/

public class AgreementBean implements Serializable {
    private String copyright;
    private String descs;
    private int id;
    private String phone;
    /**
     * The type code is stored as given with no range check; an unset value reads as 0.
     */
    private int types;

    public String getCopyright() {
        return copyright;
    }

    public String getDescs() {
        return descs;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public int getTypes() {
        return types;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setDescs(String descs) {
        this.descs = descs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTypes(int types) {
        this.types = types;
    }

}
