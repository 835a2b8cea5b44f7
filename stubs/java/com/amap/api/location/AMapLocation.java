// Stand-in for the AMap location SDK's AMapLocation: an android.location.Location plus an
// error code (0 = success), error text, the reverse-geocoded address parts and where the fix
// came from. Parts the platform Geocoder does not give (city/ad code, building, floor) are "".
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission granted (stand-in's own code). */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No fix available yet (stand-in's own code). */
    public static final int ERROR_CODE_FAILURE_NOLOCATION = 13;

    public static final int LOCATION_TYPE_NONE = 0;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 2;

    public static final int GPS_ACCURACY_UNKNOWN = -1;
    public static final int GPS_ACCURACY_BAD = 0;
    public static final int GPS_ACCURACY_GOOD = 1;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private int locationType = LOCATION_TYPE_NONE;
    private String address = "";
    private String country = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String streetNum = "";
    private String cityCode = "";
    private String adCode = "";
    private String aoiName = "";
    private String buildingId = "";
    private String floor = "";
    private int gpsAccuracyStatus = GPS_ACCURACY_UNKNOWN;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = nn(address); }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = nn(country); }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = nn(province); }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = nn(city); }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = nn(district); }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = nn(street); }
    public String getStreetNum() { return streetNum; }
    public void setNumber(String streetNum) { this.streetNum = nn(streetNum); }
    /**
     * City code, ad code, building id and floor have no setter in this stub, so their getters
     * always return "". The SDK class has setters for them.
     */
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getAoiName() { return aoiName; }
    public void setAoiName(String aoiName) { this.aoiName = nn(aoiName); }
    public String getBuildingId() { return buildingId; }
    public String getFloor() { return floor; }
    public int getGpsAccuracyStatus() { return gpsAccuracyStatus; }
    public void setGpsAccuracyStatus(int status) { this.gpsAccuracyStatus = status; }

    private static String nn(String s) {
        return s == null ? "" : s;
    }
}
