/*
 * View contract for exam screens that combines loading and list behaviour with abstract callbacks.
 * These receive exam lists, introductions and details, certificates, study duration and time,
 * medical cards, clock rankings, classify lists, letters, patients and video signatures. No
 * callback has a default body, so every implementer must supply each one.
 */
package app.ui.user.mvp;

import android.app.Activity;

import app.ui.base.contract.AdapterListView;
import app.ui.base.contract.LoadingView;

import com.app.hongxinglin.ui.model.entity.ClassifyDataBean;
import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ExamBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.LetterBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public interface ExamView extends LoadingView, AdapterListView {
    void showLetterList(List<LetterBean> data);

    void showExamCertificate(ExamCertificateBean data);

    /**
     * Receives any result as Object, so an implementer must cast it to reach specific fields.
     */
    void onSuccess(Object data);

    void showVideoSign(VideoPSignBean data);

    /**
     * time is a boxed Long and may be null, while duration is a primitive int that always has a
     * value.
     */
    void showStudyDuration(int duration, Long time);

    void showExamList(List<ExamBean> data);
    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void showPatientList(List data);

    void showStudyTime(StudyTimeBean studyTimeBean);

    void showExamDetail(ExamIntroduceBean data);

    void showExamIntroduce(ExamIntroduceBean data);

    void showMedicalCard(MedicalCardBean data);

    @Override
    Activity getActivity();

    void showClockSortMe(ClockSortMeBean data);

    void showClockRank(ClockRankBean data);

    void showClassifyList(List<ClassifyDataBean> data);
}
