package com.baijiayun.blive.network;

import com.baijiayun.blive.bean.ResponModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The BLive web servers: the token service (RetrofitManager's address) and the report collector (ReportManager's). */
public interface ApiService {

    /** {room_id, user_id, sig} gives data {bt: token, services: {agents, collection, report, ip_url, ip_accurate, ip}}. */
    @POST("room/token")
    Observable<ResponModel> getTokenBySign(@Body RequestBody body);

    /** {"reports": [report, ...]} */
    @POST("collection/player/reports")
    Observable<ResponModel> getBLiveReportRes(@Body RequestBody body);
}
