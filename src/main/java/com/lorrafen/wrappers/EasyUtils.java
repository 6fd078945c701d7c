/*
 * Static helpers the Unity side calls for device facts (density, install time, dark mode, locales,
 * target SDK, status bar height), for deeplinks and launch extras, and for app restart, runtime
 * permissions and status bar styling. Most methods reach the platform through a cached Unity
 * activity or its application context. Permission requests share static state: OnCreate registers
 * a result launcher, RequestPermission stores the requested name and launches, and the launcher
 * callback reports against that name. Each result is recorded in shared preferences, so a later
 * request for the same permission is answered false without a prompt, and is posted to Unity as
 * JSON on the dispatcher's main handler.
 */
package com.lorrafen.wrappers;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.core.os.LocaleListCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AnrTask;
import unnamed.UnityMessageDispatcher;
import unnamed.CutoutHelper;
import unnamed.HandlerRunnable;
import unnamed.StringUtil;

@Keep
public class EasyUtils implements IActivityListener {
  public static boolean IsEmojiSafe() {
    return true;
  }
  public static final String _Tag = "[EasyUtils]";

  public static boolean isLogs(){
    return _isLogs;
  }

  /**
   * The delay is computed in long milliseconds, so 5 gives 5000 ms and large second counts cannot
   * overflow int.
   */
  public static void Anr(int seconds) {
    new Handler(Looper.getMainLooper()).postDelayed(new AnrTask((byte) 19), seconds * 1000L);
  }

  /**
   * Gates every debug log in this class and starts false.
   */
  private static boolean _isLogs = false;

  private static Activity _unityActivity;


  /**
   * Caches UnityPlayer.currentActivity on first use, and OnCreate overwrites it with the Unity
   * activity. Later calls return the cached activity even if currentActivity changes.
   */
  private static Activity GetActivity() {
    if (_unityActivity == null) {
      _unityActivity = UnityPlayer.currentActivity;
    }
    return _unityActivity;
  }

  private static Context GetContext() {
    return GetActivity().getApplicationContext();
  }

  /// <summary>
  /// Calculate the device scale
  /// </summary>

  @Keep
  public static float GetDeviceScale() {
    // Density is the dp-to-pixel factor, dpi divided by 160, so a 320 dpi screen gives 2.0.
    return GetActivity().getResources().getDisplayMetrics().density;
  }

  /// <summary>
  /// Get time when app was first installed, in milliseconds
  /// </summary>

  @Keep
  public static long GetInstallDate() {
    Context context = GetContext();
    try {
      // firstInstallTime is in milliseconds since the epoch. A failed package lookup returns -1
      // instead.
      return GetContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
    } catch (PackageManager.NameNotFoundException e) {
      return -1L;
    }
  }

  /**
   * API level 33 is Android 13, the first level with the POST_NOTIFICATIONS runtime permission.
   */
  private static final int TIRAMISU = 33;
  private static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

  /// <summary>
  /// Do we have the dark mode enabled
  /// </summary>
  // uiMode night bits (0x30): 0x20 - dark, 0x10 - light

