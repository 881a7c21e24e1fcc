/*
 * Carries per-exam attempt counters and a haveTry flag, and sits inside ExamInfoBean as
 * examDetailsTo. Values are set and read with no checks, so nothing keeps the counters
 * non-negative.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;

/**
 * 文件描述：记录考试记录
 */
public class ExamDetailsToBean implements Serializable
{
        /** 补考次数 **/
        private int makeUpExamNumber;
        /** 考试次数 **/
        private int userTryNumber;

        /**
         * Defaults to false until set, and is stored apart from userTryNumber, so a nonzero count
         * does not change it.
         */
        private boolean haveTry;

          public boolean isHaveTry() {
            return haveTry;
          }

          public void setHaveTry(boolean haveTry) {
            this.haveTry = haveTry;
          }

          public int getMakeUpExamNumber() {
                return makeUpExamNumber;
        }

        public int getUserTryNumber() {
                return userTryNumber;
        }

        public void setMakeUpExamNumber(int makeUpExamNumber) {
                this.makeUpExamNumber = makeUpExamNumber;
        }

        public void setUserTryNumber(int userTryNumber) {
                this.userTryNumber = userTryNumber;
        }

}
