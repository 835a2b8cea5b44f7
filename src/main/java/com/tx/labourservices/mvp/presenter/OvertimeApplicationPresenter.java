/*
 * Submits overtime applications and uploads supporting images. applyForOvertime parses the start
 * and end times and rejects a negative span or one shorter than a minute locally. Otherwise it
 * sends the request with the length in whole minutes. uploadIdCrad sends an image and reports its
 * server id to the view. The date format is a field shared by every applyForOvertime call.
 */
package com.tx.labourservices.mvp.presenter;

import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.UploadImgResultBean;
import com.tx.labourservices.mvp.view.OvertimeApplicationView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OvertimeApplicationPresenter extends BasePresenter<OvertimeApplicationView> {
    public OvertimeApplicationPresenter(OvertimeApplicationView baseView) {
        super(baseView);
    }

    //上传图片
    public void uploadIdCrad(String imgPath){
        File file=new File(imgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addDisposable(apiServer.uploadIdCrad("YOUR_ACCESS_TOKEN",body), new BaseObserver<UploadImgResultBean>(baseView) {

            @Override
            public void onSuccess(UploadImgResultBean o) {

                if (o.getCode()!=1) {
                    baseView.onToast(o.getMessage());
                    return;
                }
                baseView.onUploadImgSuccess(String.valueOf(o.getData().getId()));
            }

            @Override
            public void onError(String msg) {
                baseView.onToast("上传证件失败,请重新识别");
            }
        });
    }

    /**
     * Both times must match this year-month-day hour:minute pattern; otherwise parse throws
     * ParseException, which applyForOvertime passes on to its caller.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
    //申请加班
    public void applyForOvertime(int user_project_id, String title, String start_time, String end_time, String reason, String files_id) throws ParseException {
        Date startDate=simpleDateFormat.parse(start_time);
        Date endDate=simpleDateFormat.parse(end_time);
        // The span is taken in milliseconds and truncated to seconds; for example, 18:00 to 20:30
        // gives 9,000,000 ms, then 9000 s, and 150 minutes are sent.
        long timeDiff=endDate.getTime()-startDate.getTime();
        long seconds=timeDiff/1000;

        // The negative check runs first, so an end before the start shows the ordering message
        // rather than the zero-length one.
        if (startDate.getTime()>endDate.getTime()) {
            baseView.onToast("结束时间不能小于开始时间");
            return;
        }else if (seconds/60==0) {
            baseView.onToast("加班时长不能为零");
            return;
        }
        addDisposable(apiServer.applyForOvertime(access_token, userToken, user_project_id, title, start_time, end_time, reason,seconds/60, files_id), new BaseObserver<BaseBean>(baseView) {


            @Override
            public void onSuccess(BaseBean o) {
                if (o.code!=1) {
                    baseView.onToast(o.message);
                    return;
                }
                // The server message is shown in both branches; only code 1 also calls onSuccess.
                baseView.onToast(o.message);
                baseView.onSuccess();
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });

    }

}
