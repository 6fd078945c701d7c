/*
 * Unity-facing app utilities. They wipe the app's user data through the system and recursively
 * delete the app's data directories, keeping their top-level lib folder. They also read the
 * version code and fetch an identifier from IdentificationPlugin by reflection. The async fetch
 * runs on a coordinator thread, which starts a worker, waits up to the given timeout, then sends
 * whatever it has, possibly empty, to a Unity object via UnitySendMessage.
 */
package com.lorrafen.edm;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.lorrafen.identification.unity.IdentificationPlugin;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public final class AppUtils {

    @Keep
    private static final String TAG = "[EDM]";
    @Keep
    private static final boolean IS_LOG = false;
    @Keep
    private static final boolean IS_DELETE = true;

    @Keep
    public static void ClearData() {
        Log.i(TAG, "Native clear app user data.");

        // The boolean from clearApplicationUserData is not checked, so the finish log runs either
        // way.
        ActivityManager manager = (ActivityManager)UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        manager.clearApplicationUserData();

        Log.i(TAG, "Native clear data finished.");
    }

    @Keep
    private static void DeleteApplicationData(@NonNull Context context) {
        List<File> filesToDelete = new ArrayList<File>();
        // The parent of the cache directory is the app's private data directory, so all of its
        // contents are candidates.
        File appCacheDir = context.getCacheDir().getParentFile();
        filesToDelete.add(appCacheDir);

        // The external cache can be null when shared storage is unavailable; then only internal
        // data is cleared.
        File externalCacheDir = context.getExternalCacheDir();

        if(externalCacheDir != null) {
            File externalAppCacheDir = externalCacheDir.getParentFile();
            filesToDelete.add(externalAppCacheDir);
        }

        Iterator<File> iterator = filesToDelete.iterator();

        while(iterator.hasNext()) {
            File subfile = iterator.next();
            if(subfile.exists()) {
                String[] names = subfile.list();
                int count = names.length;

                // Everything except the native libraries folder
                for(int i = 0; i < count; ++i) {
                    String file = names[i];
                    // Only top-level entries named lib are kept; a nested lib folder is deleted
                    // along with its parent.
                    if(!file.equals("lib")) {
                        DeleteFile(new File(subfile, file));
                    }
                }
            }
        }
    }

    @Keep
    private static boolean DeleteFile(File subfile) {
        boolean result = true;

        if(subfile != null) {
            // Children are deleted first because File.delete does not remove a non-empty
            // directory.
            if(subfile.isDirectory()) {
                String[] children = subfile.list();
                int count = children.length;

                for(int i = 0; i < count; ++i) {
                    String child = children[i];
                    boolean success = DeleteFile(new File(subfile, child));
                    // result stays true only while every child call has returned true.
                    if(success && result) {
                        result = true;
                    } else {
                        result = false;
                    }
                }

                subfile.delete();
            } else {
                subfile.delete();
            }
        }

        return result;
    }

    @Deprecated
    @Keep
    public static String GetAdjustId() {
        // The empty string is returned when the reflective call fails or yields null.
        String adjustId = "";

        try {
            Method method = IdentificationPlugin.class.getMethod("GetAdjustId");

            Object id = method.invoke(null);

            if (id != null) {
                adjustId = id.toString();
            }
        } catch (Throwable e) {
            // ignore
        }

        return adjustId;
    }

    @Keep
    public static void GetAdjustIdAsync(String gameObject, String methodName, long timeoutMillis) {
        // Returns at once; the lookup and the Unity callback happen on a new thread.
        new Thread(() -> sendAdjustIdWithTimeout(timeoutMillis, gameObject, methodName)).start();
    }

    // Helper method to perform the IdentificationPlugin.GetAdjustId call
    private static void fetchAdjustId(String[] result) {
        try {
            Method method = IdentificationPlugin.class.getMethod("GetAdjustId");

            Object id = method.invoke(null);

            // A null or empty id leaves the slot at its initial empty string.
            if (id != null && !id.toString().isEmpty()) {
                result[0] = id.toString();
            }
        } catch (Throwable e) {
            String exceptionMessage = e.getClass().getSimpleName() + ": " + e.getMessage();
            Log.w(TAG, "GetAdjustIdAsync error: " + exceptionMessage);
        }
    }

    // Helper method to coordinate fetch with timeout
    private static void sendAdjustIdWithTimeout(long timeoutMillis, String gameObject, String methodName) {
        // Array to hold result
        final String[] adjustId = {""};

        // Worker thread for potentially-slow IdentificationPlugin block
        Thread workerThread = new Thread(() -> fetchAdjustId(adjustId));
        // The worker writes its id into the one-element array that this thread later reads.
        workerThread.start();

        try {
            // Wait for worker thread up to timeout
            workerThread.join(timeoutMillis);
        } catch (InterruptedException e) {
            Log.w(TAG, "GetAdjustIdAsync interrupted");
            // Restores the interrupt flag; the value collected so far is still sent.
            Thread.currentThread().interrupt();
        }

        // Check if worker thread is still alive after timeout
        if (workerThread.isAlive()) {
            // The interrupt only asks the worker to stop; anything it writes after this point is
            // never sent.
            workerThread.interrupt();
            Log.w(TAG, "GetAdjustIdAsync timeout after " + timeoutMillis + "ms");
        }

        // Send result back to Unity
        UnityPlayer.UnitySendMessage(gameObject, methodName, adjustId[0]);
    }

    @Keep
    public static int GetVersionCode()
    {
        int version = 0;
        Context context = UnityPlayer.currentActivity.getApplicationContext();

        try {
            version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup returns -1, distinct from the initial 0.
            Log.e(TAG, e.toString());
            version = -1;
        }

        return version;
    }
}