  @Keep
  public static boolean GetIsDarkMode() {
    // For example, uiMode 0x21 masks to 0x20 and returns true, while 0x11 masks to 0x10 and
    // returns false.
    return (GetContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
  }

  @Keep
  public static String GetPreferredLanguagesObsolete() {
    Resources resources = GetContext().getResources();
    Configuration config = resources.getConfiguration();
    LocaleList locales = config.getLocales();

    // Returns the locales as one comma-separated string of language tags in preference order, such
    // as "en-US,fr-FR".
    return locales.toLanguageTags();
  }

  @Keep
  public static String GetPreferredLanguages() {
    Context context = GetContext();
    Configuration config = context.getResources().getConfiguration();
    LocaleList locales = config.getLocales();
    LocaleListCompat _wrapper = LocaleListCompat.wrap(locales);

    // One map per locale, in preference order, serialized as
    // {"Languages":[{"Code":"en","Country":"US","Script":"","Variant":""}]}. Parts a locale lacks
    // come out as empty strings.
    Object[] languages = new Object[_wrapper.size()];
    for (int i = 0; i < _wrapper.size(); i++) {
      Locale locale = _wrapper.get(i);
      HashMap<String, String> language = new HashMap<String, String>();
      language.put("Code", locale.getLanguage());
      language.put("Country", locale.getCountry());
      language.put("Script", locale.getScript());
      language.put("Variant", locale.getVariant());

      languages[i] = language;
    }
    HashMap<String, Object[]> platformWrapper = new HashMap<String, Object[]>();
    platformWrapper.put("Languages", languages);

    Gson gson = new Gson();
    return gson.toJson(platformWrapper);
  }

  @Keep
  public static String GetLaunchParameters() {
    return IntentExtrasReader.GetExtras();
  }

  @Keep
  public static String GetDeeplink() {
    return DeeplinkActivityListener.GetDeeplink();
  }

  @Keep
  public static void ResetDeeplink() {
    DeeplinkActivityListener.ResetDeeplink();
  }

  @Keep
  public static void RestartApp() {
    // Restart needs an activity to run the final step on its UI thread. Without one, only an error
    // is logged.
    final Activity activity = GetActivity();
    if (activity == null) {
      Log.e(_Tag, "RestartApp: no activity");
      return;
    }
    final Context context = GetContext();
    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launchIntent != null && launchIntent.getComponent() != null) {
      // The restart intent starts the launcher component as the root of a fresh task, clearing the
      // current task.
      final Intent restartIntent = Intent.makeRestartActivityTask(launchIntent.getComponent());
      restartIntent.setPackage(context.getPackageName());
      // Preferences are written out before the process exits, so values saved with apply() are not
      // lost.
      FlushSharedPreferences(context);
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (EasyUtils.isLogs()) Log.d(_Tag, "RestartApp: restarting");
          startActivityLogged(context, restartIntent);
          // The process ends with status 0 right after the start request, so nothing later in this
          // runnable runs.
          Runtime.getRuntime().exit(0);
        }

        private void startActivityLogged(Context context, Intent intent) {
          Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
          if (intent == null) {
            return;
          }
          context.startActivity(intent);
        }
      });
      return;
    }
    Log.e(_Tag, "RestartApp: no launch intent");
  }

  // Commits every shared preferences file before the process is killed
  private static void FlushSharedPreferences(Context context) {
    long startTime = SystemClock.elapsedRealtime();
    // listFiles returns null when the shared_prefs directory is missing or cannot be read.
    File[] files = new File(context.getApplicationInfo().dataDir, "shared_prefs").listFiles();
    if (files == null) {
      Log.i(_Tag, "RestartApp: no shared_prefs to flush");
      return;
    }
    int committed = 0;
    int failed = 0;
    for (File file : files) {
      String fileName = file.getName();
      // Only files with the .xml extension are treated as preference files. Other files are
      // skipped without being counted.
      if (fileName.endsWith(_PrefsExtension)) {
        String prefsName = StringUtil.dropEnd(4, 0, fileName);
        try {
          // commit() writes synchronously and returns whether the write succeeded. A thrown
          // exception is counted as a failure too.
          if (context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().commit()) {
            committed++;
          } else {
            failed++;
            Log.e(_Tag, "RestartApp: flushing " + fileName + " failed");
          }
        } catch (Exception e) {
          failed++;
          Log.e(_Tag, "RestartApp: flushing " + fileName + " threw", e);
        }
      }
    }
    // The summary reads, for example, "committed: 3, failed: 0, 12 ms", with the time taken from
    // elapsedRealtime.
    Log.i(_Tag, StringUtil.builder("RestartApp: shared_prefs flushed, committed: ", committed, ", failed: ", failed, ", ")
      .append(SystemClock.elapsedRealtime() - startTime).append(" ms").toString());
  }

  @Keep
  public static boolean IsPermissionGranted(String permission) {
    return GetContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }

  private static final String _PermissionChannel = "request_permission_channel";
  private static final String _PrefsExtension = ".xml";
  /**
   * Holds the name from the latest RequestPermission call. The launcher callback reports against
   * it, so overlapping requests all report the newest name.
   */
  private static String _requestedPermission;

  /**
   * Records the permission, builds {"permission":name,"result":bool} and posts it to Unity under
   * "EPermissionRequestResult". If the dispatcher has no main handler, the message is dropped.
   */
  private static void SendPermissionRequestResult(String permission, boolean result) {
    if (_isLogs) Log.d(_Tag, permission + " granted: " + result);

    // avoid second same permission request
    SharedPreferences prefs = GetActivity().getSharedPreferences(EasyUtils._Tag, Context.MODE_PRIVATE);
    // Stores true whatever the result. RequestPermission reads this key as a decline, so a grant
    // is also remembered this way.
    prefs.edit().putBoolean(permission, true).apply();

    HashMap<String, Object> message = new HashMap<String, Object>();
    message.put("permission", permission);
    message.put("result", result);

    JSONObject jsonMessage = new JSONObject(message);
    String jsonText = jsonMessage.toString();

    HandlerRunnable action = new HandlerRunnable((byte) 0, "EPermissionRequestResult", jsonText);
    Handler handler = UnityMessageDispatcher.mainHandler;
    if (handler != null) {
      handler.post(action);
    }
  }

  private static void SendPermissionRequestResult(boolean result) {
    SendPermissionRequestResult(_requestedPermission, result);
  }

  /**
   * Registered as the launcher callback in OnCreate. The Boolean is unboxed, so a null result
   * would throw.
   */
  public static void onLauncherResult(Boolean result) {
    SendPermissionRequestResult(result.booleanValue());
  }

  @Keep
  public static void RequestPermission(String permission) {
    // Set before any branch so that every path, including the asynchronous launcher result,
    // reports under this name.
    _requestedPermission = permission;

    // Checks run in order: already granted sends true, then a stored key sends false, then the
    // system prompt is launched.
    if (IsPermissionGranted(permission)) {
      // already granted
      if (_isLogs) Log.d(_Tag, "RequestPermission: already granted");
      SendPermissionRequestResult(true);
      return;
    }

    // avoid second same permission request
    SharedPreferences prefs = GetActivity().getSharedPreferences(EasyUtils._Tag, Context.MODE_PRIVATE);
    // True once any earlier result was sent for this permission, except a result sent for a missing
    // launcher, so the system prompt is shown at most once.
    boolean declinedBefore = prefs.getBoolean(permission, false);
    if (declinedBefore) {
      if (_isLogs) Log.d(_Tag, "RequestPermission: already declined");
      SendPermissionRequestResult(false);
      return;
    }

    // request new permission
    if (launcher != null) {
      if (_isLogs) Log.d(_Tag, "RequestPermission: show request");
      // The answer arrives later through onLauncherResult.
      launcher.launch(permission);
    } else {
      if (_isLogs) Log.d(_Tag, "RequestPermission: no launcher");
      SendPermissionRequestResult(false);
      // Removing the key after the send undoes the true that the send just stored, so a missing
      // launcher does not count as a decline and a later call can still prompt.
      prefs.edit().remove(permission).apply();
    }
  }

  @Keep
  public static boolean IsNotificationPermissionGranted() {
    int androidVersion = Build.VERSION.SDK_INT;
    // Below Android 13, notifications need no runtime permission, so true is returned without any
    // check.
    if (androidVersion < TIRAMISU) {
      if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: android<13 return true");
      return true;
    }

    if (androidVersion >= TIRAMISU) {
      boolean isPostNotificationPermissionEnabled = IsPermissionGranted(POST_NOTIFICATIONS);
      if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: " + isPostNotificationPermissionEnabled);
      return isPostNotificationPermissionEnabled;
    }

    // also currently not reach notification manager
    NotificationManager manager = (NotificationManager) GetActivity().getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: true");
      return true;
    }
    if (_isLogs) Log.d(_Tag, "IsNotificationPermissionGranted: no NotificationManager");
    return false;
  }

  public static int GetStatusBarHeight() {
    int result = 0;
    // getIdentifier returns 0 when the resource is missing, which leaves the result at 0 pixels.
    int resourceId = UnityPlayer.currentActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = UnityPlayer.currentActivity.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  @Keep
  public static int GetTargetSdk() {
    Context context = GetContext();
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    // This is the targetSdkVersion declared by the app, which can differ from the device's API
    // level.
    return applicationInfo.targetSdkVersion;
  }

  /**
   * Set only in OnCreate, and only when the Unity activity is a ComponentActivity. Otherwise it
   * stays null, which RequestPermission handles.
   */
  private static ActivityResultLauncher<String> launcher;

  @Keep
  public static void RequestNotificationPermission() {
    // Takes one of three paths. A device below 33 sends true. Target 33 or above makes a runtime
    // request. A newer device with a lower target, such as device 34 with target 32, takes the
    // channel path.
    int targetSdk = GetTargetSdk();
    int deviceSdk = Build.VERSION.SDK_INT;
    if (_isLogs) Log.d(_Tag, "TargetSdk: " + targetSdk + "DeviceSdk: " + deviceSdk);

    if (deviceSdk < TIRAMISU) {
      if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android<13 return true");
      SendPermissionRequestResult(POST_NOTIFICATIONS, true);
      return;
    }

    if (targetSdk >= TIRAMISU) {
      // build and target SDK 33+
      if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android 13 target sdk");
      EasyUtils.RequestPermission(POST_NOTIFICATIONS);
      return;
    }

    if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: android 12 target sdk");
    NotificationManager manager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
    if (manager != null) {
      // A temporary channel is created and deleted right away
      NotificationChannel channel = new NotificationChannel(
        _PermissionChannel, _PermissionChannel, NotificationManager.IMPORTANCE_DEFAULT);

      // On Android 13 or later, an app targeting 32 or lower gets the system notification prompt
      // when it creates a channel. The channel is deleted straight away, and true is sent without
      // waiting for the user's answer.
      manager.createNotificationChannel(channel);
      manager.deleteNotificationChannel(_PermissionChannel);

      if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: create and delete channel");
      SendPermissionRequestResult(POST_NOTIFICATIONS, true);
      return;
    }
    // When no NotificationManager is available, no result is sent.
    if (_isLogs) Log.d(_Tag, "RequestNotificationPermission: no NotificationManager");
  }

  @Keep
  public static void SetStatusBarStyle(final boolean isDark) {
    // Light status bar appearance is the inverse of isDark. Colour 0 leaves window flag
    // FLAG_LAYOUT_NO_LIMITS untouched.
    SetStatusBarStyle(UnityPlayer.currentActivity, !isDark, 0);
  }

  @Keep
  public static void SetStatusBarStyle(final Activity activity, final boolean light, final int statusBarColor) {
    // Window changes must be made on the UI thread, so the work is posted there.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Window window = activity.getWindow();
        if (window == null) {
          return;
        }
        // On Android 15 and later, only the icon appearance is set. Colour, flags and cutout
        // handling are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
          applyLightStatusBars(window, light);
          return;
        }
        window.setStatusBarColor(statusBarColor);
        // Only a non-zero colour clears FLAG_LAYOUT_NO_LIMITS.
        if (statusBarColor != 0) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        applyLightStatusBars(window, light);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          CutoutHelper.apply(window);
        }
      }
    });
  }

  private static void SetAppearanceLightStatusBars(Window window, boolean statusBarVisible) {
    View view = window.getDecorView();
    // Returns early if the window has no decor view, because the compat controller needs one.
    if (view == null) {
      return;
    }
    // The compat controller picks its implementation by API level: 35 and up, 30 to 34, or older.
    new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(statusBarVisible);
  }

  public static void applyLightStatusBars(Window window, boolean statusBarVisible) {
    // True asks for dark status bar icons suited to a light background.
    SetAppearanceLightStatusBars(window, statusBarVisible);
  }

  @Override
  public void OnCreate(Activity activity, Bundle savedInstanceState) {
    // Only the Unity activity is cached and given a permission launcher. Other activities are
    // ignored.
    if (activity == UnityPlayer.currentActivity) {
      _unityActivity = activity;

      if (activity instanceof ComponentActivity) {
        // Registration happens in OnCreate because a ComponentActivity throws when
        // registerForActivityResult is called after it has started.
        launcher = ((ComponentActivity) activity).registerForActivityResult(new ActivityResultContracts.RequestPermission(),
          EasyUtils::onLauncherResult);
      }
    }
  }

  @Override
  public void OnPause(Activity activity) {
  }

  @Override
  public void OnResume(Activity activity) {
  }

  @Override
  public void OnNewIntent(Activity activity, Intent intent) {
  }
}
