/*
 * Holds one curriculum record for a collection list: identity and shop data, name, cover and
 * introduction, prices, enrolment window, study and status markers, audit fields and linked codes.
 * Every field is private with a setter and a getter, and no method does more than store or return
 * its value, so the bean has no call order or shared state. Flags are kept as ints and booleans
 * exactly as set, dates as raw strings, and three fields as untyped Object values.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class structure, so adding,
 * removing or retyping a field breaks reading instances that were serialized before the change.
 */
public class CollectionDataBean implements Serializable {

     /**
      * studyStatus is a raw int; this class gives no meaning to particular values and accepts any.
      */
     private int studyStatus;
     /**
      * The two activity markers are booleans, so their getters use the is prefix, unlike the int
      * flags below, which use get.
      */
     private boolean haveMedicalActivitys;
     private boolean havePunchActivitys;
     /**
      * defaultContent, collectionInfo and evalAverageVo are typed Object: readers must cast after
      * checking the runtime type, and Java serialization of this bean fails with
      * NotSerializableException if any of them holds a non-Serializable value.
      */
     private Object defaultContent;
     private int id;
     private int shopId;
     private int shopCurriculumType;
     /**
      * curriculumCode, systemCode and joinCurriculumCode are independent Strings; setting one
      * never changes another.
      */
     private String curriculumCode;
     private String curriculumName;
     private int curriculumSource;
     private String curriculumCover;
     /**
      * Both prices are binary doubles, which can't hold most decimal fractions exactly: adding 0.1
      * and 0.2 gives 0.30000000000000004, so totals and equality tests on these values need
      * rounding.
      */
     private double scribingPrice;
     /**
      * Like every int field here, liveSurplusTime reads 0 when never set, so zero cannot signal
      * "missing".
      */
     private int liveSurplusTime;
     private int isSign;
     private int isAssistant;
     /**
      * Enrolment dates are plain Strings; no order between start and end is checked, and an end
      * before the start is stored as given.
      */
     private String enrollStartDate;
     private String enrollEndDate;
     /**
      * studyNum is held as an int, so counts above 2147483647 cannot be stored; negative values
      * are accepted.
      */
     private int studyNum;
     private int curriculumCategory;
     private String curriculumIntroduce;

     private Object collectionInfo;
     private String attemptContent;
     private int curriculumStatus;
     /**
      * curriculumService is free text as far as this class is concerned; no length or format limit
      * applies.
      */
     private String curriculumService;
     private String tryFile;

     private int shelfSet;
     private int isComment;
     private int unlockType;
     /**
      * termSet and termDay are separate ints, and no link between them is enforced here.
      */
     private int termSet;
     private int termDay;
     private int isShow;
     /**
      * isCollection and isOpenCollection are distinct ints that are set independently.
      */
     private int isCollection;
     private int isRecommend;
     private int systemRecommendNum;
     private int isLogistics;
     private String teachingAddress;
     private Object evalAverageVo;
     /**
      * wechatCode and qrcode are separate Strings, with no check that either is present.
      */
     private String wechatCode;
     private String qrcode;
     private int isOpenCollection;
     private int levelId;
     /**
      * isDelete is only a stored int; a bean with any value here is still constructed, set and
      * returned like any other.
      */
     private int isDelete;
     private int isCopy;
     /**
      * Audit values mix types: createUser and updateUser are Strings here, whereas ClockThemeBean
      * keeps updateUser as an int, so they can't be copied across without conversion.
      */
     private String createUser;
     private String createDate;
     private String updateDate;
     private String updateUser;
     /**
      * sheelfDate keeps this spelling in setSheelfDate and getSheelfDate, so any code or mapping
      * that refers to it must use that exact name.
      */
     private String sheelfDate;
     private int sellMethod;
     private double sellPrice;
     private int status;
     private int platformType;
     /**
      * level and levelId are separate ints; nothing here keeps them consistent.
      */
     private int level;
     private int systemStudyTypeId;
     private String systemCode;
     private String joinCurriculumCode;
     /**
      * showStatus, status and curriculumStatus are three separate ints; setting one leaves the
      * others unchanged.
      */
     private int showStatus;


     public void setStudyStatus(int studyStatus) {
         this.studyStatus = studyStatus;
     }
     public int getStudyStatus() {
         return studyStatus;
     }

     public void setHaveMedicalActivitys(boolean haveMedicalActivitys) {
         this.haveMedicalActivitys = haveMedicalActivitys;
     }
     public boolean isHaveMedicalActivitys() {
         return haveMedicalActivitys;
     }

     public void setHavePunchActivitys(boolean havePunchActivitys) {
         this.havePunchActivitys = havePunchActivitys;
     }
     public boolean isHavePunchActivitys() {
         return havePunchActivitys;
     }

