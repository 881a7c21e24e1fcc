/*
 * Declares one RxJava call that takes a type string and emits a share code wrapped in
 * BaseResponse<String>.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;

import io.reactivex.Observable;

import com.jess.arms.mvp.IModel;

public interface TokenApi extends IModel {
    Observable<BaseResponse<String>> getShareCode(String type);
}
