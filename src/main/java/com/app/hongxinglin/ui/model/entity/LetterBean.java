/*
 * Holds a first character and a position, plus an isCheck flag that starts false.
 */
package com.app.hongxinglin.ui.model.entity;

import androidx.annotation.Nullable;

public class LetterBean {

        public String firstChar;
        public int position;
        public boolean isCheck;
        public LetterBean(String firstChar,int position){
            this.firstChar=firstChar;
            this.position=position;
        }

        /**
         * Two instances are equal when their firstChar strings match; position and isCheck are
         * ignored.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            return ((LetterBean)obj).firstChar.equals(firstChar);
        }

}
