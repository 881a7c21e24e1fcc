package app.core.common.util;

import com.app.core.event.AppEventBus;
import com.app.core.event.EventMessage;
import com.app.hongxinglin.ui.model.entity.StudyRecordParams;

/**
 * Study records: a lesson or live room that ends posts its record on the event bus; the home screen
 * sends it to the server.
 */
public class StudyRecordUtils {
    /**
     * Posts the record of one visit: started at startDate (TimeUtils.getCurrentTime2), ended now,
     * at lastPlaySecond seconds of the content.
     */
    public static void reportStudyRecord(String contentCode, String curriculumCode, String currName, String startDate, int lastPlaySecond) {
        // The values go in as given. Nothing here checks them for null or empty.
        StudyRecordParams params = new StudyRecordParams();
        params.setContentCode(contentCode);
        params.setCurriculumCode(curriculumCode);
        params.setCurrName(currName);
        params.setStartDate(startDate);
        // The end time is taken when the record is posted, so call this when the visit ends.
        params.setEndDate(TimeUtils.getCurrentTime2());
        params.setLastPlaySecond(lastPlaySecond);
        // This only posts the record. It reaches the server through whoever subscribes to the bus.
        AppEventBus.getDefault().post(new EventMessage(params));
    }
}
