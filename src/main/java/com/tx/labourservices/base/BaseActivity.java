/*
 * Implements BaseView with one reusable ProgressDialog. On destroy it disposes the presenter's
 * pending requests and releases the bound views. Subclasses supply the layout, the presenter and
 * the init hooks.
 */
package com.tx.labourservices.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 界面基类: 设置布局, 绑定控件, 创建 presenter, 然后依次执行 initView, initData, initListener.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    private Unbinder unbinder;
    /**
     * Created on the first showLoading and reused after that; setCancelable(false) means the user
     * cannot dismiss it, so only hideLoading closes it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before binding because ButterKnife looks the views up in it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // The presenter exists before the init hooks run, so subclasses may use it in initData.
        presenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    @Override
    public void showLoading() {
        // Showing a dialog on a finishing or destroyed activity's window fails, so the call is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null && dialog.isShowing() && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (presenter != null) {
            // Disposes in-flight requests so their callbacks no longer reach this screen.
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
