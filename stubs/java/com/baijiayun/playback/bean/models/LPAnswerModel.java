/* Stand-in for the playback SDK's LPAnswerModel (com.baijiayun.playback, closed, not served): a question and its answer
   recorded with a class. */
package com.baijiayun.playback.bean.models;

public class LPAnswerModel {
    public String id;
    public String content;
    public String answer;
}
