/* Stand-in for the live SDK's LPJsonModel (com.baijiayun.livecore, closed, not served): a raw JSON message (quiz, evaluation). */
package com.baijiayun.livecore.models;

public class LPJsonModel extends LPDataModel {
    public com.google.gson.JsonObject data = new com.google.gson.JsonObject();
}
