package app.network.api;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ConfigBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 数据接口（公共服务）
 */
public interface CommonService {

    //获取链接
    @GET("go/sort/getLink")
    Observable<BaseResponse<String>> getLink(@Query("dm") String dm);

    //获取系统时间
    @GET("common-server/systemTimer/getTimer")
    Observable<BaseResponse<Long>> getTimer();

    //提交系统埋点
    @GET("common-server/sys_point")
    Observable<BaseResponse> getSysPoint(@Query("key") String key);

    //上传文件
    @Multipart
    @POST("common-server/aliFile/upLoadFileNoSecret")
    Observable<BaseResponse<UploadImageBean>> uploadImage(
            @PartMap Map<String, Integer> map,
            @Part MultipartBody.Part part);

    //获取视频播放签名
    @GET("common-server/tencent/getvideoPsign")
    Observable<VideoPSignBean> getVideoPsign(@QueryMap Map<String, String> map);

    //获取系统配置信息
    @GET("common-server/common/getSystemConfigInfo")
    Observable<BaseResponse<ConfigBean>> getSystemConfigInfo();

    // 获取签名
    @GET("common-server/app/getSignature")
    Observable<BaseResponse> getSignature();
}
