// Stand-in for the AMap SDK's CameraUpdate: a camera change; here only a zoom level.
package com.amap.api.maps;

public final class CameraUpdate {
    private final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }
}
