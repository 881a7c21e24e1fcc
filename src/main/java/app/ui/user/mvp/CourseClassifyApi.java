/*
 * Declares three RxJava calls, each taking an integer-valued parameter map and emitting a
 * BaseResponse around a plain List. Two return ClassifyDataBean lists and one returns
 * CurriculumInfosBean.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

public interface CourseClassifyApi extends IModel {
    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyList(Map<String, Integer> params);
    Observable<BaseResponse<List<ClassifyDataBean>>> getClassifyItems(Map<String, Integer> params);
    /**
     * Returns a bare List, where CourseSearchApi's getCurriculumPage wraps its result in PageBean.
     */
    Observable<BaseResponse<List<CurriculumInfosBean>>> getCurriculumPage(Map<String, Integer> params);
}
