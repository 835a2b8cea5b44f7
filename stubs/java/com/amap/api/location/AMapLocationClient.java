// Stand-in for the AMap location SDK's AMapLocationClient, built on Android's own services.
// startLocation() posts to the main looper a look at LocationManager.getLastKnownLocation for
// the GPS, then network, then passive provider. A fix gets its address from
// android.location.Geocoder.getFromLocation (address lines joined with " "; country, province =
// admin area, city = locality, district = sub-locality, street = thoroughfare, number =
// sub-thoroughfare, aoi = premises) and is reported with error code 0. Without location
// permission the listener gets error code 12; without a fix yet it gets error code 13 and the
// client keeps listening (LocationManager.requestLocationUpdates on the main looper) so a later
// fix is still reported. Once mode (setOnceLocationLatest / purpose SignIn)
// stops after the first fix; otherwise every update is reported until stopLocation().
// Geocoder answers are per instance under Robolectric, so a test hands one in:
//   Geocoder g = new Geocoder(app); shadowOf(g).setFromLocation(addresses);
//   AMapLocationClient.setGeocoder(g);   // static; setGeocoder(null) afterwards
// then grants ACCESS_FINE_LOCATION, calls shadowOf(locationManager).setLastKnownLocation(
// LocationManager.GPS_PROVIDER, loc) (or simulateLocation(loc) after start), and idles the main
// looper. Without setGeocoder a new Geocoder is made for each fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private static boolean privacyShown;
    private static Geocoder sharedGeocoder;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean listening;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started && location != null) {
                deliverFix(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            locate();
        }
    };

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Geocoder used by every client (for tests); null makes a new one per fix. */
    public static void setGeocoder(Geocoder geocoder) {
        sharedGeocoder = geocoder;
    }

    /** Throws when updatePrivacyShow/updatePrivacyAgree have not recorded the user's consent. */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("privacy policy not shown or not agreed: call updatePrivacyShow and updatePrivacyAgree first");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        main.removeCallbacks(locateTask);
        main.post(locateTask);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(locateTask);
        stopListening();
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private boolean once() {
        return option.isOnceLocation() || option.isOnceLocationLatest();
    }

    private boolean hasPermission() {
        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED
                || context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, pid, uid) == PackageManager.PERMISSION_GRANTED;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnown() {
        LocationManager lm = manager();
        if (lm == null) {
            return null;
        }
        for (String provider : PROVIDERS) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null) {
                    return l;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        if (!hasPermission()) {
            report(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限 (no location permission)"));
            return;
        }
        Location last = lastKnown();
        if (last != null) {
            deliverFix(last);
            if (!started || once()) {
                return;
            }
        } else {
            report(error(AMapLocation.ERROR_CODE_FAILURE_NOLOCATION, "暂无定位结果 (no location fix yet)"));
        }
        startListening();
    }

    private void deliverFix(Location location) {
        AMapLocation result = toAMapLocation(location);
        if (once()) {
            started = false;
            stopListening();
        }
        report(result);
    }

    private void startListening() {
        if (listening || !started) {
            return;
        }
        LocationManager lm = manager();
        if (lm == null) {
            return;
        }
        for (String provider : PROVIDERS) {
            try {
                lm.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                listening = true;
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
    }

    private void stopListening() {
        if (!listening) {
            return;
        }
        listening = false;
        LocationManager lm = manager();
        if (lm != null) {
            try {
                lm.removeUpdates(updates);
            } catch (SecurityException ignored) {
            }
        }
    }

    private void report(AMapLocation location) {
        for (AMapLocationListener l : new ArrayList<>(listeners)) {
            l.onLocationChanged(location);
        }
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation l = new AMapLocation("");
        l.setErrorCode(code);
        l.setErrorInfo(info);
        return l;
    }

    private AMapLocation toAMapLocation(Location location) {
        AMapLocation result = new AMapLocation(location);
        result.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        result.setErrorInfo("success");
        boolean gps = LocationManager.GPS_PROVIDER.equals(location.getProvider());
        result.setLocationType(gps ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK);
        if (gps) {
            result.setGpsAccuracyStatus(location.hasAccuracy() && location.getAccuracy() <= 50f
                    ? AMapLocation.GPS_ACCURACY_GOOD : AMapLocation.GPS_ACCURACY_BAD);
        }
        if (option.isNeedAddress()) {
            fillAddress(result);
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    private void fillAddress(AMapLocation result) {
        try {
            Geocoder geocoder = sharedGeocoder != null ? sharedGeocoder : new Geocoder(context, Locale.getDefault());
            List<Address> list = geocoder.getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (list == null || list.isEmpty()) {
                return;
            }
            Address a = list.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                String line = a.getAddressLine(i);
                if (line != null && line.length() > 0) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(line);
                }
            }
            result.setAddress(sb.toString());
            result.setCountry(a.getCountryName());
            result.setProvince(a.getAdminArea());
            result.setCity(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
            result.setDistrict(a.getSubLocality());
            result.setStreet(a.getThoroughfare());
            result.setNumber(a.getSubThoroughfare());
            result.setAoiName(a.getPremises());
        } catch (Exception ignored) {
            // No geocoder or no network: the fix is still reported, without an address.
        }
    }
}
