// Stand-in for the EasyPhotos library's Photo: one picked image. path is a readable local file
// (a copy in the app's cache dir); uri is the content Uri the picker returned.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public String type;
    public long size;
    public int width;
    public int height;
    public long time;

    public Photo() {
    }

    public Photo(String name, Uri uri, String path, long time, int width, int height, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.size = size;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo p = (Photo) o;
        return path == null ? p.path == null : path.equals(p.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "Photo{name=" + name + ", path=" + path + ", uri=" + uri + ", size=" + size + "}";
    }
}
