/*
 * Loads one page of clock records for a time filter and hands them to ClockDetailsView, using
 * Constant.list_rows as the page size. A response code of 1 delivers bean.data to onClockDataList.
 * Any other code shows the server's message, and a failed request shows its error text.
 */
package com.tx.labourservices.mvp.presenter.examine;

import com.tx.labourservices.app.App;
import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.ClockDetailsBean;
import com.tx.labourservices.mvp.view.examine.ClockDetailsView;

public class ClockDetailsPresenter extends BasePresenter<ClockDetailsView> {

    public ClockDetailsPresenter(ClockDetailsView baseView) {
        super(baseView);
    }

    public void getClockDetailsList(int page, String time) {
        // The squad flag is read from the logged-in user's App.userInfoBean, so that object must
        // be set before this method is called.
        int is_squad = App.userInfoBean.getIs_squad();
        addDisposable(apiServer.getClockDetailsList(access_token, userToken, Constant.list_rows, page, time, is_squad), new BaseObserver<BaseBean<ClockDetailsBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<ClockDetailsBean> bean) {
                if (bean.code == 1) {
                    baseView.onClockDataList(bean.data);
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
