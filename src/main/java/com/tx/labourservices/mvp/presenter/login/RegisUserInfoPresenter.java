/*
 * Backs the registration screen with three independent server calls: uploading an ID image,
 * sending a verification code to a mobile number, and checking that code. The upload reports the
 * new image's id to the view as a string. sendCode and authcode report success through their own
 * view callbacks, and all three show toasts on failure. The order of the calls is left to the
 * view.
 */
package com.tx.labourservices.mvp.presenter.login;

import android.text.TextUtils;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UploadImgResultBean;
import com.tx.labourservices.mvp.view.login.RegisterUserInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisUserInfoPresenter extends BasePresenter<RegisterUserInfoView> {

    public RegisUserInfoPresenter(RegisterUserInfoView baseView) {
        super(baseView);
    }

    /**
     * Uploads the image at the local path imgPath as the multipart form field "file". The path is
     * not checked for emptiness.
     */
    public void uploadIdCrad(String imgPath) {
        File file = new File(imgPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file's own name becomes the part's filename, so /sdcard/photo.jpg is sent as
        // photo.jpg under the field "file".
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addDisposable(apiServer.uploadIdCrad("YOUR_APP_KEY", filePart), new BaseObserver<UploadImgResultBean>(baseView, true) {
            @Override
            public void onSuccess(UploadImgResultBean bean) {
                if (bean.getCode() == 1) {
                    // The numeric id in the response data is turned into text before it reaches
                    // the view.
                    baseView.onUploadImgSuccess(String.valueOf(bean.getData().getId()));
                } else {
                    baseView.onToast(bean.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                // The failure message is fixed, and the msg passed in is not shown.
                baseView.onToast("上传证件失败,请重新识别");
            }
        });
    }

    public void sendCode(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            baseView.onToast("请填写手机号码");
            return;
        }
        addDisposable(apiServer.sendCode("YOUR_APP_KEY", mobile, "1"), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    baseView.onVerificationCodeSuccess();
                    baseView.onToast("发送成功");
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

    public void authcode(String mobile, String code) {
        // Unlike sendCode, this method makes no emptiness check, and it sends access_token rather
        // than the fixed key string used by the other calls.
        addDisposable(apiServer.authcode(access_token, mobile, code), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.code == 1) {
                    baseView.onAuthCodeSuccess();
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
