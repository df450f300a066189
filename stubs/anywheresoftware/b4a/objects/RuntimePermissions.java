/*
 * Replaces the RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions), written
 * from its callers in this app: it asks for a permission (the answer comes as the module's
 * "activity_permissionresult(permission, result)" event) and gives the app's own external folder.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {
    private static int requestCode = 1;

    /**
     * Raises activity_permissionresult(permission, true) at once when the permission is held;
     * otherwise asks the current activity, whose onRequestPermissionsResult raises the event.
     */
    public void CheckAndRequest(BA ba, String permission) {
        Context c = ba.context;
        if (c.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
            return;
        }
        Activity a = ba.getActivityBA().activity;
        if (a == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
            return;
        }
        a.requestPermissions(new String[] { permission }, requestCode++);
    }

    /** The app's folder on external storage (the internal folder when there is none), with the sub folder made. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        Context c = BA.applicationContext;
        File dir = c.getExternalFilesDir(null);
        if (dir == null)
            dir = c.getFilesDir();
        if (subFolder != null && subFolder.length() > 0)
            dir = new File(dir, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
