package app.network.api;

import com.app.hongxinglin.ui.model.entity.BannerInfo;
import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.MainRecomendBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页数据接口：广告位的广告、推荐标签
 */
public interface HomeApi {

    /**
     * 广告列表
     * @param positionInfo 广告位（1 首页轮播图，2 首页广告）
     */
    @GET("adver-core/advert/getAdvertList")
    Observable<BaseResponse<BannerInfo>> getAdvertList(@Query("positionInfo") String positionInfo);

    /**
     * 首页推荐（标签推荐）
     */
    @GET("curriculum/curriculum/getHomeRecommend")
    Observable<BaseResponse<MainRecomendBean>> getHomeRecommend();
}
