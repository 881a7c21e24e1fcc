/*
 * Declares RxJava calls for exams, study rank, duration and time, clock rank, patients, medical
 * cards, illness files, course pages and video signatures. Every call returns an Observable, and
 * all but getVideoSign wrap their payload in BaseResponse. Parameters are passed as single named
 * values, as maps spread into query parameters by Retrofit's @QueryMap, or as an ExamCommitParams
 * object for submission. getExamList, getExamHistory and getExamIntroduce share the same typeId
 * and examId pair.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.BaseResponse;
import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.CurriculumInfosBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamCommitParams;
import com.app.hongxinglin.ui.model.entity.ExamInfoBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.FindBean;
import com.app.hongxinglin.ui.model.entity.IllnessFileBean;
import com.app.hongxinglin.ui.model.entity.MassageRecordBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.PageBean;
import com.app.hongxinglin.ui.model.entity.PatientInfoBean;
import com.app.hongxinglin.ui.model.entity.StudyRunkBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import com.jess.arms.mvp.IModel;

import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExamApi extends IModel {
    Observable<BaseResponse<FindBean>> getToolInfo(@Query("toolCode") String toolCode);
    Observable<BaseResponse<StudyRunkBean>> getStudyRank();
    /**
     * examId is a boxed Integer, so the signature admits null. getExamHistory and getExamIntroduce
     * take the same pair.
     */
    Observable<BaseResponse<List<ExamBean>>> getExamList(String typeId, Integer examId);
    /**
     * The payload is a boxed Long, so it can be null and must be checked before unboxing.
     */
    Observable<BaseResponse<Long>> getStudyDuration();
    Observable<BaseResponse<List<ExamBean>>> getExamHistory(String typeId, Integer examId);
    Observable<BaseResponse<List<StudyRunkBean>>> getStudyRankList(@QueryMap Map<String, Integer> mapParams);
    Observable<BaseResponse<ExamIntroduceBean>> getExamIntroduce(String typeId, Integer examId);
    Observable<BaseResponse<ExamCertificateBean>> getExamCertificate(Integer examId);
    /**
     * The paged variants differ in map value type: this one takes Integer values, while
     * getExamInfoPageByStatus takes String values.
     */
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPage(@QueryMap Map<String, Integer> queryMap);
    Observable<BaseResponse<List<ExamInfoBean>>> getExamInfoList();
    Observable<BaseResponse<PageBean<MassageRecordBean>>> getMassageRecordPage(@QueryMap Map<String, String> queryMap);
    Observable<BaseResponse<List<PatientInfoBean>>> getPatientList();
    Observable<BaseResponse<ClockRankBean>> getClockRank(@QueryMap Map<String, String> queryMap);
    Observable<BaseResponse<List<ClassifyDataBean>>> getExamClassify(Map<String, Integer> queryMap);
    Observable<BaseResponse<ExamIntroduceBean>> submitExam(ExamCommitParams requestBody);
    /**
     * The result is the VideoPSignBean itself, with no BaseResponse envelope to unpack.
     */
    Observable<VideoPSignBean> getVideoSign(@QueryMap Map<String, String> queryMap);
    /**
     * Values are Object, so one query map can mix numbers and strings.
     */
    Observable<BaseResponse<PageBean<CurriculumInfosBean>>> getCurriculumPage(@QueryMap Map<String, Object> mapParams);
    Observable<BaseResponse<MedicalCardBean>> getMedicalCard(Map<String, Object> mapParams);
    Observable<BaseResponse<IllnessFileBean>> getIllnessFile(@Query("hzId") Integer hzId);
    Observable<BaseResponse<PageBean<ExamInfoBean>>> getExamInfoPageByStatus(@QueryMap Map<String, String> queryMap);
    Observable<BaseResponse<StudyTimeBean>> getStudyTime();
}
