/*
 * Each presenter owns one CompositeDisposable that collects every observer passed to
 * addDisposable, and detachView disposes them all at once; the ApiServer comes from the shared
 * ApiRetrofit instance.
 */
package com.tx.labourservices.base;

import com.tx.labourservices.app.App;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程; 界面销毁时取消未完成的请求.
 */
public class BasePresenter<V extends BaseView> {

    protected String access_token = "YOUR_ACCESS_TOKEN";
    protected String userToken;
    protected V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // The token is read once here, so a presenter built before login keeps the old value.
        this.userToken = App.userToken;
    }

    public void detachView() {
        // A disposed CompositeDisposable disposes anything added later, so this presenter cannot
        // start new requests after detaching.
        compositeDisposable.dispose();
    }

    public V getBaseView() {
        return baseView;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // subscribeWith returns the same observer passed in, and that observer is what gets
        // tracked for disposal.
        compositeDisposable.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
