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

    /**
     * A page of the room's image-text posts. Pages are numbered from the oldest (1) to the newest
     * (the number of pages); page 0 asks for the newest. The answer carries the page's number.
     */
    public Observable<LPGraphicLiveDataModel> requestGraphicLiveData(String roomId, String token, int page) {
        return Observable.fromCallable(() -> {
            if (!String.valueOf(cloud.getRoomId()).equals(roomId) || token == null) {
                throw new IllegalArgumentException("no room " + roomId + " for this token");
            }
            LPGraphicLiveDataModel data = new LPGraphicLiveDataModel();
            java.util.List<com.baijiayun.livecore.models.graphiclive.LPGraphicLiveContentModel> posts = cloud.getGraphicPosts();
            java.util.Collections.reverse(posts);
            int pages = Math.max(1, (posts.size() + GRAPHIC_PAGE_SIZE - 1) / GRAPHIC_PAGE_SIZE);
            data.page = page <= 0 || page > pages ? pages : page;
            int from = (data.page - 1) * GRAPHIC_PAGE_SIZE;
            for (int i = from; i < posts.size() && i < from + GRAPHIC_PAGE_SIZE; i++) data.list.add(posts.get(i));
            return data;
        });
    }
}
