/*
 * Carries the full detail record of one curriculum as private fields behind plain getters and
 * setters with no logic between them, so each accessor stores or returns exactly what it is given.
 * Nested beans and lists link it to contents, goods, study types, teachers, recommendations, a
 * collection record and evaluation averages. One of those, CurriculumStudyTypesBean, holds its own
 * list of CurriculumInfosBean, so the structure can nest back into this type. Instances can be
 * written with Java serialization and copied with clone, and both reach the same nested objects.
 */
package com.app.hongxinglin.ui.model.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情
 * 实体类
 *
 */
public class CurriculumInfosBean implements Serializable, Cloneable{

    /**
     * Unset reference fields stay null and unset numeric fields stay 0 or false, so a missing
     * value looks the same as a zero one; check object and list getters for null before use.
     */
    private CollectionInfoBean collectionInfo;
    /**
     * contentData and defaultContent have the same type as the entries of curriculumContents but
     * are separate fields; nothing here keeps them equal to a list entry, so setting one leaves
     * the others unchanged.
     */
    private CurriculumContentsBean contentData;
    private int curriculumCategory;
    private String curriculumCode;
    /**
     * The list fields keep the exact List object the setter received, not a copy, so later edits
     * by the caller to that list show up here, and the reverse.
     */
    private List<CurriculumContentsBean> curriculumContents;
    private String curriculumCover;
    private List<CurriculumGoodssBean> curriculumGoodss;
    private String curriculumIntroduce;
    private String curriculumName;
    private String curriculumService;
    /**
     * Each CurriculumStudyTypesBean in this list holds its own list of CurriculumInfosBean, so one
     * course object can reach other course objects, or itself, through this field.
     */
    private List<CurriculumStudyTypesBean> curriculumStudyTypes;
    private CurriculumContentsBean defaultContent;
    /**
     * Dates are kept as raw strings and are never parsed or validated in this class; any
     * comparison or formatting happens where they are read.
     */
    private String enrollEndDate;
    private String enrollStartDate;
    private EvalAverageVoBean evalAverageVo;
    private boolean haveExam;
    private boolean haveMedical;
    private boolean havePunch;
    /**
     * The is-prefixed fields are ints, not booleans, so any number can be stored; nothing limits
     * them to 0 or 1, and readers decide which values count as true.
     */
    private int isAssistant;
    private int isCollection;
    /**
     * isCollectionInfo, isMustBind, isPromotion, needAgree, peopleNumIsHide, promotioNum,
     * promotionEndDate, promotionPrice, promotionStartDate, promotionType, rushNum, shopIcon,
     * signUpStatus, status, studyStatus and teachingAddress have getters but no setters, so code
     * using this class can read them but cannot assign them through it.
     */
    private int isCollectionInfo;
    private int isComment;
    private int isLogistics;
    private int isMustBind;
    private int isOpenCollection;
    private int isPromotion;
    private int isShow;
    private int isSign;
    /**
     * liveSurplusTime is an int while pmtSurplusTime is a long, so the first tops out at
     * 2,147,483,647 and cannot hold a larger incoming value.
     */
    private int liveSurplusTime;
    private int needAgree;
    private int peopleNumIsHide;
    private int pmtSatus;
    private String promotionEndDate;
    /**
     * Prices are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round or
     * format before showing or comparing them.
     */
    private double promotionPrice;
    private String promotionStartDate;
    private int promotionType;
    private String qrcode;
    private List<RecommendCurriculumBean> recommendCurriculum;
    private double scribingPrice;
    private int sellMethod;
    private double sellPrice;
    private String shopIcon;
    private int shopId;
    private String shopName;
    private int showStatus;
    private int signUpStatus;
    private int status;
    private int studyNum;
    /**
     * systemRecommendNum is a String, not a number, so it must be parsed before any arithmetic.
     */
    private String systemRecommendNum;
    private List<TeacherBean> teachers;
    private String wechatCode;
    private int studyStatus;
    private int rushNum;
    private int promotioNum;
    private long pmtSurplusTime;
    private int pmtSurplusType;
    private String teachingAddress;

    public CollectionInfoBean getCollectionInfo() {
        return collectionInfo;
    }

    public CurriculumContentsBean getContentData() {
        return contentData;
    }

