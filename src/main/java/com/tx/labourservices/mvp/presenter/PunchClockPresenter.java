/*
 * Sends a punch-clock request of the given type with the user's project, coordinates and address,
 * and echoes that type back to the view on success.
 */
package com.tx.labourservices.mvp.presenter;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.view.PunchClockView;

public class PunchClockPresenter extends BasePresenter<PunchClockView> {

    public PunchClockPresenter(PunchClockView baseView) {
        super(baseView);
    }

    //打卡
    public void userClock(int userproject_id,double lat,double lon,String address,int type) {

        // An empty address means no location was obtained, so the user is asked to grant location
        // permission and nothing is sent.
        if (TextUtils.isEmpty(address)) {
            baseView.onToast("请打开定位权限");
            return;
        }

        addDisposable(apiServer.userClock(access_token, userToken,userproject_id,lat, lon, address,type), new BaseObserver<BaseBean>(baseView,true) {


            @Override
            public void onSuccess(BaseBean o) {
                if (o.code!=1) {
                    baseView.onToast(o.message);
                    return;
                }
                // The type captured from the arguments is passed to onClockSuccess; a non-1 code
                // shows the server message and skips it.
                baseView.onClockSuccess(type);
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });

    }


}
