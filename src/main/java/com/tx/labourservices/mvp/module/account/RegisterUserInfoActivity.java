/*
 * Verifies a new user's phone after an ID card photo is uploaded. Picking a photo starts its
 * upload at once and shows it in ivIdCard, and onUploadImgSuccess keeps the returned id in
 * idCardId. Submit is blocked until that id exists, then sends the mobile and code to authcode,
 * and success closes the screen. Code sending and all other messages follow the same
 * presenter-to-toast pattern as the password screen.
 */
package com.tx.labourservices.mvp.module.account;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.login.RegisUserInfoPresenter;
import com.tx.labourservices.mvp.view.login.RegisterUserInfoView;
import com.tx.labourservices.utils.GlideEngine;
import com.tx.labourservices.utils.ListUtils;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;

/**
 * 注册: 上传身份证照片, 获取短信验证码并校验.
 */
public class RegisterUserInfoActivity extends BaseActivity<RegisUserInfoPresenter> implements RegisterUserInfoView {

    private EditText etMobile;
    private EditText etCode;
    private TextView tvSendCode;
    private ImageView ivIdCard;
    //上传后得到的证件照片 id
    private String idCardId;

    @Override
    protected RegisUserInfoPresenter createPresenter() {
        return new RegisUserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_user_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        ivIdCard = findViewById(R.id.iv_id_card);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvSendCode.setOnClickListener(v -> presenter.sendCode(etMobile.getText().toString().trim()));
        // One photo per pick. Picking again replaces the preview and starts a new upload, and
        // idCardId changes only when that upload reports success.
        ivIdCard.setOnClickListener(v -> EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.tx.labourservices.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Guards against an empty result, since only the first photo is used.
                        if (!ListUtils.isEmpty(photos)) {
                            presenter.uploadIdCrad(photos.get(0).path);
                            // The preview shows before the upload result arrives, so a visible
                            // picture does not mean idCardId is set.
                            Glide.with(RegisterUserInfoActivity.this).load(photos.get(0).path).into(ivIdCard);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                }));
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            // idCardId stays null until the first successful upload, so this blocks submit; it is
            // the only check made before authcode.
            if (TextUtils.isEmpty(idCardId)) {
                ToastUtil.showToast("请上传身份证照片");
                return;
            }
            presenter.authcode(etMobile.getText().toString().trim(), etCode.getText().toString().trim());
        });
    }

    @Override
    public void onVerificationCodeSuccess() {
        // Only the label changes, and the button can still be tapped.
        tvSendCode.setText("已发送");
    }

    @Override
    public void onUploadImgSuccess(String fileId) {
        // Overwrites any earlier id, so the latest successful upload wins.
        idCardId = fileId;
        ToastUtil.showToast("证件上传成功");
    }

    @Override
    public void onAuthCodeSuccess() {
        ToastUtil.showToast("验证成功");
        // Closes back to the screen that opened this one, which is the login screen when reached
        // from its register link.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
