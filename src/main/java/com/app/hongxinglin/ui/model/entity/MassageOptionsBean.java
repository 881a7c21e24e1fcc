/*
 * Serializable option entry with a key, name, image URL, a check flag and a list of select beans,
 * all readable and writable through getters and setters.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class MassageOptionsBean implements Serializable {

    private String keyId;
    private String name;

    private String imgUrl;
    /**
     * check starts false and is read by isCheck and written by setCheck.
     */
    private boolean check;
    /**
     * The accessors use the messageSelectBeanList name for a list of MassageSelectBean; it is
     * stored and returned as the same reference, and Java serialization of this object needs its
     * elements to be serializable.
     */
    private List<MassageSelectBean> messageSelectBeanList;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getKeyId() {
        return keyId;
    }

    public List<MassageSelectBean> getMessageSelectBeanList() {
        return messageSelectBeanList;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setMessageSelectBeanList(List<MassageSelectBean> messageSelectBeanList) {
        this.messageSelectBeanList = messageSelectBeanList;
    }

    public void setName(String name) {
        this.name = name;
    }

}
