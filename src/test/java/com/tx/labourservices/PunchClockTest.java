/*
 * Tests clocking in and out on the punch clock screen, which is opened from the home page's clock
 * button. locateAt grants location permissions, sets a last known GPS location and gives
 * AMapLocationClient a Geocoder with prepared results. clearGeocoder resets that static Geocoder
 * after each test so it does not carry over. One test clocks in and out and checks that home shows
 * both punches; the other checks that no punch is sent without permission or without an address.
 */
package com.tx.labourservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.tx.labourservices.mvp.module.MainActivity;
import com.tx.labourservices.mvp.module.PunchClockActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

/**
 * 上工/下工打卡 (job 9): 从首页的打卡按钮进入, 以当前定位打卡.
 */
public class PunchClockTest extends AppTestBase {

    private static final String ADDRESS = "浙江省杭州市滨江区江南大道1000号";

    @After
    public void clearGeocoder() {
        // setGeocoder is static, so it is reset after every test.
        AMapLocationClient.setGeocoder(null);
    }

    private static PunchClockActivity openFrom(MainActivity main) {
        // The clock button is clicked only after the home page has replaced the default project
        // title, that is, after its project data has loaded.
        waitFor(() -> !text(main, R.id.tv_project_name).equals("当前项目"));
        main.findViewById(R.id.button_clock).performClick();
        return start(PunchClockActivity.class, nextStarted(main));
    }

    /** 授予定位权限, 给出当前定位; 地址为 null 时地理编码查不到地址. */
    private static void locateAt(String line) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, line);
        Geocoder geocoder = new Geocoder(app);
        // For a null line the geocoder returns an empty list, giving a location with no address;
        // the Address built above is then not used.
        shadowOf(geocoder).setFromLocation(line == null ? Collections.emptyList() : Collections.singletonList(address));
        AMapLocationClient.setGeocoder(geocoder);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2084);
        fix.setLongitude(120.2101);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void clockInThenOutAtCurrentLocation() {
        locateAt(ADDRESS);
        loginAs(WORKER);
        // A separate controller for MainActivity lets the test stop it and later restart and
        // resume it, which runs the home page's onResume reload.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        PunchClockActivity clock = openFrom(main);
        // Home is paused and stopped, as it would be while the clock screen covers it.
        home.pause().stop();
        waitFor(() -> text(clock, R.id.tv_address).equals(ADDRESS));
        assertEquals("上工打卡: 未打卡", text(clock, R.id.tv_clock_time));

        clock.findViewById(R.id.button_clock).performClick();
        // The clock-out button turning visible shows that the clock-in reply has been handled.
        waitFor(() -> clock.findViewById(R.id.button_out_clock).getVisibility() == View.VISIBLE);
        assertTrue(text(clock, R.id.tv_clock_time).matches("上工打卡:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(ADDRESS, text(clock, R.id.tv_clock_address));

        clock.findViewById(R.id.button_out_clock).performClick();
        // The label followed by the digit 2 means a date has replaced the placeholder text.
        waitFor(() -> text(clock, R.id.tv_clock_out_time).startsWith("下工打卡:2"));
        assertEquals(ADDRESS, text(clock, R.id.tv_clock_out_address));

        // 回到首页 (onResume 重新取项目信息): 两次打卡的时间与地址
        clock.finish();
        home.restart().resume();
        waitFor(() -> !text(main, R.id.tv_clock_out_time).equals("未打卡"));
        assertTrue(text(main, R.id.tv_clock_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(ADDRESS, text(main, R.id.tv_clock_out_address));
        assertEquals("下工打卡", text(main, R.id.button_clock));
    }

    @Test
    public void withoutLocationFixNothingIsSent() throws Exception {
        MainActivity main = loginAs(WORKER);
        PunchClockActivity clock = openFrom(main);
        clock.findViewById(R.id.button_clock).performClick();
        // No location permission has been granted yet, so the click only shows this toast.
        assertEquals("请打开定位权限", waitToast());
        // 有定位而无地址: 只提示, 不发请求 (没有加载框)
        locateAt(null);
        PunchClockActivity noAddress = openFrom(main);
        Field fix = PunchClockActivity.class.getDeclaredField("myMapLocation");
        fix.setAccessible(true);
        // Waits until the activity has stored a location in myMapLocation, so the click below
        // tests the missing-address case and not the missing-location case.
        waitFor(() -> fix.get(noAddress) != null);
        // Dialogs and toasts are reset so the checks below see only what this click produced; no
        // loading dialog means no request was started.
        ShadowDialog.reset();
        ShadowToast.reset();
        noAddress.findViewById(R.id.button_clock).performClick();
        assertEquals("请打开定位权限", waitToast());
        assertNull(ShadowDialog.getLatestDialog());
        // 服务器没有收到打卡: 重新进入首页仍是未打卡
        MainActivity again = loginAs(WORKER);
        waitFor(() -> !text(again, R.id.tv_project_name).equals("当前项目"));
        assertEquals("未打卡", text(again, R.id.tv_clock_time));
    }
}
