/*
 * Collects an overtime request for one project and sends it through the presenter. The project
 * arrives as a UserProjectInfoBean in the starting Intent; the form holds a title, a reason, two
 * picked times and up to nine photos kept in photoList and shown in a three-column grid.
 * Submitting checks the text fields, then uploads the photos one at a time: each
 * onUploadImgSuccess stores the returned id and starts the next, and only after the last upload is
 * applyForOvertime called with the ids joined by commas. onSuccess closes the screen, and messages
 * from the presenter appear as toasts.
 */
package com.tx.labourservices.mvp.module;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.adapter.OvertimeApplicationAdapter;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.presenter.OvertimeApplicationPresenter;
import com.tx.labourservices.mvp.view.OvertimeApplicationView;
import com.tx.labourservices.utils.GlideEngine;
import com.yechaoa.yutils.ToastUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 加班申请: 标题, 开始和结束时间, 加班原因, 照片. 照片逐张上传完成后提交申请.
 */
public class OvertimeApplicationActivity extends BaseActivity<OvertimeApplicationPresenter> implements OvertimeApplicationView {

    /**
     * Upper bound on photos per request; addPhotos uses it both for the early toast and to size
     * the picker count.
     */
    private static final int MAX_PHOTOS = 9;

    private EditText etTitle;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etReason;
    private OvertimeApplicationAdapter overtimeApplicationAdapter;
    private List<Photo> photoList = new ArrayList<>();
    /**
     * Set in initData from the Intent; its id goes out with the request.
     */
    private UserProjectInfoBean userProjectInfoBean;
    //下一张要上传的照片
    private int uploadIndex;
    //本次提交已上传照片的 id
    private List<String> photoIds = new ArrayList<>();

    @Override
    protected OvertimeApplicationPresenter createPresenter() {
        return new OvertimeApplicationPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_application;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("加班申请");
        etTitle = findViewById(R.id.et_title);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        etReason = findViewById(R.id.et_reason);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three photos per grid row. The adapter is built on photoList itself, so any change to
        // that list only needs a notify call to show.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        overtimeApplicationAdapter = new OvertimeApplicationAdapter(photoList);
        recyclerView.setAdapter(overtimeApplicationAdapter);
    }

    @Override
    protected void initData() {
        // Needs a "bean" extra of this type in the Intent; without it the cast yields null and the
        // next line throws.
        userProjectInfoBean = (UserProjectInfoBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_project_name)).setText(userProjectInfoBean.getItem_name());
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both time fields share pickTime, and their text is later sent exactly as the pickers
        // wrote it.
        tvStartTime.setOnClickListener(v -> pickTime(tvStartTime));
        tvEndTime.setOnClickListener(v -> pickTime(tvEndTime));
        findViewById(R.id.tv_add_photo).setOnClickListener(v -> addPhotos());
        overtimeApplicationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon in a cell reacts. The position matches the photoList index
                // because the adapter is backed by that same list.
                if (view.getId() == R.id.iv_delete) {
                    photoList.remove(position);
                    overtimeApplicationAdapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.button_submit).setOnClickListener(v -> submit());
    }

    /**
     * 先选日期再选时间, 格式 yyyy-MM-dd HH:mm
     */
    private void pickTime(TextView textView) {
        // Both dialogs open on the current date and time. The time dialog appears only after a
        // date is set, and the text is written only once a time is set as well, so cancelling
        // either dialog keeps the old value.
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0, hence month + 1: month 2, day 5 and 9:07 print as "-03-05
        // 09:07" after the year, on a 24-hour clock.
        new DatePickerDialog(this, (datePicker, year, month, day) ->
                new TimePickerDialog(this, (timePicker, hour, minute) ->
                        textView.setText(String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show(),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void addPhotos() {
        // Checked before opening the album, so a full list never opens a picker with a count of
        // zero.
        if (photoList.size() >= MAX_PHOTOS) {
            ToastUtil.showToast("最多上传" + MAX_PHOTOS + "张照片");
            return;
        }
        // The picker may take only what is left of MAX_PHOTOS: with 7 photos already chosen it
        // allows 2, so this path never grows photoList past 9.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.tx.labourservices.fileprovider")
                .setCount(MAX_PHOTOS - photoList.size())
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // New picks go after the existing ones, and the later uploads follow this
                        // list order.
                        photoList.addAll(photos);
                        overtimeApplicationAdapter.notifyDataSetChanged();
                    }

                    // Cancelling leaves the current list unchanged.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void submit() {
        // Title and reason are trimmed before the empty check, so input made only of spaces is
        // rejected.
        if (TextUtils.isEmpty(etTitle.getText().toString().trim()) || TextUtils.isEmpty(etReason.getText().toString().trim())) {
            ToastUtil.showToast("请填写加班标题和原因");
            return;
        }
        // The times are only checked for presence; nothing here checks that the end comes after
        // the start.
        if (TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndTime.getText())) {
            ToastUtil.showToast("请选择加班时间");
            return;
        }
        // Resets the upload cursor and the collected ids, so a repeated submit starts again from
        // the first photo with no stale ids.
        uploadIndex = 0;
        photoIds.clear();
        uploadNext();
    }

    /**
     * 照片全部上传后提交申请
     */
    private void uploadNext() {
        // While photos remain, this starts one upload and returns. onUploadImgSuccess then
        // advances uploadIndex and calls back here, so uploads run in list order, one at a time.
        if (uploadIndex < photoList.size()) {
            presenter.uploadIdCrad(photoList.get(uploadIndex).path);
            return;
        }
        // Reached once every photo is uploaded, or at once when photoList is empty, in which case
        // the joined string is empty; ids "12" and "15" join to "12,15".
        try {
            presenter.applyForOvertime(userProjectInfoBean.getId(), etTitle.getText().toString().trim(),
                    tvStartTime.getText().toString(), tvEndTime.getText().toString(), etReason.getText().toString().trim(), TextUtils.join(",", photoIds));
        } catch (ParseException e) {
            // applyForOvertime declares ParseException, and it is reported with the same message
            // as missing times.
            ToastUtil.showToast("请选择加班时间");
        }
    }

    @Override
    public void onUploadImgSuccess(String fileId) {
        // Ids are collected in upload order, which is the photoList order.
        photoIds.add(fileId);
        uploadIndex++;
        uploadNext();
    }

    @Override
    public void onSuccess() {
        // The form stays open and filled until the presenter calls this.
        finish();
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
