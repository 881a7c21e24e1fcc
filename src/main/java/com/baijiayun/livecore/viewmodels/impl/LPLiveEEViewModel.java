/*
 * Implements the LiveEEVM queries for graphic-live content on top of the shared SDK context. Three
 * of its streams come from one global broadcast stream: each keeps only key/value messages with
 * one fixed key and parses the value as JSON into a model. New content, deletions and config
 * changes are therefore told apart only by that key. Initial data comes from a web request using
 * the room id and token, and the config snapshot comes from room info. The branch-hall list comes
 * from the global view model, either as a stream or as the stream's latest value.
 */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPBranchHallInfo;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicDeleteMessageModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveConfigModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.viewmodels.LiveEEVM;

import io.reactivex.Observable;

import java.util.List;

public class LPLiveEEViewModel extends LPBaseViewModel implements LiveEEVM {
    public LPLiveEEViewModel(LPSDKContext LPSDKContext) {
        super(LPSDKContext);
    }

    /**
     * The value is first turned into a JSON object and then mapped onto the delete model. A
     * malformed value throws inside map, and that ends the subscriber's stream with an error.
     */
    private static LPGraphicDeleteMessageModel parseGraphicDeleteMessage(LPKVModel kvModel) throws Exception {
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kvModel.value), LPGraphicDeleteMessageModel.class);
    }

    private static boolean isGraphicDeleteMessage(LPKVModel kvModel) throws Exception {
        // The constant is on the left of equals, so a null key gives false instead of throwing.
        return "delete_graphic_message".equals(kvModel.key);
    }

    private static LPGraphicLiveContentModel parseGraphicLiveContentMessage(LPKVModel kvModel) throws Exception {
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kvModel.value), LPGraphicLiveContentModel.class);
    }

    private static boolean isGraphicLiveNewMessage(LPKVModel kvModel) throws Exception {
        return "new_graphic_message".equals(kvModel.key);
    }

    private static LPGraphicLiveConfigModel parseGraphicLiveConfigMessage(LPKVModel kvModel) throws Exception {
        return LPJsonUtils.gson.fromJson(LPJsonUtils.toJsonObject(kvModel.value), LPGraphicLiveConfigModel.class);
    }

    private static boolean isGraphicLiveConfigMessage(LPKVModel kvModel) throws Exception {
        return "new_graphic_config".equals(kvModel.key);
    }

    @Override
    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(int type) {
        // The numeric room id is sent as its decimal string (roomId 12345 becomes "12345"), along
        // with the room token and the caller's type.
        return getLPSDKContext().getWebServer().requestGraphicLiveData(
                String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken(), type);
    }

    @Override
    public Observable<LPGraphicLiveContentModel> getObservableOfGraphicLiveNewMessage() {
        // Filtering runs before parsing, so only messages with the new-content key are converted.
        // Every other broadcast is dropped for this subscriber.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev().filter(LPLiveEEViewModel::isGraphicLiveNewMessage)
                .map(LPLiveEEViewModel::parseGraphicLiveContentMessage);
    }

    @Override
    public Observable<LPGraphicDeleteMessageModel> getObservableOfGraphicLiveDeleteMessage() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev().filter(LPLiveEEViewModel::isGraphicDeleteMessage)
                .map(LPLiveEEViewModel::parseGraphicDeleteMessage);
    }

    @Override
    public LPGraphicLiveConfigModel getGraphicConfig() {
        // The value is read from room info each time this is called. Later config changes arrive
        // through getObservableOfGraphicLiveConfigChange.
        return getLPSDKContext().getRoomInfo().graphicLiveConfig;
    }

    @Override
    public List<LPBranchHallInfo> getBranchHallInfoList() {
        // Reads the latest value held by the same stream that getObservableOfBranchHallInfoList
        // returns, without subscribing to it.
        return getLPSDKContext().getGlobalVM().getObservableOfBranchHallInfoList().getValue();
    }

    @Override
    public Observable<List<LPBranchHallInfo>> getObservableOfBranchHallInfoList() {
        return getLPSDKContext().getGlobalVM().getObservableOfBranchHallInfoList();
    }

    @Override
    public Observable<LPGraphicLiveConfigModel> getObservableOfGraphicLiveConfigChange() {
        // Uses the same filter-then-parse chain as the other broadcast streams, keyed on the
        // config message.
        return getLPSDKContext().getGlobalVM().getPublishSubjectForBroadcastRev()
                .filter(LPLiveEEViewModel::isGraphicLiveConfigMessage)
                .map(LPLiveEEViewModel::parseGraphicLiveConfigMessage);
    }
}
