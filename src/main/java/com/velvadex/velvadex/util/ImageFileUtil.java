/*
 * Builds the two avatar file paths, starts the system crop screen so it writes its result to the
 * crop path, and reads an image file back as bytes. The camera writes to the temp path and the
 * crop screen to the crop path, and clear removes both. Every path is rebuilt from the app storage
 * dir on each call.
 */
package com.velvadex.velvadex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Files of the avatar flow, all in the images folder of the app storage: the camera photo
 * (avatar.jpg) and the cropped portrait (crop_portrait.jpg).
 */
public class ImageFileUtil {

    /**
     * Where ATPersonnalDataActivity tells the camera to write its photo.
     */
    public static String getTempImagePath() {
        // joinPaths only concatenates, so a storage dir of /x gives /x/images/avatar.jpg.
        return StringUtils.joinPaths(AppUtils.getAppStorageDir(), "/images", "/avatar.jpg");
    }

    public static String getCropImagePath() {
        return StringUtils.joinPaths(AppUtils.getAppStorageDir(), "/images", "/crop_portrait.jpg");
    }

    /**
     * Opens the system crop screen on the image, square, written to getCropImagePath; the result
     * comes back with the given request code.
     */
    public static void cropImage(Activity activity, Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop app read the source uri, which a content uri requires.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // No bitmap comes back in the result intent; the caller reads the file at getCropImagePath
        // instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCropImagePath())));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the whole file into memory in 4096-byte chunks. A missing file throws
     * FileNotFoundException, and the finally block closes the stream on every path.
     */
    public static byte[] readImageBytes(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Deletes both avatar files, so nothing of the signed-out member stays on the device.
     */
    public static void clear() {
        // The result of delete is ignored, so a file that is already gone is not an error.
        new File(getTempImagePath()).delete();
        new File(getCropImagePath()).delete();
    }
}
