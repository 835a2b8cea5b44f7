/*
 * Drives the team overtime statistics screen with two independent requests. One loads the
 * work-record time data, and the other loads a page of team work records for a given month and
 * year. The two calls share no state, so the view may issue them in any order.
 */
package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.TeamWorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;
import com.tx.labourservices.mvp.view.examine.OvertimeStatisticsView;

public class OvertimeStatisticsPresenter extends BasePresenter<OvertimeStatisticsView> {

    public OvertimeStatisticsPresenter(OvertimeStatisticsView baseView) {
        super(baseView);
    }

    public void getTeamWorkRecordTime() {
        addDisposable(apiServer.getTeamWorkRecordTime(access_token, userToken), new BaseObserver<BaseBean<WorkRecordTimeBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<WorkRecordTimeBean> bean) {
                if (bean.code == 1) {
                    baseView.onWorkTime(bean.data);
                }
            }

            // Failures of the time request are ignored, and so are non-1 codes above it. The view
            // gets neither data nor a toast, unlike in getTeamWorkRecord below.
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Unlike the other list calls, this one sends no Constant.list_rows page size. Only the page,
     * month and year go out.
     */
    public void getTeamWorkRecord(int page, int month, int year) {
        addDisposable(apiServer.getTeamWorkRecord(access_token, userToken, page, month, year), new BaseObserver<BaseBean<TeamWorkRecordBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<TeamWorkRecordBean> bean) {
                if (bean.code == 1) {
                    baseView.onTeamWorkRecordDataList(bean.data);
                } else {
                    baseView.onToast(bean.message);
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });
    }

}
