/*
 * Assembles a UMP consent request from the request parameters, the application and an optional
 * activity. buildConsentRequest fills the request step by step: application ID, debug geography
 * overrides, client value, under-age flag, locale, device info, screen size and cutouts, package
 * details, SDK version and consent sync ID. If the application ID is missing from both the
 * parameters and the manifest, a zzg error is thrown before anything else is set. The activity is
 * used only to reach display cutouts and may be null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.internal.consent_sdk.zzaq;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcj;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestFactory {
    public final Application application;
    public final zzaq consentClient;

    public ConsentRequestFactory(Application application, zzaq consentClient) {
        this.application = application;
        this.consentClient = consentClient;
    }

    /**
     * Throws zzg when no application ID can be found. Otherwise it returns a filled request, with
     * an empty cutout list or an unset version code where the platform cannot supply them.
     */
    public final zzcl buildConsentRequest(Activity activity, ConsentRequestParameters requestParameters) throws zzg {
        // When the parameters carry no debug settings, a default set is built from the
        // application, so the test-device check below always has an object to read.
        ConsentDebugSettings debugSettings =
                requestParameters.getConsentDebugSettings() != null
                        ? requestParameters.getConsentDebugSettings()
                        : new ConsentDebugSettings.Builder(application).build();
        zzcl consentRequest = new zzcl();

        String applicationId = requestParameters.zza();
        // An ID given in the parameters takes priority. Only an empty or null one falls back to
        // the manifest meta-data.
        if (TextUtils.isEmpty(applicationId)) {
            applicationId = readApplicationId(application);
            if (TextUtils.isEmpty(applicationId)) {
                throw new zzg(
                        3,
                        "The UMP SDK requires a valid application ID in your"
                                + " AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data"
                                + " tag.\n"
                                + "Example AndroidManifest:\n"
                                + "    <meta-data\n"
                                + "        android:name="
                                + "\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                                + "        android:value="
                                + "\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        consentRequest.a = applicationId;

        List<zzcg> idpOverrides = new ArrayList<>();
        // A test device gets at most one geography override, chosen by debug geography 1 to 4, and
        // then the previewing flag. Any other geography value adds only the previewing flag. For
        // example, geography 2 gives NON_EEA followed by PREVIEWING_DEBUG_MESSAGES.
        if (debugSettings.isTestDevice()) {
            switch (debugSettings.getDebugGeography()) {
                case 1:
                    idpOverrides.add(zzcg.GEO_OVERRIDE_EEA);
                    break;
                case 2:
                    idpOverrides.add(zzcg.GEO_OVERRIDE_NON_EEA);
                    break;
                case 3:
                    idpOverrides.add(zzcg.GEO_OVERRIDE_REGULATED_US_STATE);
                    break;
                case 4:
                    idpOverrides.add(zzcg.GEO_OVERRIDE_OTHER);
                    break;
            }
            idpOverrides.add(zzcg.PREVIEWING_DEBUG_MESSAGES);
        } else {
            // A device that is not a test device sends an empty immutable list, so later code must
            // not add to it.
            idpOverrides = java.util.Collections.emptyList();
        }
        consentRequest.j = idpOverrides;
        consentRequest.f = consentClient.a();
        consentRequest.e = requestParameters.isTagForUnderAgeOfConsent();
        // The locale is sent as a BCP 47 tag, such as en-US.
        consentRequest.d = Locale.getDefault().toLanguageTag();

        zzch sdkInfo = new zzch();
        sdkInfo.b = Build.VERSION.SDK_INT;
        sdkInfo.a = Build.MODEL;
        sdkInfo.c = 2;
        consentRequest.c = sdkInfo;

        // Screen width and height come in dp from the current configuration and are paired with
        // the display density.
        Configuration config = application.getResources().getConfiguration();
        application.getResources().getConfiguration();
        zzcj screenInfo = new zzcj();
        screenInfo.a = config.screenWidthDp;
        screenInfo.b = config.screenHeightDp;
        screenInfo.c = application.getResources().getDisplayMetrics().density;
        // Display cutouts are only available from API 28 and need an attached window
        DisplayCutout displayCutout = null;
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = activity != null ? activity.getWindow() : null;
            View decorView = window != null ? window.getDecorView() : null;
            WindowInsets insets = decorView != null ? decorView.getRootWindowInsets() : null;
            displayCutout = insets != null ? insets.getDisplayCutout() : null;
        }
        // With no cutout, the list is empty rather than null.
        if (displayCutout == null) {
            screenInfo.d = Collections.emptyList();
        } else {
            DisplayCutoutChecks.check(displayCutout);
            ArrayList cutouts = new ArrayList();
            for (Rect d : displayCutout.getBoundingRects()) {
                // Null bounding rects are skipped, so this list can be shorter than
                // getBoundingRects.
                if (d != null) {
                    zzci cutout = new zzci();
                    cutout.b = d.left;
                    cutout.c = d.right;
                    cutout.a = d.top;
                    cutout.d = d.bottom;
                    cutouts.add(cutout);
                }
            }
            screenInfo.d = cutouts;
        }
        consentRequest.g = screenInfo;

        PackageInfo packageInfo;
        // A missing package entry is tolerated, and the version code is then left unset.
        try {
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        zzcf appInfo = new zzcf();
        appInfo.a = application.getPackageName();
        CharSequence label = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
        appInfo.b = label != null ? label.toString() : null;
        if (packageInfo != null) {
            // From API 28 the long version code is used, which also carries the major part. Older
            // devices fall back to the int versionCode.
            appInfo.c = Long.toString(Build.VERSION.SDK_INT >= 28
                    ? packageInfo.getLongVersionCode()
                    : packageInfo.versionCode);
        }
        consentRequest.h = appInfo;

        zzck idpSdkInfo = new zzck();
        idpSdkInfo.a = "4.0.0";
        consentRequest.i = idpSdkInfo;

        consentRequest.b = requestParameters.getConsentSyncId();
        return consentRequest;
    }

    /**
     * Returns the manifest APPLICATION_ID meta-data string, or null when the package info or its
     * meta-data bundle is missing. Flag 128 is PackageManager.GET_META_DATA, and without it
     * metaData would not be filled.
     */
    private static String readApplicationId(Application application) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo =
                    application.getPackageManager().getApplicationInfo(application.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
        return metaData != null ? metaData.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
    }
}
