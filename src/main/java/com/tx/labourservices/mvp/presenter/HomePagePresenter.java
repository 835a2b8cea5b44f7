/*
 * Loads the home page's data: the user's salary, event list, work experience, first page of
 * projects and project info. It also uploads an image and sets a file id as the avatar. Each load
 * method sends one request through addDisposable and passes the result to HomePageView only when
 * the response code is 1, dropping failures silently. changePhoto takes a file id such as the one
 * uploadIdCrad reports through onUploadImgSuccess.
 */
package com.tx.labourservices.mvp.presenter;

import com.tx.labourservices.app.App;
import com.tx.labourservices.app.Constant;
import com.tx.labourservices.base.BaseBean;
import com.tx.labourservices.base.BaseObserver;
import com.tx.labourservices.base.BasePresenter;
import com.tx.labourservices.mvp.bean.HomePageEventBean;
import com.tx.labourservices.mvp.bean.HomePageExperience;
import com.tx.labourservices.mvp.bean.HomePageUserSalaryBean;
import com.tx.labourservices.mvp.bean.UploadImgResultBean;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.bean.UserProjectListBean;
import com.tx.labourservices.mvp.view.HomePageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class HomePagePresenter extends BasePresenter<HomePageView> {
    public HomePagePresenter(HomePageView baseView) {
        super(baseView);
    }

    //获取个人收入信息
    public void getUserSalary(){
        addDisposable(apiServer.getUserSalary( access_token, userToken), new BaseObserver<BaseBean<HomePageUserSalaryBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<HomePageUserSalaryBean> o) {
                if (o.code == 1) {
                    baseView.onUserSalaryData(o.data);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //获取事件列表
    public void getEventList(){
        // App.userInfoBean must be non-null here, or the call throws before any request is made.
        int role = App.userInfoBean.getUser_role();
        addDisposable(apiServer.getEventList( access_token, userToken,role), new BaseObserver<HomePageEventBean>(baseView) {
            @Override
            public void onSuccess(HomePageEventBean o) {
                if (o.getCode() == 1) {
                    baseView.onEventDataList(o.getData());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    //获取当前工作经验
    public void getUserExperience(){
        addDisposable(apiServer.getUserExperience( access_token, userToken), new BaseObserver<BaseBean<HomePageExperience>>(baseView) {
            @Override
            public void onSuccess(BaseBean<HomePageExperience> o) {
                if(o.code == 1){
                    // The experience list sits one level down, inside the data object's own data
                    // field.
                    baseView.onUserExperience(o.data.getData());
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
    //获取用户项目列表
    public void getUserProjectList(){
        // Only page "1" is requested, with Constant.list_rows rows, so projects past the first
        // page are not loaded here.
        addDisposable(apiServer.getUserProjectList( access_token, userToken, Constant.list_rows, "1"), new BaseObserver<BaseBean<UserProjectListBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<UserProjectListBean> o) {
                if(o.code == 1){
                    baseView.onUserProjectList(o.data);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    //获取项目信息
    public void getProjectInfo(){
        addDisposable(apiServer.getProjectInfo(access_token,userToken), new BaseObserver<BaseBean<UserProjectInfoBean>>(baseView) {
            @Override
            public void onSuccess(BaseBean<UserProjectInfoBean> o) {
                if(o.code==1){
                    baseView.onProjectInfo(o.data);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }


    //上传图片
    public void uploadIdCrad(String imgPath){
        File file=new File(imgPath);
        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image goes out as a multipart part named "file" that keeps the file's own name; for
        // example, a path ending in a.jpg uploads as a.jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // This upload passes its own literal token argument instead of the inherited access_token
        // and sends no user token.
        addDisposable(apiServer.uploadIdCrad("YOUR_ACCESS_TOKEN", body), new BaseObserver<UploadImgResultBean>(baseView) {


            @Override
            public void onSuccess(UploadImgResultBean o) {
                if (o.getCode()!=1) {
                    baseView.onToast(o.getMessage());
                    return;
                }
                // The uploaded file's numeric id is turned into a string for the view; a non-1
                // code shows the server message instead.
                baseView.onUploadImgSuccess(String.valueOf(o.getData().getId()));
            }

            @Override
            public void onError(String msg) {
                baseView.onToast("图片上传失败,请重新上传");
            }


        });
    }

    //用户修改头像
    public void changePhoto(String files_Id){
        addDisposable(apiServer.changePhoto(access_token,userToken, files_Id), new BaseObserver<BaseBean >(baseView,true) {

            @Override
            public void onSuccess(BaseBean  o) {
                // The server message is shown whatever the response code, so acceptance and
                // rejection reach the view the same way; onError shows the observer's message.
                baseView.onToast(o.message);
            }

            @Override
            public void onError(String msg) {
                baseView.onToast(msg);
            }
        });
    }


}
