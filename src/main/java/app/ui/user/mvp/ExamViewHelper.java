/*
 * Final class with no fields, holding static routines. Each takes an ExamView first and then one
 * piece of exam data, typed like the matching ExamView show callback. No state is kept, so the
 * calls may come in any order.
 */
package app.ui.user.mvp;

import com.app.hongxinglin.ui.model.entity.ClockRankBean;
import com.app.hongxinglin.ui.model.entity.ClockSortMeBean;
import com.app.hongxinglin.ui.model.entity.ExamCertificateBean;
import com.app.hongxinglin.ui.model.entity.ExamIntroduceBean;
import com.app.hongxinglin.ui.model.entity.MedicalCardBean;
import com.app.hongxinglin.ui.model.entity.StudyTimeBean;
import com.app.hongxinglin.ui.model.entity.VideoPSignBean;

import java.util.List;

public final class ExamViewHelper {
    public static void fillMedicalCard(ExamView examView, MedicalCardBean data) {

    }

    public static void fillClockRank(ExamView examView, ClockRankBean data) {

    }

    /**
     * Takes the same duration and time pair as ExamView.showStudyDuration; time is boxed and can
     * be null.
     */
    public static void fillStudyDuration(ExamView examView, int duration, Long time) {

    }

    public static void fillExamIntroduce(ExamView examView, ExamIntroduceBean data) {

    }

    public static void fillVideoSign(ExamView examView, VideoPSignBean data) {

    }

    /**
     * This routine and fillExamInfoList have no same-named show callback in ExamView; both take a
     * raw List.
     */
    public static void fillStudyRankList(ExamView examView, List data) {

    }

    /**
     * Takes the same ExamIntroduceBean type as fillExamIntroduce.
     */
    public static void fillExamDetail(ExamView examView, ExamIntroduceBean data) {

    }

    /**
     * Data arrives as Object, as in ExamView.onSuccess.
     */
    public static void fillResult(ExamView examView, Object data) {

    }

    public static void fillExamInfoList(ExamView examView, List data) {

    }

    public static void fillClockSortMe(ExamView examView, ClockSortMeBean sortMeBean) {

    }

    public static void fillStudyTime(ExamView examView, StudyTimeBean data) {

    }

    public static void fillExamList(ExamView examView, List data) {

    }

    public static void fillPatientList(ExamView examView, List data) {

    }

    public static void fillExamCertificate(ExamView examView, ExamCertificateBean data) {
    }
}
