/* Stand-in for the live SDK's LPAnswerModel (com.baijiayun.livecore, closed, not served): an answerer (quiz card) the teacher publishes. */
package com.baijiayun.livecore.models;

public class LPAnswerModel extends LPDataModel {
    public String messageType;
    public String id;
    public long duration;
    public java.util.List<String> options = new java.util.ArrayList<>();
}
