/*
 * Drives the bank card change screen: sending a verification code, uploading a photo of the card,
 * and submitting the card details. The image id that uploadIdCrad hands to onUploadImgSuccess is
 * what upDataBankInfo expects as imgId. Likewise, the code sent by sendCode is what it expects as
 * code. Each method checks its inputs before calling the server and shows a toast instead when a
 * check fails. Server responses with code 1 count as success.
 */
package com.tx.labourservices.mvp.presenter.user;

import android.text.TextUtils;

import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UploadImgResultBean;
import com.tx.labourservices.mvp.view.user.ChangeBankCardInfoView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChangeBankCardInfoPresenter extends BasePresenter<ChangeBankCardInfoView> {
    public ChangeBankCardInfoPresenter(ChangeBankCardInfoView baseView) {
        super(baseView);
    }

    //发送验证码
    public void sendCode(String mobile) {
        // An empty or null number stops here, so no request is made.
        if (TextUtils.isEmpty(mobile)) {
            baseView.onToast("请填写手机号码");
            return;
        }
        // The third argument "4" is fixed for this screen; SetWithdrawalPasswordPresenter sends
        // "3" to the same call.
        addDisposable(apiServer.sendCode("YOUR_ACCESS_TOKEN", mobile, "4"), new BaseObserver<BaseBean>(baseView, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code != 1) {
                    baseView.onToast(baseBean.message);
                    return;
                }
                baseView.onVerificationCodeSuccess();
                baseView.onToast("发送成功");
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }

    //上传图片
    public void uploadIdCrad(String imgPath) {
        File file = new File(imgPath);
        // Wraps the file at imgPath as a multipart part named "file" that carries the file's own
        // name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        addDisposable(apiServer.uploadIdCrad("YOUR_ACCESS_TOKEN", filePart), new BaseObserver<UploadImgResultBean>(baseView, true) {
            @Override
            public void onSuccess(UploadImgResultBean uploadImgResultBean) {
                if (uploadImgResultBean.getCode()!=1){
                    baseView.onToast(uploadImgResultBean.getMessage());
                    return;
                }
                // The numeric id of the stored image is turned into a string, because
                // upDataBankInfo takes imgId as a String.
                baseView.onUploadImgSuccess(String.valueOf(uploadImgResultBean.getData().getId()));
            }

            @Override
            public void onError(String e) {
                // Whatever the error, the user sees the same fixed message asking them to retry,
                // never the error text itself.
                baseView.onToast("上传证件失败,请重新识别");
            }
        });
    }


    //修改银行卡信息
    public void upDataBankInfo(String bankCard,String bank,String bin,String imgId,String id_card,String mobile,String code) {

        // Checks run in a fixed order: bank, bin and mobile first, then the image id, then
        // bankCard and id_card. The first failure decides which toast appears. The code argument
        // is not checked here, so it reaches the server as given.
        if (TextUtils.isEmpty(bank)||TextUtils.isEmpty(bin)||TextUtils.isEmpty(mobile)){
            baseView.onToast("请完善银行卡信息");
            return;
        }
        if (TextUtils.isEmpty(imgId)){
            baseView.onToast("请上传银行卡照片");
            return;
        }
        // An empty bankCard or id_card gets a message that points the user to an administrator
        // rather than back to the form.
        if (TextUtils.isEmpty(bankCard)||TextUtils.isEmpty(id_card)){
            baseView.onToast("银行卡信息异常,请联系管理员");
            return;
        }
        addDisposable(apiServer.upDataBankInfo("YOUR_ACCESS_TOKEN", App.userToken,bankCard,bank,bin,imgId,id_card,mobile,code), new BaseObserver<BaseBean>(baseView,true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.code!=1){
                    baseView.onToast(baseBean.message);
                    return;
                }
                baseView.onUpInfoSuccess();
            }

            @Override
            public void onError(String e) {
                baseView.onToast(e);
            }
        });

    }
}
