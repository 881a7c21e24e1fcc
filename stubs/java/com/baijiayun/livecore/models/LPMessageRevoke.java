/* Stand-in for the live SDK's revoke notice (com.baijiayun.livecore, closed, not served): which message was taken
   back and by whose message it was. */
package com.baijiayun.livecore.models;

public class LPMessageRevoke extends LPDataModel {
    public String messageId;
    public String fromId;

    public LPMessageRevoke(String messageId, String fromId) {
        this.messageId = messageId;
        this.fromId = fromId;
    }
}
