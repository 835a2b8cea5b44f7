/*
 * Fetches the current user's bank card details and hands them to the view. getBankCardInfo sends
 * one request with a fixed access token and App.userToken, and registers the subscription through
 * addDisposable. The observer passes the data to onBankCardInfoData, or shows the server message
 * or error text as a toast.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.BankCardInformationBean;
import com.tx.labourservices.mvp.view.user.BankCardInformationView;

public class BankCardInformationPresenter extends BasePresenter<BankCardInformationView> {
    public BankCardInformationPresenter(BankCardInformationView baseView) {
        super(baseView);
    }

    public void getBankCardInfo() {
        addDisposable(apiServer.getBankCardInfo("YOUR_ACCESS_TOKEN",App.userToken), new BaseObserver<BaseBean<BankCardInformationBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<BankCardInformationBean> bankCardInformationBean) {
                // Any code other than 1 is a refusal, so the view gets the server message and no
                // data.
                if (bankCardInformationBean.code!=1){
                    baseView.onToast(bankCardInformationBean.message);
                    return;
                }
                baseView.onBankCardInfoData(bankCardInformationBean.data);
            }

            @Override
            public void onError(String e) {
                            baseView.onToast(e);
            }
        });
    }
}
