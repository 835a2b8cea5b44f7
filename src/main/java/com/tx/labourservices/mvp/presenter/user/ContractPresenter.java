/*
 * Loads one page of the user's contracts. getContractList sends the inherited access_token and
 * userToken, the page size from Constant.list_rows and the requested page. A response code of 1
 * passes the data to onDataList; otherwise the server message or error text is toasted.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.ContractBean;
import com.tx.labourservices.mvp.view.user.ContractView;

public class ContractPresenter extends BasePresenter<ContractView> {
    public ContractPresenter(ContractView baseView) {
        super(baseView);
    }

    public void getContractList(int page) {
        // Page size is passed before the page number here, the reverse of the order used for the
        // borrow list.
        addDisposable(apiServer.getContractList(access_token, userToken, Constant.list_rows, page), new BaseObserver<BaseBean<ContractBean>>(baseView,true) {
            @Override
            public void onSuccess(BaseBean<ContractBean> contractBeanBaseBean) {
                if (contractBeanBaseBean.code!=1){
                    baseView.onToast(contractBeanBaseBean.message);
                    return;
                }
                baseView.onDataList(contractBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }
}
