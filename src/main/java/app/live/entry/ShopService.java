/*
 * Model contract of the teacher and shop screens. Each of its four requests takes a map of integer
 * parameters and returns an Observable of the server's BaseResponse, which wraps a list of shop
 * classes, a teacher's info, a list of categories or a shop's detail.
 */
package app.live.entry;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ShopClassBean;
import com.app.hongxinglin.ui.model.entity.ShopDetailBean;
import com.app.hongxinglin.ui.model.entity.TeacherBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model contract of the teacher and shop screens.
 */
public interface ShopService extends IModel {
    Observable<BaseResponse<List<ShopClassBean>>> getShopClasses(Map<String, Integer> map);

    Observable<BaseResponse<TeacherBean>> getTeacherInfo(Map<String, Integer> map);

    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> map);

    Observable<BaseResponse<ShopDetailBean>> getShopDetail(Map<String, Integer> map);
}
