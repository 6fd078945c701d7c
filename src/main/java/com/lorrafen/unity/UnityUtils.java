/*
 * Static entry points called from Unity that give the game access to Android features: advertising
 * and install IDs, Zendesk support screens and tickets, the storage-read permission, system bar
 * heights and colors, and dynamic shortcuts. Every method that touches the UI or the package reads
 * the shared static activity, so Init must run first. Init stores the activity, sets up Zendesk
 * from manifest meta-data and records the starting bar colors. Color changes and Zendesk screens
 * are handed to helper objects, and the color changes are posted to the UI thread.
 */
package com.lorrafen.unity;

import Gf.H_2;
import Gf.q_2;

import X2.r_2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.ShortcutInfoChangeListener;

import com.amazon.device.ads.l_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class UnityUtils {

    /**
     * Set only by Init; until then every method that uses it throws a NullPointerException.
     */
    public static AppCompatActivity activity;
    public static int statusBarColor;
    public static int navigationBarColor;

    public static String GetAdvertisingId() {
        return (String) pa.f_2.d().c().c();
    }

    /**
     * The request list is fetched asynchronously, and the result reaches the listener through the
     * i_2 callback built with it.
     */
    public static void CheckTicketsInZendesk(k_2 listener) {
        Support.INSTANCE.provider().requestProvider().getAllRequests(new i_2(listener, 1));
    }

    public static void CheckTicketsInZendeskFromUnity(final String objectName, final String method) {
        k_2 listener = new k_2();
        listener.a = objectName;
        listener.b = method;
        CheckTicketsInZendesk(listener);
    }

    public static String GetAdjustId() {
        H_2 adjustInfo = pa.f_2.d().g;
        // Calling getClass() dereferences the field, so a null holder fails here rather than
        // inside q_2.
        adjustInfo.getClass();
        return (String) new q_2(adjustInfo).c();
    }

    public static String GetInstallationId() {
        H_2 installInfo = pa.f_2.d().e;
        installInfo.getClass();
        return (String) new q_2(installInfo).c();
    }

    public static void SetAppScreen(final String name) {
        ((X2.q_2) (r_2) X2.q_2.l.a()).d(name);
    }

    public static void RequestSettings() {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:<this app's name>" URI so the settings screen opens on this app's
        // details page.
        i.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(i);
    }

    public static void RequestPermissions() {
        // The request code 101 comes back with the result in the activity's permission callback.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
    }

    public static boolean IsReadPermissionGranted() {
        return G0.j_2.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean ShouldShowPermissionDialog() {
        // Android returns true only when a rationale should be shown, for example after an earlier
        // denial; it returns false before the first request and after a permanent denial.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return true;
        }
        return false;
    }

    public static int GetStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, so the height stays 0
        // and no resource lookup happens.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void SetStatusBarDefaultColor() {
        // Window changes must happen on the UI thread, while Unity calls this from its own thread.
        activity.runOnUiThread(new l_2(3));
    }

    public static void SetStatusBarColor(int[] unityColors) {
        // Same helper type as SetNavBarColor, but the second argument is 0 here instead of 1.
        activity.runOnUiThread(new h_2(unityColors, 0));
    }

    public static int GetNavigationBarHeight() {
        return 0;
    }

    public static void SetNavBarDefaultColor() {
        activity.runOnUiThread(new l_2(5));
    }

    public static void SetNavBarColor(int[] unityColors) {
        activity.runOnUiThread(new h_2(unityColors, 1));
    }

    public static void LogUnityException(Throwable e) {
        oa.a_2.b(e);
    }

    public static String GetLocale() {
        return Locale.getDefault().toString();
    }

    public static void ShowUserTickets(String email) {
        k_2.showRequestListActivity(activity, email);
    }

    public static void ShowHelpCenter(String email) {
        k_2.showHelpCenterActivity(activity, email);
    }

    public static void HideSupportContextMenu() {
        ShortcutManager shortcutManager;
        Context context = activity.getApplicationContext();
        // Both checks test the same API level (25), so removeAllDynamicShortcuts is only reached
        // when the manager was actually fetched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = (ShortcutManager) context.getSystemService(android.content.pm.ShortcutManager.class);
        } else {
            shortcutManager = null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager.removeAllDynamicShortcuts();
        }
        // Lazily resolve the shortcut info saver, falling back to the default implementation
        if (H0.d_2.a == null) {
            try {
                // Loads the implementation by reflection through its static getInstance(Context);
                // any failure is ignored and the default below is used instead.
                H0.d_2.a = (H0.b_2) Class.forName("androidx.sharetarget.ShortcutInfoCompatSaverImpl", false,
                        H0.d_2.class.getClassLoader()).getMethod("getInstance", Context.class)
                        .invoke(null, context);
            } catch (Exception ignored) {
            }
            if (H0.d_2.a == null) {
                H0.d_2.a = new H0.b_2();
            }
        }
        // Dereferences the saver, so it is certain to be non-null before the listeners are
        // collected.
        H0.d_2.a.getClass();
        // Lazily collect the shortcut listeners declared in the manifest
        if (H0.d_2.b == null) {
            // Finds every activity in this package that handles the shortcut-listener action, and
            // builds a listener from the class named in its meta-data.
            ArrayList listeners = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent("androidx.core.content.pm.SHORTCUT_LISTENER");
            intent.setPackage(context.getPackageName());
            for (ResolveInfo info : packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA)) {
                ActivityInfo activityInfo = info.activityInfo;
                // Entries without activity info, meta-data or a class name are skipped, and any
                // class that fails to load or build is dropped without stopping the loop.
                if (activityInfo == null) {
                    continue;
                }
                BaseBundle metaData = activityInfo.metaData;
                if (metaData == null) {
                    continue;
                }
                String className = metaData.getString("androidx.core.content.pm.shortcut_listener_impl");
                if (className == null) {
                    continue;
                }
                try {
                    listeners.add((ShortcutInfoChangeListener) Class.forName(className, false, H0.d_2.class.getClassLoader())
                            .getMethod("getInstance", Context.class).invoke(null, context));
                } catch (Exception ignored) {
                }
            }
            // Assigned only if still unset, so a list stored earlier is kept.
            if (H0.d_2.b == null) {
                H0.d_2.b = listeners;
            }
        }
        // Tells each collected listener that all shortcuts are gone, matching the removal above.
        Iterator iterator = H0.d_2.b.iterator();
        while (iterator.hasNext()) {
            ((ShortcutInfoChangeListener) iterator.next()).onAllShortcutsRemoved();
        }
    }

    public static void Init(AppCompatActivity activity) throws PackageManager.NameNotFoundException {
        // Must be assigned first, because the UI post and the package lookup below both go through
        // the field.
        UnityUtils.activity = activity;
        UnityUtils.activity.runOnUiThread(new l_2(4));
        // Throws NameNotFoundException to the caller if the package cannot be found; if the
        // manifest has no meta-data, the reads below throw a NullPointerException.
        ApplicationInfo applicationInfo = UnityUtils.activity.getPackageManager().getApplicationInfo(UnityUtils.activity.getPackageName(), PackageManager.GET_META_DATA);
        String applicationUrl = (String) applicationInfo.metaData.get("zendesk_url");
        String applicationId = (String) applicationInfo.metaData.get("zendesk_app_id");
        String applicationClientId = (String) applicationInfo.metaData.get("zendesk_oauth_client_id");

        // Support.init uses the Zendesk instance, so Zendesk must be set up and given an identity
        // first.
        Zendesk.INSTANCE.init(UnityUtils.activity.getApplicationContext(), applicationUrl, applicationId, applicationClientId);
        Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
        Support.INSTANCE.init(Zendesk.INSTANCE);

        // Save default navigation and status bar color
        navigationBarColor = UnityUtils.activity.getWindow().getNavigationBarColor();
        statusBarColor = UnityUtils.activity.getWindow().getStatusBarColor();
    }
}
