/* Stand-in for the live SDK's LPMediaCoursewareModel (com.baijiayun.livecore, closed, not served): an audio or video courseware file. */
package com.baijiayun.livecore.models.courseware;

import com.baijiayun.livecore.models.LPDataModel;

public class LPMediaCoursewareModel extends LPDataModel {
    public String fileId;
    public String name;
    public String url;
    public long duration;
}
