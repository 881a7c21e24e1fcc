package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 点睛相关的接口
 */
public interface LiveEEVM {

    /**
     * 请求图文直播数据
     */
    Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int type);

    /**
     * 监听新的点睛内容
     */
    Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage();

    /**
     * 监听删除点睛内容
     */
    Observable<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage();

    /**
     * 获取课节配置
     */
    LPGraphicLiveConfigModel getGraphicConfig();

    /**
     * 直播间获取分组
     */
    List<LPBranchHallInfo> getBranchHallInfoList();

    /**
     * 直播间分组变化
     */
    Observable<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList();

    /**
     * 监听点睛讲义配置变化
     */
    Observable<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange();

}
