/*
 * Callbacks for overtime statistics, with separate methods for work-time figures, team work
 * records and text messages.
 */
package com.tx.labourservices.mvp.view.examine;

import com.tx.labourservices.base.BaseView;
import com.tx.labourservices.mvp.bean.TeamWorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;

public interface OvertimeStatisticsView extends BaseView {
    void onWorkTime(WorkRecordTimeBean workRecordTimeBean);

    void onTeamWorkRecordDataList(TeamWorkRecordBean teamWorkRecordBean);

    void onToast(String msg);
}
