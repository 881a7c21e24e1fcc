/* Stand-in for the live SDK's LPShortResult (com.baijiayun.livecore, closed, not served): the envelope of an upload answer: a code, a message and the data. */
package com.baijiayun.livecore.models;

public class LPShortResult extends LPDataModel {
    public int code;
    public String msg;
    public com.google.gson.JsonElement data;
}
