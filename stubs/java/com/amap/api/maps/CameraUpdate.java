// Stand-in for the AMap SDK's CameraUpdate: a camera change; the stand-in map keeps none of it.
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