     public void setDefaultContent(Object defaultContent) {
         this.defaultContent = defaultContent;
     }
     /**
      * Returns the stored reference itself, so changes made through it to a mutable object are
      * visible in this bean.
      */
     public Object getDefaultContent() {
         return defaultContent;
     }

     public void setId(int id) {
         this.id = id;
     }
     public int getId() {
         return id;
     }

     public void setShopId(int shopId) {
         this.shopId = shopId;
     }
     public int getShopId() {
         return shopId;
     }

     public void setShopCurriculumType(int shopCurriculumType) {
         this.shopCurriculumType = shopCurriculumType;
     }
     public int getShopCurriculumType() {
         return shopCurriculumType;
     }

     public void setCurriculumCode(String curriculumCode) {
         this.curriculumCode = curriculumCode;
     }
     public String getCurriculumCode() {
         return curriculumCode;
     }

     public void setCurriculumName(String curriculumName) {
         this.curriculumName = curriculumName;
     }
     public String getCurriculumName() {
         return curriculumName;
     }

     public void setCurriculumSource(int curriculumSource) {
         this.curriculumSource = curriculumSource;
     }
     public int getCurriculumSource() {
         return curriculumSource;
     }

     public void setCurriculumCover(String curriculumCover) {
         this.curriculumCover = curriculumCover;
     }
     public String getCurriculumCover() {
         return curriculumCover;
     }

     /**
      * Accepts any double, including negatives, NaN and infinity; no range is enforced.
      */
     public void setScribingPrice(double scribingPrice) {
         this.scribingPrice = scribingPrice;
     }
     public double getScribingPrice() {
         return scribingPrice;
     }

     public void setLiveSurplusTime(int liveSurplusTime) {
         this.liveSurplusTime = liveSurplusTime;
     }
     public int getLiveSurplusTime() {
         return liveSurplusTime;
     }

     public void setIsSign(int isSign) {
         this.isSign = isSign;
     }
     public int getIsSign() {
         return isSign;
     }

     public void setIsAssistant(int isAssistant) {
         this.isAssistant = isAssistant;
     }
     public int getIsAssistant() {
         return isAssistant;
     }

     public void setEnrollStartDate(String enrollStartDate) {
         this.enrollStartDate = enrollStartDate;
     }
     public String getEnrollStartDate() {
         return enrollStartDate;
     }

     public void setEnrollEndDate(String enrollEndDate) {
         this.enrollEndDate = enrollEndDate;
     }
     public String getEnrollEndDate() {
         return enrollEndDate;
     }

     public void setStudyNum(int studyNum) {
         this.studyNum = studyNum;
     }
     public int getStudyNum() {
         return studyNum;
     }

     public void setCurriculumCategory(int curriculumCategory) {
         this.curriculumCategory = curriculumCategory;
     }
     public int getCurriculumCategory() {
         return curriculumCategory;
     }

     public void setCurriculumIntroduce(String curriculumIntroduce) {
         this.curriculumIntroduce = curriculumIntroduce;
     }
     public String getCurriculumIntroduce() {
         return curriculumIntroduce;
     }

     public void setCollectionInfo(Object collectionInfo) {
         this.collectionInfo = collectionInfo;
     }
     /**
      * Returns the same reference that was set, not a copy.
      */
     public Object getCollectionInfo() {
         return collectionInfo;
     }

     public void setAttemptContent(String attemptContent) {
         this.attemptContent = attemptContent;
     }
     public String getAttemptContent() {
         return attemptContent;
     }

     public void setCurriculumStatus(int curriculumStatus) {
         this.curriculumStatus = curriculumStatus;
     }
     public int getCurriculumStatus() {
         return curriculumStatus;
     }

     public void setCurriculumService(String curriculumService) {
         this.curriculumService = curriculumService;
     }
     public String getCurriculumService() {
         return curriculumService;
     }

     public void setTryFile(String tryFile) {
         this.tryFile = tryFile;
     }
     public String getTryFile() {
         return tryFile;
     }

     public void setShelfSet(int shelfSet) {
         this.shelfSet = shelfSet;
     }
     public int getShelfSet() {
         return shelfSet;
     }

     public void setIsComment(int isComment) {
         this.isComment = isComment;
     }
     public int getIsComment() {
         return isComment;
     }

     /**
      * Any int is accepted; the class keeps no list of allowed unlock types.
      */
     public void setUnlockType(int unlockType) {
         this.unlockType = unlockType;
     }
     public int getUnlockType() {
         return unlockType;
     }

