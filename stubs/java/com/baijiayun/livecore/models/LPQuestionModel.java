/* Stand-in for the live SDK's question model (com.baijiayun.livecore, closed, not served): a question of
   the room's Q&A, its answer and whether the teacher published it to everyone. */
package com.baijiayun.livecore.models;

public class LPQuestionModel extends LPDataModel {
    public String id;
    public String content;
    public LPUserModel from;
    public long time;
    /** The teacher's answer; null while the question waits for one. */
    public String answer;
    public boolean published;
}
