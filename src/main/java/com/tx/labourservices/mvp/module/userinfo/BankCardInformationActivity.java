/*
 * Shows the user's bank card details and opens ChangeBankCardInfoActivity to replace them. The
 * details are requested in onResume instead of initData, so they load on first show and again each
 * time the change screen closes. onBankCardInfoData writes the fields and keeps id_card for the
 * next launch of the change screen.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.content.Intent;
import android.widget.TextView;

import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.BankCardInformationBean;
import com.tx.labourservices.mvp.presenter.user.BankCardInformationPresenter;
import com.tx.labourservices.mvp.view.user.BankCardInformationView;
import com.yechaoa.yutils.ToastUtil;

/**
 * 银行卡信息, 可更换银行卡.
 */
public class BankCardInformationActivity extends BaseActivity<BankCardInformationPresenter> implements BankCardInformationView {

    /**
     * Set only by onBankCardInfoData, so a tap on the button before the first reply arrives
     * forwards null as "id_card".
     */
    private String idCard;

    @Override
    protected BankCardInformationPresenter createPresenter() {
        return new BankCardInformationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_card_information;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("银行卡信息");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.button_submit).setOnClickListener(v ->
                startActivity(new Intent(this, ChangeBankCardInfoActivity.class).putExtra("id_card", idCard)));
    }

    @Override
    protected void initData() {
    }

    /**
     * 更换银行卡后回到本界面时重新加载
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after a successful card change.
        presenter.getBankCardInfo();
    }

    @Override
    public void onBankCardInfoData(BankCardInformationBean bean) {
        // Stored so the submit button's lambda reads the latest value when it is tapped.
        idCard = bean.getId_card();
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getReal_name());
        ((TextView) findViewById(R.id.tv_card_number)).setText(bean.getBank_card());
        ((TextView) findViewById(R.id.tv_bank)).setText(bean.getBank());
        ((TextView) findViewById(R.id.tv_bin)).setText(bean.getBin());
        ((TextView) findViewById(R.id.tv_mobile)).setText(bean.getMobile());
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
