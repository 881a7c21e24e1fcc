/*
 * Declares a curriculum search that takes string-valued parameters and a paged curriculum query
 * that takes Object values. Both emit results wrapped in BaseResponse.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.SearchResultBean;

import io.reactivex.Observable;

import java.util.Map;

import com.jess.arms.mvp.IModel;

public interface CourseSearchApi extends IModel {
    Observable<BaseResponse<SearchResultBean>> searchCurriculum(Map<String,String> mapParams);
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(Map<String, Object> mapParams);
}
