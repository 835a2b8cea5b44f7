// Stand-in for the EasyPhotos library's Photo: one picked image. path is a readable local file
// (a copy in the app's cache dir).
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
