/*
 * Keeps consent and attribution data in one SharedPreferences file reached through a lazily held
 * value: a consent status code, a stored vendor action, optional age and user-status data, and
 * campaign ids plus a click id taken from an opening deep link. Stored integer codes are turned
 * back into objects through VendorStatusLookup.fromCode. The save methods write with commit. The
 * deep-link methods write with apply, skip work for instances in ErrorReporter2.disabled, and pass
 * any caught Throwable to ErrorReporter2.report instead of rethrowing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import java.util.Set;

import org.json.JSONObject;

public final class AttributionStore {
    public static volatile AttributionStore instance;
    public static final Clock2 lock = new Clock2();
    public final LazyHolder preferences;

    /**
     * Every typed read and save in the class goes through this cast of the holder's value; the
     * holder comes from one of the two constructors.
     */
    public SharedPreferences getPreferences() {
        return (SharedPreferences) this.preferences.getValue();
    }

    public ConsentState getStatus() {
        // -100 is the sentinel for no stored status. In that case the result is an
        // UnsetDefaultAction carrying the stored action if the action key exists, or null if it
        // does not; any other code is mapped into a DefinedAction.
        int status = getPreferences().getInt("status", -100);
        if (status == -100) {
            if (getPreferences().contains("action")) {
                return new UnsetDefaultAction(getStoredAction());
            }
            return new UnsetDefaultAction(null);
        }
        VendorStatus.lookup.getClass();
        return new DefinedAction(VendorStatusLookup.fromCode(status));
    }

    public AgateData getAgateData() {
        if (!getPreferences().getBoolean("agate_data_saved", false)) {
            return null;
        }
        // Each field is checked with contains first, because getInt's default of 0 could not tell
        // a missing key from a stored 0. For example, storing only age_lower = 18 gives
        // AgateData(null, 18, null).
        return new AgateData(getPreferences().contains("user_status") ? Integer.valueOf(getPreferences().getInt("user_status", 0)) : null, getPreferences().contains("age_lower") ? Integer.valueOf(getPreferences().getInt("age_lower", 0)) : null, getPreferences().contains("age_upper") ? Integer.valueOf(getPreferences().getInt("age_upper", 0)) : null);
    }

    public VendorStatus getStoredAction() {
        if (!getPreferences().contains("action")) {
            return null;
        }
        // The -1 default is never used, since the key was just confirmed present.
        int code = getPreferences().getInt("action", -1);
        VendorStatus.lookup.getClass();
        return VendorStatusLookup.fromCode(code);
    }

    public void saveAction(VendorStatus vendorStatus) {
        SharedPreferences.Editor editor = getPreferences().edit();
        // A null vendorStatus short-circuits to removing the key. Otherwise its code is written,
        // and putInt returns the editor, not null.
        if (vendorStatus == null || editor.putInt("action", vendorStatus.code) == null) {
            editor.remove("action");
        }
        editor.commit();
    }

    public void saveAgateData(AgateData agateData) {
        SharedPreferences.Editor edit = getPreferences().edit();
        // Setting the flag and removing the key for each null field keeps a value from an earlier
        // save from surviving a later one.
        if (agateData != null) {
            edit.putBoolean("agate_data_saved", true);
            if (agateData.userStatus == null) {
                edit.remove("user_status");
            } else {
                edit.putInt("user_status", agateData.userStatus.intValue());
            }
            if (agateData.ageLower == null) {
                edit.remove("age_lower");
            } else {
                edit.putInt("age_lower", agateData.ageLower.intValue());
            }
            if (agateData.ageUpper == null) {
                edit.remove("age_upper");
            } else {
                edit.putInt("age_upper", agateData.ageUpper.intValue());
            }
        } else {
            // A null argument clears the flag and all three fields, so getAgateData returns null
            // afterwards.
            edit.remove("agate_data_saved");
            edit.remove("user_status");
            edit.remove("age_lower");
            edit.remove("age_upper");
        }
        edit.commit();
    }

    public void saveStatus(ConsentState state) {
        SharedPreferences.Editor edit = getPreferences().edit();
        edit.putInt("status", state.code);
        // getStatus still reads the old stored value here because this edit is not committed yet.
        // So app_cache_wiped is reset to false only when the status actually changes to one that
        // Closeables.areEqual matches with VendorStatus.BLOCKED.
        if (!getStatus().equals(state) && Closeables.areEqual(state, VendorStatus.BLOCKED)) {
            edit.putBoolean("app_cache_wiped", false);
        }
        edit.commit();
    }

    public AttributionStore(Context appContext) {
        this.preferences = new LazyHolder(new ComponentProvider(appContext, (byte) 0));
    }

    /**
     * Does nothing when this instance is disabled or the launching intent has no data URI.
     * Otherwise campaign ids are saved first, then a non-empty fbclid query value is stored as
     * click_id.
     */
    public void captureDeepLink(Activity activity) {
        Set set = ErrorReporter2.disabled;
        if (!set.contains(this)) {
            try {
                Uri data = activity.getIntent().getData();
                if (data != null) {
                    Intent intent = activity.getIntent();
                    saveCampaignIds(intent, data);
                    if (!set.contains(this)) {
                        try {
                            String queryParameter = data.getQueryParameter("fbclid");
                            if (queryParameter != null && queryParameter.length() != 0) {
                                getSafePreferences().edit().putString("click_id", queryParameter).apply();
                            }
                        } catch (Throwable th) {
                            ErrorReporter2.report(this, th);
                        }
                    }
                }
            } catch (Throwable th) {
                ErrorReporter2.report(this, th);
            }
        }
    }

    // Reads the campaign ids from the app link query first, then from the intent extras.
    public void saveCampaignIds(Intent intent, Uri uri) {
        Set set = ErrorReporter2.disabled;
        if (set.contains(this)) {
            return;
        }
        try {
            String str = null;
            if (!set.contains(this)) {
                try {
                    String queryParameter = uri.getQueryParameter("al_applink_data");
                    if (queryParameter != null) {
                        try {
                            str = new JSONObject(queryParameter).getString("campaign_ids");
                        } catch (Exception exception) {
                            Log.d("AppLinkManager", "Fail to parse Applink data from Uri");
                        }
                    }
                } catch (Throwable th) {
                    ErrorReporter2.report(this, th);
                }
            }
            // Intent extras are consulted only when the URI gave no campaign_ids, including when
            // its JSON failed to parse and was only logged.
            if (str == null) {
                String fromExtras = null;
                if (!ErrorReporter2.disabled.contains(this)) {
                    try {
                        BaseBundle bundleExtra = intent.getBundleExtra("al_applink_data");
                        if (bundleExtra != null) {
                            fromExtras = bundleExtra.getString("campaign_ids");
                        }
                    } catch (Throwable th) {
                        ErrorReporter2.report(this, th);
                    }
                }
                str = fromExtras;
            }
            // If neither source had a value, any earlier stored campaign_ids are left in place.
            if (str != null) {
                getSafePreferences().edit().putString("campaign_ids", str).apply();
            }
        } catch (Throwable th) {
            ErrorReporter2.report(this, th);
        }
    }

    public AttributionStore() {
        this.preferences = new LazyHolder(LazyInitializers.PREFERENCES);
    }

    public SharedPreferences getSafePreferences() {
        // Returns null when this instance is disabled or when getting the value throws; the
        // throwable is reported.
        if (ErrorReporter2.disabled.contains(this)) {
            return null;
        }
        try {
            Object value = this.preferences.getValue();
            return (SharedPreferences) value;
        } catch (Throwable th) {
            ErrorReporter2.report(this, th);
            return null;
        }
    }

    public String getStringOrNull(String key) {
        if (ErrorReporter2.disabled.contains(this)) {
            return null;
        }
        try {
            return getSafePreferences().getString(key, null);
        } catch (Throwable th) {
            ErrorReporter2.report(this, th);
            return null;
        }
    }
}
