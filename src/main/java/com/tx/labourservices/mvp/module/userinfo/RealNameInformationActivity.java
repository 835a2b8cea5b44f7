/*
 * Shows the user's real-name verification details. initData asks the presenter for them, and
 * onUserData copies the returned fields into the bound text views. When an identity image id is
 * present, it inflates a certificate view, loads the image into it with Glide and appends it to
 * llIdcard. Toast messages from the presenter are shown as they arrive.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.RealNameInformationBean;
import com.tx.labourservices.mvp.presenter.user.RealNameInformationPresenter;
import com.tx.labourservices.mvp.view.user.RealNameInformationView;
import com.tx.labourservices.view.WarpLinearLayout;
import com.yechaoa.yutils.ToastUtil;

/**
 * 实名认证
 */
public class RealNameInformationActivity extends BaseActivity<RealNameInformationPresenter> implements RealNameInformationView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcar)
    TextView tvIdcar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_race)
    TextView tvRace;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.ll_idcard)
    WarpLinearLayout llIdcard;
    @Override
    protected RealNameInformationPresenter createPresenter() {
        return new RealNameInformationPresenter(this);
    }

    @Override
    protected void initData() {
        // Starts the only request. Its result arrives in onUserData, and its messages arrive in
        // onToast.
        presenter.getRealNameInformation();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button handler through
        // RealNameInformationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;

                default:
                    break;

        }
    }

    @Override
    public void onUserData(RealNameInformationBean bean) {
        tvName.setText(bean.getReal_name());
        tvIdcar.setText(bean.getReal_num());
        // A sex of 0 shows "女". Any other value, such as 1 or 2, shows "男".
        if (bean.getSex() == 0){
            tvSex.setText("女");
        }else{
            tvSex.setText("男");
        }
        tvRace.setText(bean.getNation());
        tvAge.setText(bean.getAge());
        tvAddress.setText(bean.getReal_adders());
        // A null or empty identity_id adds no image. Otherwise identity_id is appended to the image
        // host (string image_host) as given.
        String identityId = bean.getIdentity_id();
        if (!TextUtils.isEmpty(identityId)){
            // Each call appends a new certificate view, so a second onUserData would add a second
            // image rather than replace the first.
            View inflate = LayoutInflater.from(this).inflate(R.layout.view_user_certificate, null);
            ImageView ivUploadPhotos = inflate.findViewById(R.id.iv_upload_photos);
            // Glide loads the image with this activity's lifecycle and puts it into the inflated
            // view.
            Glide.with(this).load(getString(R.string.image_host) + identityId).into(ivUploadPhotos);
            llIdcard.addView(inflate);
        }
    }

    @Override
    public void onToast(String toast) {
        ToastUtil.showToast(toast);
    }
}
