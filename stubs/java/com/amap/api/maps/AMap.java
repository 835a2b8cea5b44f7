// Stand-in for the AMap SDK's AMap controller: keeps the camera zoom and the my-location
// settings and asks its MapView to redraw; there are no tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private final MapView mapView;
    private float zoom = 10f;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null) {
            zoom = Math.max(3f, Math.min(20f, update.getZoom()));
            mapView.invalidate();
        }
    }

    public float getZoom() {
        return zoom;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mapView.invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
