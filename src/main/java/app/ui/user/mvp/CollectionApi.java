/*
 * Declares two collection calls as Observables: a paged list queried with an Integer-valued map
 * that returns PageBean of CollectionDataBean, and a submit that sends CollectionParams and gets
 * an untyped reply.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CollectionDataBean;
import com.app.hongxinglin.ui.model.entity.CollectionParams;
import com.app.hongxinglin.ui.model.entity.PageBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;

public interface CollectionApi extends IModel {
    Observable<BaseResponse<PageBean<CollectionDataBean>>> getCollectionList(Map<String, Integer> map);

    Observable<BaseResponse> submitCollection(CollectionParams collectionParams);
}
