/* Stand-in for the live SDK's LPChatMessageParser (com.baijiayun.livecore, closed, not served): the content forms of
   chat messages: an image is sent as "[img:url]". */
package com.baijiayun.livecore.utils;

public class LPChatMessageParser {
    public static final String IMAGE_PREFIX = "[img:";

    public static String toImageMessage(String url) {
        return IMAGE_PREFIX + url + "]";
    }

    /** The url of an image message, or null for any other content. */
    public static String getImageUrl(String content) {
        if (content != null && content.startsWith(IMAGE_PREFIX) && content.endsWith("]")) {
            return content.substring(IMAGE_PREFIX.length(), content.length() - 1);
        }
        return null;
    }
}
