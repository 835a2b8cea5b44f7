/*
 * Collects new bank card details and submits them. The scan button checks the camera permission,
 * requesting it when missing, then opens the card capture screen. The capture result fills the
 * card number and, when a bitmap comes back, saves it to a file and uploads it; onUploadImgSuccess
 * then keeps the returned file id. Submit, once a code is typed, sends the card number, bank, bin,
 * image id, the id card from the Intent, the mobile and the code. Success toasts and finishes, and
 * BankCardInformationActivity reloads in onResume.
 */
package com.tx.labourservices.mvp.module.userinfo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.mlplugin.card.bcr.CaptureActivity;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.presenter.user.ChangeBankCardInfoPresenter;
import com.tx.labourservices.mvp.view.user.ChangeBankCardInfoView;
import com.tx.labourservices.utils.BitmapUtils;
import com.yechaoa.yutils.ToastUtil;

/**
 * 更换银行卡: 扫描识别卡号, 保存并上传银行卡照片, 填写开户行和验证码后提交.
 */
public class ChangeBankCardInfoActivity extends BaseActivity<ChangeBankCardInfoPresenter> implements ChangeBankCardInfoView {

    /**
     * REQUEST_CAPTURE comes back through onActivityResult and REQUEST_CAMERA through
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_CAMERA = 2;

    private TextView tvCardNumber;
    private ImageView ivBankCard;
    private EditText etBank;
    private EditText etBin;
    private EditText etMobile;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Set only from a successful scan, so it stays null until one succeeds.
     */
    private String bankCard;
    /**
     * Set only by onUploadImgSuccess, so it stays null if no bitmap came back or no upload has
     * finished.
     */
    private String imgId;
    /**
     * Read from the "id_card" extra that BankCardInformationActivity passes.
     */
    private String idCard;

    @Override
    protected ChangeBankCardInfoPresenter createPresenter() {
        return new ChangeBankCardInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_bank_card_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("更换银行卡");
        tvCardNumber = findViewById(R.id.tv_card_number);
        ivBankCard = findViewById(R.id.iv_bank_card);
        etBank = findViewById(R.id.et_bank);
        etBin = findViewById(R.id.et_bin);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
    }

    @Override
    protected void initData() {
        idCard = getIntent().getStringExtra("id_card");
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_scan).setOnClickListener(v -> {
            // If the permission is already granted, capture starts at once; otherwise the answer
            // arrives in onRequestPermissionsResult, which starts capture on a grant.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCapture();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        });
        // Sends the trimmed mobile field as typed; no check is made here.
        tvSendCode.setOnClickListener(v -> presenter.sendCode(etMobile.getText().toString().trim()));
        findViewById(R.id.button_submit).setOnClickListener(v -> {
            // Only the code field is checked here; the other values go to the presenter as they
            // are.
            if (etCode.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            presenter.upDataBankInfo(bankCard, etBank.getText().toString().trim(), etBin.getText().toString().trim(),
                    imgId, idCard, etMobile.getText().toString().trim(), etCode.getText().toString().trim());
        });
    }

    private void startCapture() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CAPTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults, which happens when the request is interrupted, counts as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCapture();
            } else {
                ToastUtil.showToast("拒绝权限将无法使用此功能");
            }
        }
    }

    /**
     * 识别成功: 显示卡号, 银行卡照片存到本地后上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the capture result is handled; any other request code is left to super.
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // Cancelling or returning without data keeps the earlier card number, image and id.
        if (resultCode != RESULT_OK || data == null) {
            ToastUtil.showToast("银行卡识别失败,请重新识别");
            return;
        }
        bankCard = data.getStringExtra(CaptureActivity.EXTRA_NUMBER);
        tvCardNumber.setText(bankCard);
        Bitmap bitmap = data.getParcelableExtra(CaptureActivity.EXTRA_BITMAP);
        if (bitmap != null) {
            ivBankCard.setImageBitmap(bitmap);
            // The bitmap is written to a file named from "bank_card" and the saved result is
            // uploaded; the file id arrives later, so a submit before onUploadImgSuccess sends the
            // previous imgId.
            presenter.uploadIdCrad(BitmapUtils.saveBitmap("bank_card", bitmap, this));
        }
    }

    @Override
    public void onUploadImgSuccess(String fileId) {
        imgId = fileId;
    }

    @Override
    public void onVerificationCodeSuccess() {
        // Only the label changes; the listener stays active, so another tap requests another code.
        tvSendCode.setText("已发送");
    }

    @Override
    public void onUpInfoSuccess() {
        ToastUtil.showToast("银行卡修改成功");
        // Closing returns to BankCardInformationActivity, whose onResume fetches the new card
        // data.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
