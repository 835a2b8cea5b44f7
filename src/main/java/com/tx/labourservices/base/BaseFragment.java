/*
 * Mirrors BaseActivity for fragments. The view hierarchy and the presenter are rebuilt on every
 * onCreateView and torn down in onDestroyView, and the loading dialog is borrowed from the host
 * activity.
 */
package com.tx.labourservices.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类: 加载布局, 绑定控件, 创建 presenter, 然后依次执行 initView, initData, initListener.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    /**
     * The host activity, captured in onCreateView and used only to forward loading calls.
     */
    protected Activity mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        initView();
        initData();
        initListener();
        return view;
    }

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void initListener() {
    }

    @Override
    public void showLoading() {
        // Only a host that implements BaseView, such as a BaseActivity, shows a dialog; with any
        // other host this does nothing.
        if (mContext instanceof BaseView) {
            ((BaseView) mContext).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mContext instanceof BaseView) {
            ((BaseView) mContext).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on each view teardown, so requests started for the old view are cancelled; the next
        // onCreateView makes a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
