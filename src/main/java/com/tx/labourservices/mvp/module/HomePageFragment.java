/*
 * Runs the home screen: it fills the header from the cached user in App, then asks
 * HomePagePresenter for salary, events, experience, project totals and current project info. The
 * presenter answers through the HomePageView callbacks, which write into the ButterKnife-bound
 * views. onProjectInfo stores the project bean in a field that the clock, overtime and dial
 * handlers read, so those handlers act only after it has run. Tapping the portrait goes through
 * HomePageFragmentPermissionsDispatcher to openCamera, which starts an upload of the chosen photo.
 * onUploadImgSuccess then hands the returned file id back to the presenter.
 */
package com.tx.labourservices.mvp.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tx.labourservices.R;
import com.tx.labourservices.app.App;
import com.tx.labourservices.base.BaseFragment;
import com.tx.labourservices.mvp.bean.HomePageEventBean;
import com.tx.labourservices.mvp.bean.HomePageExperience;
import com.tx.labourservices.mvp.bean.HomePageUserSalaryBean;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.bean.UserProjectListBean;
import com.tx.labourservices.mvp.module.userinfo.WorkExperienceActivity;
import com.tx.labourservices.mvp.presenter.HomePagePresenter;
import com.tx.labourservices.mvp.view.HomePageView;
import com.tx.labourservices.utils.FormatCurrentData;
import com.tx.labourservices.utils.GlideEngine;
import com.tx.labourservices.utils.ListUtils;
import com.yechaoa.yutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment half of the home page's MVP pair; BaseFragment supplies the layout from getLayoutId,
 * the presenter from createPresenter, and the mContext used for inflating and intents.
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter> implements HomePageView {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_wages)
    TextView tvWages;
    @BindView(R.id.ll_event_list)
    LinearLayout llEventList;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_user_protrait)
    ImageView ivUserProtrait;
    @BindView(R.id.tv_total_cash)
    TextView tvTotalCash;
    @BindView(R.id.tv_total_hours)
    TextView tvTotalHours;
    @BindView(R.id.tv_total_item)
    TextView tvTotalItem;
    @BindView(R.id.tv_total_city)
    TextView tvTotalCity;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_person_liable)
    TextView tvPersonLiable;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_person_liable)
    TextView tvGroupPersonLiable;
    @BindView(R.id.tv_working_hours)
    TextView tvWorkingHours;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_clock_time)
    TextView tvClockTime;
    @BindView(R.id.tv_clock_address)
    TextView tvClockAddress;
    @BindView(R.id.tv_clock_out_time)
    TextView tvClockOutTime;
    @BindView(R.id.tv_clock_out_address)
    TextView tvClockOutAddress;
    @BindView(R.id.button_clock)
    Button buttonClock;
    @BindView(R.id.button_overtime_application)
    Button buttonOvertimeApplication;
    @BindView(R.id.rl_person_liable)
    RelativeLayout rlPersonLiable;
    @BindView(R.id.rl_group_name)
    RelativeLayout rlGroupName;
    @BindView(R.id.tv_time_promoted)
    TextView tvTimePromoted;
    @BindView(R.id.ll_harvest)
    LinearLayout llHarvest;
    /**
     * Last project info delivered by onProjectInfo; it stays null until then, and every handler
     * that starts an activity or dials checks it first.
     */
    private UserProjectInfoBean userProjectInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // setUserInfo reads App.userInfoBean directly, so that bean must already be loaded; each
        // presenter call after it is answered through its own view callback.
        setUserInfo();
        presenter.getUserSalary();
        presenter.getEventList();
        presenter.getUserExperience();
        presenter.getUserProjectList();
        presenter.getProjectInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Project info is requested again on every resume, so clock times and status that changed
        // while another screen was in front are shown on return.
        presenter.getProjectInfo();
    }

    @Override
    protected void initListener() {
        super.initListener();

        buttonClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons pass the whole bean under the extra key "bean"; without project
                // info the user only gets a toast saying they are not in any project.
                if (userProjectInfoBean != null) {
                    Intent intent = new Intent(mContext, PunchClockActivity.class);
                    intent.putExtra("bean", userProjectInfoBean);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("当前暂未参加任何项目");
                }

            }
        });

        buttonOvertimeApplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userProjectInfoBean != null) {
                    Intent intent = new Intent(mContext, OvertimeApplicationActivity.class);
                    intent.putExtra("bean", userProjectInfoBean);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("当前暂未参加任何项目");
                }
            }
        });

        ivUserProtrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dispatcher calls openCamera at once when storage and camera permissions are
                // held, or requests them and continues from onRequestPermissionsResult.
                HomePageFragmentPermissionsDispatcher.openCameraWithPermissionCheck(HomePageFragment.this);

            }
        });

        rlPersonLiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Returning false leaves the long press unconsumed, so the view's click listener can still
        // receive the release.
        rlPersonLiable.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (userProjectInfoBean!=null && !TextUtils.isEmpty(userProjectInfoBean.getPrincipal_mobile())){
                    // ACTION_DIAL only opens the dialer with the principal's number filled in and
                    // places no call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userProjectInfoBean.getPrincipal_mobile()));
                    startActivity(intent);
                }
                return false;
            }
        });

        rlGroupName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Same pattern as the principal row, but dials the number from getMobile; nothing
                // happens when the bean or the number is missing.
                if (userProjectInfoBean != null && !TextUtils.isEmpty(userProjectInfoBean.getMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userProjectInfoBean.getMobile()));
                    startActivity(intent);
                }
                return false;
            }
        });

        /**
         * 跳转到个人收成界面
         */
        llHarvest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, WorkExperienceActivity.class));
            }
        });
    }

    private void setUserInfo() {
        UserInfoBean userInfoBean = App.userInfoBean;
        // The image URL is the image_host string resource followed by the stored path; the default
        // portrait shows while loading and on failure.
        Glide.with(this)
                .load(getString(R.string.image_host) + userInfoBean.getPath())
                .error(R.mipmap.login_portrait)
                .placeholder(R.mipmap.login_portrait)
                .into(ivUserProtrait);

        // Role 0 to 4 picks a rank label (intern, junior, skilled, team leader, squad leader)
        // followed by a space and the real name; e.g. role 3 gives the team-leader label then the
        // name. Any other role leaves tvName unchanged.
        if (userInfoBean.getUser_role() == 0) {
            tvName.setText("实习员工 " + userInfoBean.getReal_name());
        } else if (userInfoBean.getUser_role() == 1) {
            tvName.setText("初级工 " + userInfoBean.getReal_name());
        } else if (userInfoBean.getUser_role() == 2) {
            tvName.setText("熟练工 " + userInfoBean.getReal_name());
        } else if (userInfoBean.getUser_role() == 3) {
            tvName.setText("小组长 " + userInfoBean.getReal_name());
        } else if (userInfoBean.getUser_role() == 4) {
            tvName.setText("班组长 " + userInfoBean.getReal_name());
        }

    }

    @Override
    public void onProjectInfo(UserProjectInfoBean userProjectInfoBean) {

        // Stored before the views are filled, so the click handlers always see the newest project
        // delivered.
        this.userProjectInfoBean = userProjectInfoBean;
        tvProjectName.setText(userProjectInfoBean.getItem_name());
        tvPersonLiable.setText("负责人: " + userProjectInfoBean.getPrincipal_name());
        tvGroupName.setText(userProjectInfoBean.getSquad_name());
        tvGroupPersonLiable.setText("班组长: " + userProjectInfoBean.getReal_name());

        /**
         * 规定上工时间
         */
        tvWorkingHours.setText("规定上工时间: " + userProjectInfoBean.getUp_class() + "~" + userProjectInfoBean.getDown_class());
        //如果有打卡记录设置上工时间
        if (!TextUtils.isEmpty(userProjectInfoBean.getClock_in_time())) {
            tvClockTime.setText(userProjectInfoBean.getClock_in_time());
            tvClockAddress.setText(userProjectInfoBean.getClock_in_adders());
        } else {
            // An empty clock-in time shows the "not clocked in" text and also clears the address,
            // so an address from an earlier refresh does not linger.
            tvClockTime.setText("未打卡");
            tvClockAddress.setText("");
        }
        //如果有打卡记录设置下工时间
        if (!TextUtils.isEmpty(userProjectInfoBean.getClock_out_time())) {
            tvClockOutTime.setText(userProjectInfoBean.getClock_out_time());
            tvClockOutAddress.setText(userProjectInfoBean.getClock_out_adders());
        } else {
            tvClockOutTime.setText("未打卡");
            tvClockOutAddress.setText("");
        }

        //根据不同状态 设置打卡按钮文字
        state = 0;
        // state is 0 with no clock-in, 1 after clock-in, and 2 once clock-out is also set; a
        // clock-out without a clock-in stays 0 because the check is nested. Example: in "08:00",
        // out empty gives 1.
        if (!TextUtils.isEmpty(userProjectInfoBean.getClock_in_time())) {
            state = 1;
            if (!TextUtils.isEmpty(userProjectInfoBean.getClock_out_time())) {
                state = 2;
            }
        }

        // State 0 labels the button for clocking in; states 1 and 2 share the clock-out label.
        switch (state) {
            case 0:
                buttonClock.setText("上工打卡");
                break;
            case 1:
            case 2:
                buttonClock.setText("下工打卡");
                break;
        }

        // item_status is compared as a string: "0" shows not started and "2" shows started; any
        // other value leaves tvState as it was.
        if (userProjectInfoBean.getItem_status().equals("0")) {
            tvState.setText("未开工");
        }

        if (userProjectInfoBean.getItem_status().equals("2")) {
            tvState.setText("已开工");
        }
    }

    /**
     * Only written and read inside onProjectInfo.
     */
    private int state;

    @Override
    public void onUserProjectList(UserProjectListBean bean) {
        // The totals arrive as strings and are shown unchanged.
        tvTotalCash.setText(bean.getTotal_cash());
        tvTotalHours.setText(bean.getTotal_hours());
        tvTotalItem.setText(bean.getTotal_item());
        tvTotalCity.setText(bean.getTotal_city());
    }

    @Override
    public void onUserExperience(List<HomePageExperience.DataBean> list) {
        // Needs at least two entries: the elapsed time runs from the first entry's create_time to
        // the last one's, and the message names the last entry's position. Example: three entries
        // whose last has position 2 give "took <difference> to be promoted to skilled worker". A
        // position outside 0 to 4 keeps the view visible with its previous text.
        if (list.size() >= 2) {
            tvTimePromoted.setVisibility(View.VISIBLE);
            String firstTime = list.get(0).getCreate_time();
            HomePageExperience.DataBean dataBean = list.get(list.size() - 1);
            String timeDifference = FormatCurrentData.getTimeDifference(firstTime, dataBean.getCreate_time());
            int position = dataBean.getPosition();
            switch (position) {
                default:
                    break;
                case 0:
                    tvTimePromoted.setText("历时 " + timeDifference + " 晋升成为实习员工");
                    break;
                case 1:
                    tvTimePromoted.setText("历时 " + timeDifference + " 晋升成为初级工");
                    break;
                case 2:
                    tvTimePromoted.setText("历时 " + timeDifference + " 晋升成为熟练工");
                    break;
                case 3:
                    tvTimePromoted.setText("历时 " + timeDifference + " 晋升成为小组长");
                    break;
                case 4:
                    tvTimePromoted.setText("历时 " + timeDifference + " 晋升成为班组长");
                    break;
            }
        } else {
            tvTimePromoted.setVisibility(View.GONE);
        }


        // One row per entry is appended in list order; position 0 is worded as joining, 1 to 4 as
        // promotions, and an unknown position keeps the layout's title.
        for (HomePageExperience.DataBean dataBean : list) {
            View view = View.inflate(mContext, R.layout.view_user_experience, null);
            int position = dataBean.getPosition();
            switch (position) {
                default:
                    break;
                case 0:
                    ((TextView) view.findViewById(R.id.tv_title)).setText("入职成为实习员工");
                    break;
                case 1:
                    ((TextView) view.findViewById(R.id.tv_title)).setText("晋升成为初级工");
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.tv_title)).setText("晋升成为熟练工");
                    break;
                case 3:
                    ((TextView) view.findViewById(R.id.tv_title)).setText("晋升成为小组长");
                    break;
                case 4:
                    ((TextView) view.findViewById(R.id.tv_title)).setText("晋升成为班组长");
                    break;

            }
            ((TextView) view.findViewById(R.id.tv_time)).setText(dataBean.getCreate_time());
            llExperience.addView(view);
        }
    }

    @Override
    public void onEventDataList(List<HomePageEventBean.DataBean> list) {
        // Cleared first so that a repeated delivery replaces the rows instead of stacking them.
        llEventList.removeAllViews();
        for (HomePageEventBean.DataBean dataBean : list) {
            View view = View.inflate(mContext, R.layout.item_event_list, null);
            ((TextView) view.findViewById(R.id.tv_title)).setText(dataBean.getTitle());
            ((TextView) view.findViewById(R.id.tv_content)).setText(dataBean.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(dataBean.getCreate_time());
            llEventList.addView(view);
        }
    }

    @Override
    public void onUserSalaryData(HomePageUserSalaryBean bean) {
        // tvTime receives the salary bean's total hours and tvWages its predicted pay, both as
        // given.
        tvTime.setText(bean.getTotal_hours());
        tvWages.setText(bean.getPredict_money());
    }


    @Override
    public void onToast(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * 修改个人图像成功的回调
     */
    @Override
    public void onUploadImgSuccess(String fileId) {
        // Second half of the portrait change: openCamera starts the upload, the presenter reports
        // the file id here, and changePhoto links it to the user.
        presenter.changePhoto(fileId);
    }


    /**
     * Reached only through the dispatcher once the permissions are held; the album allows one
     * photo with the puzzle menu off. The file provider authority must match the provider declared
     * for this app.
     */
    public void openCamera() {
        //打开相册选择一张图片作为头像
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                //参数说明：包名.fileprovider
                .setFileProviderAuthority("com.tx.labourservices.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        /**
                         * 照片选择结果回调
                         *
                         * @param photos     选择结果
                         * @param isOriginal 是否选中原图
                         */
                        if (!ListUtils.isEmpty(photos)) {
                            // Only the first photo is used, which matches setCount(1).
                            Photo photo = photos.get(0);
                            // The upload starts, and the local file is shown right away without
                            // waiting for it. onUploadImgSuccess then passes the resulting file id to
                            // changePhoto.
                            presenter.uploadIdCrad(photo.path);
                            Glide.with((Context) mContext).load(photo.path).into(ivUserProtrait);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Called by the dispatcher when permission is refused but may still be asked again.
     */
    public void multiDenied() {
        ToastUtil.showToast("拒绝权限将无法使用此功能");

    }

    /**
     * Called by the dispatcher when the system will no longer show the request, so the toast
     * points the user to settings.
     */
    public void onNeverAskAgain() {
        ToastUtil.showToast("此功能需要相应权限,请在设置中打开");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can resume openCamera or report the denial.
        HomePageFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

}
