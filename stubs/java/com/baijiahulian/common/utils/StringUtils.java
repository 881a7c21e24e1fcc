/* Stand-in for the vendor's StringUtils (com.baijiahulian.common, closed, not served). */
package com.baijiahulian.common.utils;

public class StringUtils {
    public static String toString(int value) {
        return String.valueOf(value);
    }
}
