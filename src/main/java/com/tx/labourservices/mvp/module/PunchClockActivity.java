/*
 * Shows a worker's clock-in and clock-out record for one project and lets them clock in or out at
 * their current position. initData reads the project bean from the Intent, derives state 0, 1 or 2
 * from its in and out times, and picks which button is visible. initView asks the permission
 * dispatcher to run initLocation, which starts a high-accuracy AMap location request; the listener
 * keeps the first good fix in myMapLocation, shows its address and stops the client. A button
 * press sends that fix with type 1 or 2 to the presenter, and onClockSuccess then updates the
 * labels and buttons. The MapView follows the activity's resume, pause and destroy callbacks.
 */
package com.tx.labourservices.mvp.module;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.tx.labourservices.R;
import com.tx.labourservices.base.BaseActivity;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.presenter.PunchClockPresenter;
import com.tx.labourservices.mvp.view.PunchClockView;
import com.yechaoa.yutils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PunchClockActivity extends BaseActivity<PunchClockPresenter> implements PunchClockView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.button_out_clock)
    Button buttonOutClock;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    AMap aMap;
    private MapView mMapView;
    MyLocationStyle myLocationStyle;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Last successful fix. It stays null until the listener sees error code 0, and both click
     * handlers refuse to clock while it is null.
     */
    private AMapLocation myMapLocation;

    /**
     * Formats a fix time as year-month-day plus 24-hour time with seconds, for the labels set in
     * onClockSuccess.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 0用户未打卡
     * 1 用户已打上班卡
     * 2用户已打下班卡
     */
    private int state;
    private UserProjectInfoBean userProjectInfoBean;

    /**
     * Only a non-null location with error code 0 is kept. A failure is only logged and does not
     * stop the client or touch myMapLocation.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    myMapLocation = location;
                    //可在其中解析amapLocation获取相应内容。
                    location.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    location.getLatitude();//获取纬度
                    location.getLongitude();//获取经度
                    location.getAccuracy();//获取精度信息
                    location.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    location.getCountry();//国家信息
                    location.getProvince();//省信息
                    location.getCity();//城市信息
                    location.getDistrict();//城区信息
                    location.getStreet();//街道信息
                    location.getStreetNum();//街道门牌号信息
                    location.getCityCode();//城市编码
                    location.getAdCode();//地区编码
                    location.getAoiName();//获取当前定位点的AOI信息
                    location.getBuildingId();//获取当前室内定位的建筑物Id
                    location.getFloor();//获取当前室内定位的楼层
                    location.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    Date date = new Date(myMapLocation.getTime());
                    df.format(date);

                    tvAddress.setText(location.getAddress());

                    // Stopping after the first good fix means every later clock press sends that
                    // same position, however long the screen stays open.
                    mLocationClient.stopLocation();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };


    @Override
    protected PunchClockPresenter createPresenter() {
        return new PunchClockPresenter(this);
    }


    @Override
    protected void initView() {
        //检查是否获取相应权限
        PunchClockActivityPermissionsDispatcher.initLocationWithPermissionCheck(this);
        // The map is set up whether or not permission is already held; only initLocation waits for
        // the grant.
        initMapView();

    }


    @Override
    protected void initData() {
        // The starting Intent must carry a UserProjectInfoBean under "bean", because the lines
        // below call its getters without a null check.
        userProjectInfoBean = (UserProjectInfoBean) getIntent().getSerializableExtra("bean");

        if (!TextUtils.isEmpty(userProjectInfoBean.getClock_in_time())) {
            tvClockTime.setText("上工打卡:" + userProjectInfoBean.getClock_in_time());
            tvClockAddress.setText(userProjectInfoBean.getClock_in_adders());

        } else {
            tvClockTime.setText("上工打卡: 未打卡");
            tvClockAddress.setText("");
        }

        if (!TextUtils.isEmpty(userProjectInfoBean.getClock_out_time())) {
            tvClockOutTime.setText("下工打卡:" + userProjectInfoBean.getClock_out_time());
            tvClockOutAddress.setText(userProjectInfoBean.getClock_out_adders());

        } else {
            tvClockOutTime.setText("下工打卡: 未打卡");
            tvClockOutAddress.setText("");
        }


        // No clock-in time gives 0, a clock-in time without a clock-out gives 1, and both times
        // give 2. TextUtils.isEmpty treats an empty string the same as null, so "" counts as not
        // clocked.
        state = 0;
        if (TextUtils.isEmpty(userProjectInfoBean.getClock_in_time())) {
            state = 0;
        } else {
            state = TextUtils.isEmpty(userProjectInfoBean.getClock_out_time()) ? 1 : 2;
        }

        // State 0 shows only the clock-in button, state 1 only the clock-out button, and state 2
        // neither, as after a clock-out.
        if (state == 0) {
            buttonClock.setVisibility(View.VISIBLE);
            buttonOutClock.setVisibility(View.GONE);
        }

        if (state == 1) {
            buttonClock.setVisibility(View.GONE);
            buttonOutClock.setVisibility(View.VISIBLE);
        }

        if (state == 2) {
            buttonClock.setVisibility(View.GONE);
            buttonOutClock.setVisibility(View.GONE);
        }

    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_clock;
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Both handlers need a fix first. Without one they show the permission hint and send
        // nothing.
        buttonClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myMapLocation == null) {
                    ToastUtil.showToast("请打开定位权限");
                    return;
                }
                // Type 1 is the clock-in code that onClockSuccess also tests for, sent with the
                // stored fix's latitude, longitude and address.
                presenter.userClock(userProjectInfoBean.getId(), myMapLocation.getLatitude(), myMapLocation.getLongitude(), myMapLocation.getAddress(), 1);
            }
        });

        buttonOutClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myMapLocation == null) {
                    ToastUtil.showToast("请打开定位权限");
                    return;
                }
                // Type 2 is the clock-out code.
                presenter.userClock(userProjectInfoBean.getId(), myMapLocation.getLatitude(), myMapLocation.getLongitude(), myMapLocation.getAddress(), 2);
            }
        });

    }

    /**
     * Updates the screen without reloading the bean. Type 1 switches to the state-1 layout and
     * type 2 to the state-2 layout; any other value changes nothing. The time shown is the stored
     * fix's time formatted by df, not the moment of the button press. It dereferences
     * myMapLocation, which a click handler has already checked before sending a request.
     */
    @Override
    public void onClockSuccess(int clock_type) {

        Date date = new Date(myMapLocation.getTime());
        if (clock_type == 1) {
            tvClockTime.setText("上工打卡:" + df.format(date));
            tvClockAddress.setText(myMapLocation.getAddress());
            buttonClock.setVisibility(View.GONE);
            buttonOutClock.setVisibility(View.VISIBLE);
        }

        if (clock_type == 2) {
            tvClockOutTime.setText("下工打卡:" + df.format(date));
            tvClockOutAddress.setText(myMapLocation.getAddress());
            buttonClock.setVisibility(View.GONE);
            buttonOutClock.setVisibility(View.GONE);
        }
    }

    @Override
    public void onToast(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mMapView is assigned in initMapView. It must already be set here, or this call throws.
        mMapView.onCreate(savedInstanceState);

    }


    /**
     * The binding class attaches this to iv_back through a debouncing listener, so rapid taps
     * finish the activity once.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


    /**
     * aMap is fetched only when null, so a repeat call reuses the same map object. The zoom is
     * applied before the location style is set.
     */
    private void initMapView() {
        mMapView = findViewById(R.id.map);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //设置地图的放大级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        //初始化定位蓝点样式类myLocationStyle.myLocationType可以定义定位蓝点的展现
        myLocationStyle = new MyLocationStyle();
        //每两秒定位一次
        myLocationStyle.interval(2000);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        //false>则不进行定位，也不会触发定位回来，true>可进行定位，且定位结果返回
        aMap.setMyLocationEnabled(true);
        //首次定位后且只定位一次
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);//定位一次，且将视角移动到地图中心点
    }

    /**
     * The privacy show and agree flags are sent to AMap before the client is constructed. If the
     * constructor throws, the exception is only printed and mLocationClient stays null for the
     * lines that follow.
     */
    @SuppressLint("RestrictedApi")
    public void initLocation() {
        AMapLocationClient.updatePrivacyShow(this.getApplicationContext(), true, true);
        AMapLocationClient.updatePrivacyAgree(this.getApplicationContext(), true);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();

        // The sign-in purpose, high-accuracy mode and disabled cache all favour a fresh, precise
        // fix for clocking. setNeedAddress(true) lets getAddress fill the address label and the
        // address sent with the clock request.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setNeedAddress(true);

        //设置是否单次定位。
        mLocationOption.setOnceLocationLatest(true);
        //设置网络请求超时时间
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);

        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    /**
     * 拒绝权限
     */
    public void multiDenied() {
        // The dispatcher calls this after a denial when Android would still show a rationale, so
        // asking again is still possible.
        ToastUtil.showToast("拒绝权限将无法使用此功能");
    }

    /**
     * 用户选择不在提醒
     */
    public void onNeverAskAgain() {

        // The dispatcher calls this after a denial when no rationale would be shown, so the
        // permission can only be granted in system settings.
        ToastUtil.showToast("此功能需要相应权限,请在设置中打开");
    }


    //回调处理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here lets a full grant start initLocation and a denial pick one of the two
        // toasts above.
        PunchClockActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check lets this callback run even if initMapView never assigned the view.
        if (mMapView != null) {
            //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The location client is destroyed before the map. It is still null if permission was
        // never granted or its constructor threw.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

        if (mMapView != null) {
            //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
            mMapView.onDestroy();
        }
    }

}
