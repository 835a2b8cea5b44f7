/*
 * Fetches the signed-in user's wallet data for a WalletView: getAccountAmount loads the account
 * balance and getMoneyList loads one page of money records within a time range. Both send the
 * inherited access_token and userToken and hand the request to addDisposable. Both follow one
 * rule: a response whose code is 1 delivers its data to the view, while any other code, or a
 * transport error, shows a toast instead.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.AccountAmountBean;
import com.tx.labourservices.mvp.bean.WalletBean;
import com.tx.labourservices.mvp.view.user.WalletView;

/**
 * describe :我的钱包
 */
public class WalletPresenter extends BasePresenter<WalletView> {
    public WalletPresenter(WalletView baseView) {
        super(baseView);
    }

    /**
     * 获取用户账户信息
     */
    public void getAccountAmount(){
        addDisposable(apiServer.getAccountAmount(access_token,userToken),new BaseObserver<BaseBean<AccountAmountBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<AccountAmountBean> baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                }else {
                    baseView.onUserMoney(baseBean.data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }

    /**
     * The page size is fixed by Constant.list_rows, while page, startTime and endTime pass through
     * unchanged, so the caller owns paging and date formatting.
     */
    public void getMoneyList(int page,String startTime,String endTime){
        addDisposable(apiServer.getMoneyList(access_token, userToken,Constant.list_rows,page,startTime,endTime),new BaseObserver<BaseBean<WalletBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<WalletBean> baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                }else {
                    baseView.onDataList(baseBean.data);
                }
            }

            @Override
            public void onError(String errorMsg) {
                baseView.onToast(errorMsg);
            }
        });
    }
}