     public void setTermSet(int termSet) {
         this.termSet = termSet;
     }
     public int getTermSet() {
         return termSet;
     }

     public void setTermDay(int termDay) {
         this.termDay = termDay;
     }
     public int getTermDay() {
         return termDay;
     }

     public void setIsShow(int isShow) {
         this.isShow = isShow;
     }
     public int getIsShow() {
         return isShow;
     }

     public void setIsCollection(int isCollection) {
         this.isCollection = isCollection;
     }
     public int getIsCollection() {
         return isCollection;
     }

     public void setIsRecommend(int isRecommend) {
         this.isRecommend = isRecommend;
     }
     public int getIsRecommend() {
         return isRecommend;
     }

     public void setSystemRecommendNum(int systemRecommendNum) {
         this.systemRecommendNum = systemRecommendNum;
     }
     public int getSystemRecommendNum() {
         return systemRecommendNum;
     }

     public void setIsLogistics(int isLogistics) {
         this.isLogistics = isLogistics;
     }
     public int getIsLogistics() {
         return isLogistics;
     }

     public void setTeachingAddress(String teachingAddress) {
         this.teachingAddress = teachingAddress;
     }
     public String getTeachingAddress() {
         return teachingAddress;
     }

     public void setEvalAverageVo(Object evalAverageVo) {
         this.evalAverageVo = evalAverageVo;
     }
     public Object getEvalAverageVo() {
         return evalAverageVo;
     }

     public void setWechatCode(String wechatCode) {
         this.wechatCode = wechatCode;
     }
     public String getWechatCode() {
         return wechatCode;
     }

     public void setQrcode(String qrcode) {
         this.qrcode = qrcode;
     }
     public String getQrcode() {
         return qrcode;
     }

     public void setIsOpenCollection(int isOpenCollection) {
         this.isOpenCollection = isOpenCollection;
     }
     public int getIsOpenCollection() {
         return isOpenCollection;
     }

     public void setLevelId(int levelId) {
         this.levelId = levelId;
     }
     public int getLevelId() {
         return levelId;
     }

     public void setIsDelete(int isDelete) {
         this.isDelete = isDelete;
     }
     public int getIsDelete() {
         return isDelete;
     }

     public void setIsCopy(int isCopy) {
         this.isCopy = isCopy;
     }
     public int getIsCopy() {
         return isCopy;
     }

     public void setCreateUser(String createUser) {
         this.createUser = createUser;
     }
     public String getCreateUser() {
         return createUser;
     }

     public void setCreateDate(String createDate) {
         this.createDate = createDate;
     }
     public String getCreateDate() {
         return createDate;
     }

     /**
      * Replaces updateDate with the given String, null included; no timestamp is generated here.
      */
     public void setUpdateDate(String updateDate) {
         this.updateDate = updateDate;
     }
     public String getUpdateDate() {
         return updateDate;
     }

     public void setUpdateUser(String updateUser) {
         this.updateUser = updateUser;
     }
     public String getUpdateUser() {
         return updateUser;
     }

     public void setSheelfDate(String sheelfDate) {
         this.sheelfDate = sheelfDate;
     }
     public String getSheelfDate() {
         return sheelfDate;
     }

     public void setSellMethod(int sellMethod) {
         this.sellMethod = sellMethod;
     }
     public int getSellMethod() {
         return sellMethod;
     }

     public void setSellPrice(double sellPrice) {
         this.sellPrice = sellPrice;
     }
     public double getSellPrice() {
         return sellPrice;
     }

     public void setStatus(int status) {
         this.status = status;
     }
     public int getStatus() {
         return status;
     }

     public void setPlatformType(int platformType) {
         this.platformType = platformType;
     }
     public int getPlatformType() {
         return platformType;
     }

     public void setLevel(int level) {
         this.level = level;
     }
     public int getLevel() {
         return level;
     }

     public void setSystemStudyTypeId(int systemStudyTypeId) {
         this.systemStudyTypeId = systemStudyTypeId;
     }
     public int getSystemStudyTypeId() {
         return systemStudyTypeId;
     }

     public void setSystemCode(String systemCode) {
         this.systemCode = systemCode;
     }
     public String getSystemCode() {
         return systemCode;
     }

     public void setJoinCurriculumCode(String joinCurriculumCode) {
         this.joinCurriculumCode = joinCurriculumCode;
     }
     public String getJoinCurriculumCode() {
         return joinCurriculumCode;
     }

     /**
      * Like the other setters, setShowStatus stores any int, and getShowStatus returns 0 until it
      * has been called.
      */
     public void setShowStatus(int showStatus) {
         this.showStatus = showStatus;
    }

     public int getShowStatus() {
          return showStatus;
     }
}
