/*
 * Declares RxJava calls for lessons. They cover collection, learn and study counts as integers,
 * discussion lists, image upload as multipart or as an UploadImageBody, collection submit and
 * delete, course info, video signature and live status. Every result is wrapped in BaseResponse
 * except getVideoSign's, which is the bean itself.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.DiscussBean;
import com.app.hongxinglin.ui.model.entity.LiveInfoStatusBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;
import com.app.hongxinglin.ui.model.entity.UploadImageBody;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import okhttp3.MultipartBody;

import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface LessonApi extends IModel {
    /**
     * Each count call emits BaseResponse<Integer>. This one takes string values, while
     * getLearnCount and getStudyCount take Object values.
     */
    Observable<BaseResponse<Integer>> getCollectionCount(Map<String, String> maps);
    Observable<BaseResponse<List<DiscussBean>>> getDiscussList(@QueryMap Map<String, Integer> maps);
    /**
     * The raw BaseResponse declares no payload type; submitCollection and deleteCollection return
     * the same.
     */
    Observable<BaseResponse> uploadImageBody(UploadImageBody uploadImageBody);
    Observable<BaseResponse<Integer>> getLearnCount(Map<String, Object> mapParams);
    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> mapParams, MultipartBody.Part part);
    Observable<BaseResponse> submitCollection(CollectionParams collectionParams);
    Observable<BaseResponse<CurriculumInfosBean>> getCurriculumInfo(@QueryMap Map<String, String> mapParams);
    Observable<VideoPSignBean> getVideoSign(@QueryMap Map<String, String> queryMap);
    Observable<BaseResponse<Integer>> getStudyCount(Map<String, Object> mapParams);
    Observable<BaseResponse<LiveInfoStatusBean>> getLiveInfoStatus(Map<String, String> mapParams);
    Observable<BaseResponse> deleteCollection(@QueryMap Map<String, String> map);
}
