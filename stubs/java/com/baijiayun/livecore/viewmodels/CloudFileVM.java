/* Stand-in for the live SDK's cloud disk view model (com.baijiayun.livecore, closed, not served):
   the teacher's files kept by the room. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class CloudFileVM extends LPBaseViewModel {

    public CloudFileVM(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    public List<LPCloudFileModel> getCloudFileList() {
        return new ArrayList<>(cloud().cloudFiles);
    }

    /** The files each time one is added or deleted. */
    public Observable<List<LPCloudFileModel>> getObservableOfCloudFileListChanged() {
        return getLPSDKContext().on(LPCloud.CLOUD_FILE_ADD).mergeWith(getLPSDKContext().on(LPCloud.CLOUD_FILE_DELETE)).map(file -> getCloudFileList());
    }

    public void deleteCloudFile(String fileId) {
        if (!isAdmin()) return;
        LPCloudFileModel file = new LPCloudFileModel();
        file.fileId = fileId;
        getLPSDKContext().send(LPCloud.CLOUD_FILE_DELETE, file);
    }
}
