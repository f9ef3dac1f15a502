package com.zenverex.max.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Runtime permissions by the type number the app reports them under: 1 camera, 2 storage. */
public class PermissionUtil {

    public static boolean hasPermission(Activity activity, int type) {
        String permission = type == 1 ? Manifest.permission.CAMERA : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
