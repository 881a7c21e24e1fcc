/*
 * Declares three RxJava calls for collection data: an image upload, a detail lookup keyed by an
 * integer-valued map, and a submit of a CollectionDetail. Each result arrives wrapped in
 * BaseResponse, and submitCollection's raw BaseResponse declares no payload type.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDetail;
import com.app.hongxinglin.ui.model.entity.UploadImageBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;

import okhttp3.MultipartBody;

import retrofit2.http.PartMap;

public interface CollectionApi2 extends IModel {
    Observable<BaseResponse<UploadImageBean>> uploadImage(@PartMap Map<String, Integer> mapParams, MultipartBody.Part part);
    Observable<BaseResponse<CollectionDetail>> getCollectionDetail(Map<String, Integer> mapParams);
    Observable<BaseResponse> submitCollection(CollectionDetail collectionDataBody);
}
