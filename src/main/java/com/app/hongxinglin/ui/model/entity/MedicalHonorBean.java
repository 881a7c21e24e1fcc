/*
 * Holds one entry built around honorName, together with ranking, counters and user display fields,
 * as a mutable bean whose accessors read and overwrite single fields without checks. The isChecked
 * flag is stored apart from the other fields, so toggling it changes nothing else in the bean.
 */
package com.app.hongxinglin.ui.model.entity;

public class MedicalHonorBean {

    private int id;
    private String honorName;
    private String honorImg;
    private String honorExplain;
    private int createUser;
    /**
     * createDate and updateDate are typed Object, so they accept a value of any type, and readers
     * must check the runtime type, for example String or Number, before using it.
     */
    private Object createDate;
    private int updateUser;
    private Object updateDate;
    /**
     * isDelete, selectedNum, giveNum and the counters below are ints that default to 0 and accept
     * negative values; nothing here keeps them in range.
     */
    private int isDelete;
    private int selectedNum;

    private int giveNum;
    /**
     * paterHighDay and paterLowDay are stored independently, and nothing in this class relates one
     * to the other.
     */
    private int paterHighDay;
    private int paterLowDay;

    private int ranking;
    private String qrcode;
    private int source;
    private int sourceId;

    private String nickName;
    private String headImg;
    private String currName;
    /**
     * isChecked is exposed as isChecked() and setChecked(boolean), so bean tools see a property
     * named checked, not isChecked; it defaults to false.
     */
    private boolean isChecked;

    /**
     * punchDay and punchTitle start at their defaults, 0 and null, and are set independently of
     * each other.
     */
    private int punchDay;

    private String punchTitle;


    public boolean isChecked() {
        return isChecked;
    }

    /**
     * The setter writes isChecked without "this.", which works because the parameter is named
     * checked and does not shadow the field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public String getHonorImg() {
        return honorImg;
    }

    public void setHonorImg(String honorImg) {
        this.honorImg = honorImg;
    }

    public String getHonorExplain() {
        return honorExplain;
    }

    public void setHonorExplain(String honorExplain) {
        this.honorExplain = honorExplain;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public int getPaterHighDay() {
        return paterHighDay;
    }

    public void setPaterHighDay(int paterHighDay) {
        this.paterHighDay = paterHighDay;
    }

    public int getPaterLowDay() {
        return paterLowDay;
    }

    public void setPaterLowDay(int paterLowDay) {
        this.paterLowDay = paterLowDay;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public int getPunchDay() {
        return punchDay;
    }

    public void setPunchDay(int punchDay) {
        this.punchDay = punchDay;
    }

    public String getPunchTitle() {
        return punchTitle;
    }

    public void setPunchTitle(String punchTitle) {
        this.punchTitle = punchTitle;
    }
}
