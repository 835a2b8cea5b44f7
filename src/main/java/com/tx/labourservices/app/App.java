/*
 * Keeps the application Context and the logged-in user's bean and token in static fields, so any
 * class can reach them without passing references; YUtils is initialised at startup.
 */
package com.tx.labourservices.app;

import android.app.Application;
import android.content.Context;

import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.yechaoa.yutils.YUtils;

public class App extends Application {

    private static Context context;
    //当前登录用户及其 token, 登录成功后设置
    public static UserInfoBean userInfoBean;
    public static String userToken;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        YUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
