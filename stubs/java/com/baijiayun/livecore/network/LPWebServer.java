/* Stand-in for the live SDK's web server client (com.baijiayun.livecore, closed, not served): the
   HTTP side of the room, answered from the room kept in memory. */
package com.baijiayun.livecore.network;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;

import io.reactivex.Observable;

public class LPWebServer {
    public static final int GRAPHIC_PAGE_SIZE = 20;
    private final LPCloud cloud;

    public LPWebServer(LPCloud cloud) {
        this.cloud = cloud;
    }

    /** A page of the room's image-text posts, newest first; page carries the number of pages. */
    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(String roomId, String token, int page) {
        return Observable.fromCallable(() -> {
            if (!String.valueOf(cloud.getRoomId()).equals(roomId) || token == null) {
                throw new IllegalArgumentException("no room " + roomId + " for this token");
            }
            LPGraphicLiveDataModel data = new LPGraphicLiveDataModel();
            java.util.List<com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel> posts = cloud.getGraphicPosts();
            data.page = (posts.size() + GRAPHIC_PAGE_SIZE - 1) / GRAPHIC_PAGE_SIZE;
            int from = Math.max(0, page) * GRAPHIC_PAGE_SIZE;
            for (int i = from; i < posts.size() && i < from + GRAPHIC_PAGE_SIZE; i++) data.list.add(posts.get(i));
            return data;
        });
    }
}
