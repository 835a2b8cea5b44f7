/*
 * Submits a request to borrow goods, described in free text. goodsApply rejects empty input
 * locally, then posts the text with the inherited tokens. On code 1 the view shows the server
 * message and receives onSuccess; otherwise the message or error text is toasted.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.user.GoodsApplyView;

public class GoodsApplyPresenter extends BasePresenter<GoodsApplyView> {
    public GoodsApplyPresenter(GoodsApplyView baseView) {
        super(baseView);
    }

    public void goodsApply(String borrowCntent) {
        // Null or empty text stops here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(borrowCntent)) {
            baseView.onToast("请输入借用物品");
            return;
        }
        addDisposable(apiServer.setGoodsApply(access_token, userToken, borrowCntent), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code != 1) {
                    baseView.onToast(baseBean.message);
                    return;
                }
                // The server message is shown on success too, before onSuccess is called.
                baseView.onToast(baseBean.message);
                baseView.onSuccess();
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }
}
