// Stand-in for the AMap SDK's CameraUpdateFactory: builds zoom CameraUpdates.
package com.amap.api.maps;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate();
    }
}
