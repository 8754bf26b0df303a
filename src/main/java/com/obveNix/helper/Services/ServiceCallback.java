package com.obveNix.helper.Services;

import com.obveNix.Core.Profile.Model.MonthList;
import com.obveNix.Core.Profile.Model.TimelineSuccessModel;

/**
 * How UploadService reports the end of an upload to the screen that started it. status is
 * "FINISHED" or "ERROR"; the result is null on error.
 */
public interface ServiceCallback {

    /**
     * This is also called on error, with status "ERROR" and a null model, so check status first.
     */
    void uploadSuccess(TimelineSuccessModel timelineSuccessModel, String status);

    void uploadSuccessPost(MonthList monthList, String status);
}
