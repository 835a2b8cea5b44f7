/*
 * Saves a Bitmap as a JPEG in an images folder under the app's private files directory and returns
 * its path. saveBitmap asks fileIsExist to ensure the folder and writes only when that succeeds.
 */
package com.tx.labourservices.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {


    /**
     * 保存图片到应用私有目录
     */
    public static String saveBitmap(String bitname, Bitmap bitmap, Context context) {
        String path;
        Log.d("Save Bitmap", "Ready to save picture");
        //指定我们想要存储文件的地址
        path = context.getFilesDir() + "/" + "images" + "/";
        Log.d("Save Bitmap", "Save Path=" + path);
        //判断指定文件夹的路径是否存在
        if (!fileIsExist(path)) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
        } else {
            //如果指定文件夹创建成功，那么我们则需要进行图片存储操作
            File saveFile = new File(path, bitname + ".jpg");
            // The stream is closed on every path, failed writes included.
            try (FileOutputStream saveImgOut = new FileOutputStream(saveFile)) {
                //采用压缩转档方法
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, saveImgOut);
                //刷新一下流

                saveImgOut.flush();

                Log.d("Save Bitmap", "The picture is save to your phone!");

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is built the same way in every case, so it comes back even when the folder
        // could not be made or nothing was written.
        return path + bitname + ".jpg";
    }

    /**
     * 判断文件夹是否存在，不存在则创建
     */
    static boolean fileIsExist(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders and returns false if creation fails,
            // which makes saveBitmap skip the write.
            return file.mkdirs();
        }
        return true;
    }
}
