/*
 * Holds the permission sets for camera and gallery and checks that every permission in a set is
 * granted.
 */
package com.symerex.bayininstitution.common.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] GALLERY = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True from Android 6 on, where dangerous permissions are granted at run time.
     */
    public boolean isRuntimePermissionRequired() {
        // Version M is API level 23.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public String[] getCameraPermissions() {
        // The shared array itself is returned, so changing it changes it for every caller.
        return CAMERA;
    }

    public String[] getGalleryPermissions() {
        return GALLERY;
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; with no permissions passed, it returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
