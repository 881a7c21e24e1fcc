package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;

import io.reactivex.Observable;

import app.framework.mvp.base.BaseApi;

/**
 * Share-code call. The String type selects which code is requested.
 */
public interface TokenApi extends BaseApi {
    Observable<BaseResponse<String>> getShareCode(String type);
}
