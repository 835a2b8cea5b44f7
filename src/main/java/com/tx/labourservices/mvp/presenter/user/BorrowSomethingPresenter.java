/*
 * Loads a paged list of borrowed items and returns a single item. Both requests use the
 * access_token and userToken inherited from BasePresenter. A response with code 1 reaches the
 * view, while any other code, or a transport error, becomes a toast. setBorrowReturn carries the
 * list position through the callback so the view knows which row the return applies to.
 */
package com.tx.labourservices.mvp.presenter.user;

import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.BorrowListBean;
import com.tx.labourservices.mvp.view.user.BorrowSomethingView;

public class BorrowSomethingPresenter extends BasePresenter<BorrowSomethingView> {
    public BorrowSomethingPresenter(BorrowSomethingView baseView) {
        super(baseView);
    }


    /*
    *   租赁物品列表
    * */
    public void getBorrowList(int page, String goodsName) {
        // Page size comes from Constant.list_rows rather than from the caller. goodsName is passed
        // through as given, as the search text.
        addDisposable(apiServer.getBorrowList(access_token, userToken, page, Constant.list_rows, goodsName), new BaseObserver<BaseBean<BorrowListBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<BorrowListBean> borrowListBeanBaseBean) {
                if (borrowListBeanBaseBean.code != 1) {
                    baseView.onToast(borrowListBeanBaseBean.message);
                    return;
                }
                baseView.onDataList(borrowListBeanBaseBean.data);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });
    }


    /*
    *   归还物品
    * */
    public void setBorrowReturn(int id, int positon) {
        addDisposable(apiServer.setBorrowReturn(access_token, userToken, id), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                    return;
                }
                // On success the server message is shown first. Then onBorrowPositon receives the
                // same position the caller passed in, not anything taken from the response.
                baseView.onToast(baseBean.message);
                baseView.onBorrowPositon(positon);
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }
}
