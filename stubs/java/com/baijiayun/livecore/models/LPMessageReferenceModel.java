/* Stand-in for the live SDK's LPMessageReferenceModel (com.baijiayun.livecore, closed, not served): the message a reply quotes. */
package com.baijiayun.livecore.models;

public class LPMessageReferenceModel extends LPDataModel {
    public String content;
    public String messageId;
    public String fromName;
}
