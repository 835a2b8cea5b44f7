/*
 * Adapts RxJava callbacks to two simpler ones: onSuccess with the parsed body, and onError with a
 * user-facing message. When isShowDialog is true, the view's loading dialog is shown at
 * subscription start and hidden on completion or error.
 */
package com.tx.labourservices.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 统一处理请求结果; 需要时显示加载框. 调用方可能在子线程发起请求, 加载框总在主线程显示.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    /**
     * Bound to the main looper, so the posted showLoading runs on the UI thread whatever thread
     * subscribes.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected BaseView view;
    private final boolean isShowDialog;

    public BaseObserver(BaseView view) {
        this(view, false);
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading();
                }
            });
        }
    }

    @Override
    public void onNext(T o) {
        // The whole body is handed on as is; its code field is left for the subclass to check.
        onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        hideDialog();
        String msg;
        // HttpException is tested first because it carries the status; for example, a 500 reply
        // gives the server message with (500) appended. Remaining IOExceptions, such as timeouts,
        // are reported as network failures.
        if (e instanceof HttpException) {
            msg = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析错误";
        } else if (e instanceof IOException) {
            msg = "网络连接失败,请检查网络";
        } else {
            msg = "未知错误";
        }
        onError(msg);
    }

    @Override
    public void onComplete() {
        hideDialog();
    }

    private void hideDialog() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
