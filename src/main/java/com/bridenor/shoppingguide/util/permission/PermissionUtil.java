/*
 * Checks and requests runtime permissions through the support library's compat helpers.
 */
package com.bridenor.shoppingguide.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限
 */
public class PermissionUtil {
    /**
     * Every request sends this code, and the Activity's permission result callback receives the
     * same code.
     */
    private static final int REQUEST_CODE = 10001;

    /**
     * 全部已授予时为true
     */
    public static boolean hasPermissions(Activity activity, String[] permissions) {
        // Returns false at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void request(Activity activity, String[] permissions) {
        // Asks for the whole array at once; the answer arrives later in the Activity and is not
        // returned here.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }
}
