/*
 * Carries a feedback entry as public fields with no accessors, nesting further Feedback entries as
 * its work log and attachments as string-to-string maps. Serializing one also serializes every
 * nested entry, list and map it refers to.
 */
package com.app.hongxinglin.ui.model.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Feedback implements Serializable {
    public String projectId;
    public String createDate;
    public String content;
    public String imgs;
    public String handleContent;
    public List<String> imgList;
    public List<Feedback> feedbackWorkLogList;
    public List<Map<String, String>> feedbackWorkAttachmentList;
}
