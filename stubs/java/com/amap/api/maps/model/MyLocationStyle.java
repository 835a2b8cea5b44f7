// Stand-in for the AMap SDK's MyLocationStyle: the settings of the "my location" dot, accepted
// and not kept (the stand-in map does not draw the dot).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
