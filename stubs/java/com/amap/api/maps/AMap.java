// Stand-in for the AMap SDK's AMap controller: camera and my-location changes only ask its
// MapView to redraw; there are no tiles, and the zoom and my-location settings are not kept.
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView mapView;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            mapView.invalidate();
        }
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mapView.invalidate();
    }
}