    public int getCurriculumCategory() {
        return curriculumCategory;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public List<CurriculumContentsBean> getCurriculumContents() {
        return curriculumContents;
    }

    public String getCurriculumCover() {
        return curriculumCover;
    }

    public List<CurriculumGoodssBean> getCurriculumGoodss() {
        return curriculumGoodss;
    }

    public String getCurriculumIntroduce() {
        return curriculumIntroduce;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getCurriculumService() {
        return curriculumService;
    }

    public List<CurriculumStudyTypesBean> getCurriculumStudyTypes() {
        return curriculumStudyTypes;
    }

    public CurriculumContentsBean getDefaultContent() {
        return defaultContent;
    }

    public String getEnrollEndDate() {
        return enrollEndDate;
    }

    public String getEnrollStartDate() {
        return enrollStartDate;
    }

    public EvalAverageVoBean getEvalAverageVo() {
        return evalAverageVo;
    }

    public int getIsAssistant() {
        return isAssistant;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsCollectionInfo() {
        return isCollectionInfo;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsLogistics() {
        return isLogistics;
    }

    public int getIsMustBind() {
        return isMustBind;
    }

    public int getIsOpenCollection() {
        return isOpenCollection;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getLiveSurplusTime() {
        return liveSurplusTime;
    }

    public int getNeedAgree() {
        return needAgree;
    }

    public int getPeopleNumIsHide() {
        return peopleNumIsHide;
    }

    public int getPmtSatus() {
        return pmtSatus;
    }

    public long getPmtSurplusTime() {
        return pmtSurplusTime;
    }

    public int getPromotioNum() {
        return promotioNum;
    }

    public String getPromotionEndDate() {
        return promotionEndDate;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getPromotionStartDate() {
        return promotionStartDate;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public String getQrcode() {
        return qrcode;
    }

    public List<RecommendCurriculumBean> getRecommendCurriculum() {
        return recommendCurriculum;
    }

    public int getRushNum() {
        return rushNum;
    }

    public double getScribingPrice() {
        return scribingPrice;
    }

    public int getSellMethod() {
        return sellMethod;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public int getSignUpStatus() {
        return signUpStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public String getSystemRecommendNum() {
        return systemRecommendNum;
    }

    public List<TeacherBean> getTeachers() {
        return teachers;
    }

    public String getTeachingAddress() {
        return teachingAddress;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setCollectionInfo(CollectionInfoBean collectionInfo) {
        this.collectionInfo = collectionInfo;
    }

    public void setContentData(CurriculumContentsBean contentData) {
        this.contentData = contentData;
    }

    public void setCurriculumCategory(int curriculumCategory) {
        this.curriculumCategory = curriculumCategory;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setCurriculumContents(List<CurriculumContentsBean> curriculumContents) {
        this.curriculumContents = curriculumContents;
    }

    public void setCurriculumCover(String curriculumCover) {
        this.curriculumCover = curriculumCover;
    }

    public void setCurriculumGoodss(List<CurriculumGoodssBean> curriculumGoodss) {
        this.curriculumGoodss = curriculumGoodss;
    }

    public void setCurriculumIntroduce(String curriculumIntroduce) {
        this.curriculumIntroduce = curriculumIntroduce;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setCurriculumService(String curriculumService) {
        this.curriculumService = curriculumService;
    }

    public void setCurriculumStudyTypes(List<CurriculumStudyTypesBean> curriculumStudyTypes) {
        this.curriculumStudyTypes = curriculumStudyTypes;
    }

    public void setDefaultContent(CurriculumContentsBean defaultContent) {
        this.defaultContent = defaultContent;
    }

    public void setEnrollEndDate(String enrollEndDate) {
        this.enrollEndDate = enrollEndDate;
    }

    public void setEnrollStartDate(String enrollStartDate) {
        this.enrollStartDate = enrollStartDate;
    }

    public void setEvalAverageVo(EvalAverageVoBean evalAverageVo) {
        this.evalAverageVo = evalAverageVo;
    }

    public void setIsAssistant(int isAssistant) {
        this.isAssistant = isAssistant;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsLogistics(int isLogistics) {
        this.isLogistics = isLogistics;
    }

    public void setIsOpenCollection(int isOpenCollection) {
        this.isOpenCollection = isOpenCollection;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setLiveSurplusTime(int liveSurplusTime) {
        this.liveSurplusTime = liveSurplusTime;
    }

    public void setPmtSatus(int pmtSatus) {
        this.pmtSatus = pmtSatus;
    }

    public void setPmtSurplusTime(long pmtSurplusTime) {
        this.pmtSurplusTime = pmtSurplusTime;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setRecommendCurriculum(List<RecommendCurriculumBean> recommendCurriculum) {
        this.recommendCurriculum = recommendCurriculum;
    }

    public void setScribingPrice(double scribingPrice) {
        this.scribingPrice = scribingPrice;
    }

    public void setSellMethod(int sellMethod) {
        this.sellMethod = sellMethod;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setSystemRecommendNum(String systemRecommendNum) {
        this.systemRecommendNum = systemRecommendNum;
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * Returns a shallow copy from Object.clone: primitive and String fields are copied, but the
     * lists and nested beans are the same objects as in the original, so adding to the copy's
     * teachers list also changes the original's. The class implements Cloneable, so super.clone
     * does not throw here, yet callers must still handle the declared checked exception.
     */
    @NonNull
    @Override
    public CurriculumInfosBean clone() throws CloneNotSupportedException {
        return (CurriculumInfosBean)super.clone();
    }
}
