/* Stand-in for the live SDK's global view model (com.baijiayun.livecore, closed, not served): the
   broadcasts a client receives and the branch halls of its room. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPKVModel;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class GlobalVM {
    private final PublishSubject<LPKVModel> broadcastRev = PublishSubject.create();
    private final BehaviorSubject<List<LPBranchHallInfo>> branchHalls = BehaviorSubject.create();

    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return broadcastRev;
    }

    public BehaviorSubject<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList() {
        return branchHalls;
    }
}
