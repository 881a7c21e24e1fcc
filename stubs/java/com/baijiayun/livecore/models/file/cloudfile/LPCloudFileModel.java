/* Stand-in for the live SDK's LPCloudFileModel (com.baijiayun.livecore, closed, not served): a file of the teacher's cloud disk. */
package com.baijiayun.livecore.models.file.cloudfile;

import com.baijiayun.livecore.models.LPDataModel;

public class LPCloudFileModel extends LPDataModel {
    public String fileId;
    public String name;
    public String url;
    public String dirId;
    public boolean isDir;
}
