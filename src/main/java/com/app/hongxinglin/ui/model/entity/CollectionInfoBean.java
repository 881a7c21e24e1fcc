/*
 * Holds one collection record as a three-level tree: the record's configs list holds ConfigsBean
 * entries, and each of those holds its own list of OptionsBean entries. Every accessor reads or
 * writes a single field with no check or conversion, so nulls and any int value pass straight
 * through. All three classes implement Serializable, and so does each list element type, so the
 * whole tree can go through Java object serialization as long as the runtime list and updateDate
 * objects are serializable too. OptionsBean alone adds a checked flag on top of the fields it
 * shares with ConfigsBean.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionInfoBean implements Serializable {

    /**
     * Kept as a raw int; nothing in this class maps its values to meanings, so callers compare the
     * number directly.
     */
    private int collectionMethod;
    private String collectionName;
    /**
     * Stored as one String rather than a list, so any splitting into separate ids is done by
     * callers.
     */
    private String configureIds;
    private String createDate;
    private String createUser;
    private String curriculumCode;
    /**
     * Primitive int, so an id that was never set reads as 0, the Java default for int fields.
     */
    private int id;
    /**
     * isDelete, isOpen and isSet are ints rather than booleans, so tests must compare against
     * numbers, and an unset one reads as 0.
     */
    private int isDelete;
    private int isOpen;
    private int isSet;
    private int shopId;
    private String shopName;
    private String updateDate;
    private String updateUser;
    /**
     * Null until setConfigs runs or a deserializer fills it, so code that iterates it has to
     * handle null first.
     */
    private List<ConfigsBean> configs;

    public int getCollectionMethod() {
        return collectionMethod;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public String getConfigureIds() {
        return configureIds;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurriculumCode() {
        return curriculumCode;
    }

    public int getId() {
        return id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public int getIsSet() {
        return isSet;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean.
     */
    public List<ConfigsBean> getConfigs() {
        return configs;
    }

    public void setCollectionMethod(int collectionMethod) {
        this.collectionMethod = collectionMethod;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setConfigureIds(String configureIds) {
        this.configureIds = configureIds;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurriculumCode(String curriculumCode) {
        this.curriculumCode = curriculumCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes the caller makes to
     * that list show through getConfigs.
     */
    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    /**
     * Static nested, so an instance holds no hidden reference to a CollectionInfoBean; it can be
     * built on its own and serialized without pulling an outer object along.
     */
    public static class ConfigsBean implements Serializable {

        private String configCode;
        private String configExplain;
        private String configImage;
        private String configName;
        private int configType;
        private String createDate;
        private String createUser;
        private int id;
        private int isCheckbox;
        private int isDelete;
        private int pid;
        private int showType;
        private int sort;
        private int submitId;
        private String submitValue;
        /**
         * Typed Object, unlike the String dates in the outer class, so any value can be stored
         * here and a reader has to check or cast it; for Java serialization the runtime object
         * must itself be Serializable.
         */
        private Object updateDate;
        private String updateUser;
        /**
         * Each entry is an OptionsBean, the level below this one; the list is null until set.
         */
        private List<OptionsBean> options;

        public String getConfigCode() {
            return configCode;
        }

        public String getConfigExplain() {
            return configExplain;
        }

        public String getConfigImage() {
            return configImage;
        }

        public String getConfigName() {
            return configName;
        }

        public int getConfigType() {
            return configType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUser() {
            return createUser;
        }

        public int getId() {
            return id;
        }

        public int getIsCheckbox() {
            return isCheckbox;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getPid() {
            return pid;
        }

        public int getShowType() {
            return showType;
        }

        public int getSort() {
            return sort;
        }

        public int getSubmitId() {
            return submitId;
        }

        public String getSubmitValue() {
            return submitValue;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        /**
         * Returns the live list, so the OptionsBean objects reached through it are the same
         * instances held here, and calling setCheck on them changes this bean's state.
         */
        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public void setConfigExplain(String configExplain) {
            this.configExplain = configExplain;
        }

        public void setConfigImage(String configImage) {
            this.configImage = configImage;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setConfigType(int configType) {
            this.configType = configType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCheckbox(int isCheckbox) {
            this.isCheckbox = isCheckbox;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSubmitId(int submitId) {
            this.submitId = submitId;
        }

        public void setSubmitValue(String submitValue) {
            this.submitValue = submitValue;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * Repeats every ConfigsBean field but shares no supertype with it, so code that handles
         * both has to treat them as separate types.
         */
        public static class OptionsBean implements Serializable {

            private String configCode;
            private String configExplain;
            private String configImage;
            private String configName;
            private int configType;
            private String createDate;
            private String createUser;
            private int id;
            private int isCheckbox;
            private int isDelete;
            private int pid;
            private int showType;
            private int sort;
            private int submitId;
            private String submitValue;
            /**
             * Object-typed like ConfigsBean's updateDate, and the same cast and serializability
             * rules apply.
             */
            private Object updateDate;
            private String updateUser;
            /**
             * Wildcard element type: items come out as Object, and nothing but null can be added
             * through this reference.
             */
            private List<?> options;
            /**
             * The only field in the tree with an initializer, so each new option starts unchecked;
             * it is not transient, so the flag is written out with the object when serialized.
             */
            private boolean isCheck = false;

            /**
             * Reads the flag that setCheck writes; no other method here changes it.
             */
            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getConfigCode() {
                return configCode;
            }

            public String getConfigExplain() {
                return configExplain;
            }

            public String getConfigImage() {
                return configImage;
            }

            public String getConfigName() {
                return configName;
            }

            public int getConfigType() {
                return configType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreateUser() {
                return createUser;
            }

            public int getId() {
                return id;
            }

            public int getIsCheckbox() {
                return isCheckbox;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public int getPid() {
                return pid;
            }

            public int getShowType() {
                return showType;
            }

            public int getSort() {
                return sort;
            }

            public int getSubmitId() {
                return submitId;
            }

            public String getSubmitValue() {
                return submitValue;
            }

            public Object getUpdateDate() {
                return updateDate;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            /**
             * Returns the wildcard list as stored, or null if it was never set.
             */
            public List<?> getOptions() {
                return options;
            }

            public void setConfigCode(String configCode) {
                this.configCode = configCode;
            }

            public void setConfigExplain(String configExplain) {
                this.configExplain = configExplain;
            }

            public void setConfigImage(String configImage) {
                this.configImage = configImage;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setConfigType(int configType) {
                this.configType = configType;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsCheckbox(int isCheckbox) {
                this.isCheckbox = isCheckbox;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setShowType(int showType) {
                this.showType = showType;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setSubmitId(int submitId) {
                this.submitId = submitId;
            }

            public void setSubmitValue(String submitValue) {
                this.submitValue = submitValue;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public void setOptions(List<?> options) {
                this.options = options;
            }
        }
    }
}
