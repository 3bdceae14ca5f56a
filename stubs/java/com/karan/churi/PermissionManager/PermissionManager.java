// Stands in for karanchuri's PermissionManager (com.github.karanchuri:PermissionManager, not served):
// asks at once for every permission the manifest requests and the app does not hold yet (on a device
// only dangerous ones can be missing).
package com.karan.churi.PermissionManager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionManager {
    private static final int REQUEST_CODE = 1212;

    /** Returns true when nothing is left to ask for. */
    public boolean checkAndRequestPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            for (String permission : requested == null ? new String[0] : requested) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!missing.isEmpty()) ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return missing.isEmpty();
    }
}
