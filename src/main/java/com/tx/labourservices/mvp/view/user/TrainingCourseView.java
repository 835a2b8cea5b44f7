/*
 * Training course callbacks: one method takes the course list, another a completed list, both as
 * TrainingCourseBean; messages as text.
 */
package com.tx.labourservices.mvp.view.user;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;

public interface TrainingCourseView extends BaseView {
    void onDataList(TrainingCourseBean trainingCourseBean);

    void onCompleteDataList(TrainingCourseBean trainingCourseBean);

    void onToast(String msg);
}
