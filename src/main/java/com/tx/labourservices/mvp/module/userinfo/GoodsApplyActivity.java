/*
 * Sends the trimmed text of the single content field to the presenter as a borrowing request and
 * closes on success. Messages come back through onToast.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.widget.EditText;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.user.GoodsApplyPresenter;
import com.tx.labourservices.mvp.view.user.GoodsApplyView;
import com.yechaoa.yutils.ToastUtil;

/**
 * 申请借用物品
 */
public class GoodsApplyActivity extends BaseActivity<GoodsApplyPresenter> implements GoodsApplyView {

    private EditText etContent;

    @Override
    protected GoodsApplyPresenter createPresenter() {
        return new GoodsApplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_apply;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("申请借用");
        etContent = findViewById(R.id.et_content);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // An empty field is passed as an empty string; this screen does not check it.
        findViewById(R.id.button_submit).setOnClickListener(v -> presenter.goodsApply(etContent.getText().toString().trim()));
    }

    @Override
    public void onSuccess() {
        // Only closes the screen; BorrowSomethingActivity does not reload its list in onResume, so
        // a refresh there shows any new item.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
