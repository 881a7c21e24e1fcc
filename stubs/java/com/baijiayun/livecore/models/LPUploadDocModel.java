/* Stand-in for the live SDK's LPUploadDocModel (com.baijiayun.livecore, closed, not served): an uploaded file or image. */
package com.baijiayun.livecore.models;

public class LPUploadDocModel extends LPDataModel {
    public String fileId;
    public String name;
    public String url;
    public int width;
    public int height;
    public long size;
}
