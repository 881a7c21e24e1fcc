/*
 * Serves the lesson presenter by turning each LessonApi call into exactly one request on a
 * Retrofit service taken from the repository manager at call time. Most calls go to CurriculumApi,
 * image upload and video sign go to CommonService, and favourites go to UserApi. Arguments pass
 * through unchanged, with no checks or defaults added here. The only state is the inherited
 * manager, so the methods need no set order. Each Observable is returned untouched, with no
 * scheduler applied, so the caller chooses threads and subscribes.
 */
package com.app.hongxinglin.ui.model;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.network.api.CommonService;
import app.network.api.CurriculumApi;
import app.network.api.UserApi;
import app.ui.user.mvp.LessonApi;

import okhttp3.MultipartBody;

/**
 * Model of the lesson screens: curriculum, video sign, discussion, favourites and study position.
 */
public class ColumnSuggestModel extends BaseModel implements LessonApi {

    /**
     * BaseModel keeps the manager as mRepositoryManager, which every method below dereferences; a
     * null manager is not caught here and only fails on the first request.
     */
    public ColumnSuggestModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The String map reaches CurriculumApi.addContentMessage as given, and the reply's Integer
     * payload is what the caller reads back.
     */
    @Override
    public Observable<BaseResponse<Integer>> getCollectionCount(Map<String, String> maps) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).addContentMessage(maps);
    }

    /**
     * The Integer-valued map is forwarded unchanged, and the reply wraps a list of DiscussBean.
     */
    @Override
    public Observable<BaseResponse<List<DiscussBean>>> getDiscussList(Map<String, Integer> maps) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getEvaluateMessageList(maps);
    }

    /**
     * The whole UploadImageBody is sent through submitEvaluation. The reply is a raw BaseResponse,
     * so no typed payload comes back, only the envelope.
     */
    @Override
    public Observable<BaseResponse> uploadImageBody(UploadImageBody uploadImageBody) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).submitEvaluation(uploadImageBody);
    }

    /**
     * An Object-valued map lets callers mix value types in one request to getContentMessageStatus;
     * the payload is an Integer.
     */
    @Override
    public Observable<BaseResponse<Integer>> getLearnCount(Map<String, Object> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getContentMessageStatus(mapParams);
    }

    /**
     * Makes the same CommonService.uploadImage call as PersonModel.uploadImage, sending the map
     * and the multipart part together in one request with an UploadImageBean payload.
     */
    @Override
    public Observable<BaseResponse<UploadImageBean>> uploadImage(Map<String, Integer> mapParams, MultipartBody.Part part) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadImage(mapParams, part);
    }

    /**
     * Uses the same UserApi.saveFavorite request as MyCollectionModel.submitCollection, so both
     * screens save a favourite the same way.
     */
    @Override
    public Observable<BaseResponse> submitCollection(CollectionParams collectionParams) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class).saveFavorite(collectionParams);
    }

    /**
     * Makes the same CurriculumApi.getCurriculumDetail request as PayModel.getCurriculumInfo.
     */
    @Override
    public Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getCurriculumDetail(mapParams);
    }

    /**
     * The reply type is VideoPSignBean itself, not wrapped in BaseResponse, so callers read it
     * without the usual envelope. FindModel and StudyCoreModel make the identical call.
     */
    @Override
    public Observable<VideoPSignBean> getVideoSign(Map<String, String> queryMap) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVideoPsign(queryMap);
    }

    /**
     * Reaches CurriculumApi.updateEvaluateLike with the given map and returns its Integer payload.
     */
    @Override
    public Observable<BaseResponse<Integer>> getStudyCount(Map<String, Object> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).updateEvaluateLike(mapParams);
    }

    /**
     * Makes the same CurriculumApi.getLiveInfoStatus request as MainModel.getLiveInfoStatus.
     */
    @Override
    public Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(Map<String, String> mapParams) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLiveInfoStatus(mapParams);
    }

    /**
     * Sends the map to CurriculumApi.getLastStudySecond, and the reply is an untyped BaseResponse.
     */
    @Override
    public Observable<BaseResponse> deleteCollection(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CurriculumApi.class).getLastStudySecond(map);
    }
}
