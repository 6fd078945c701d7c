/*
 * Writes one analytics parameter into an event builder, or two in the web view case, chosen by the
 * type code fixed at construction. The value field holds the source for that code: a string
 * collection, a consent controller, a banner type, a limited-ad-tracking provider, Android
 * Resources or a Context. fill casts value without checking, so a mismatched code and source fail
 * with ClassCastException. Consent states become text through per-state switch maps, and a state
 * outside a map writes nothing. setAdaptiveType can replace the source at any time and logs the
 * change.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import java.util.Collection;
import java.util.logging.Level;

public final class BannerInfoProvider implements EventParamsProvider {

    /**
     * Selects the branch of fill: codes 0 to 8 each have their own branch, and any other value
     * takes the web view branch.
     */
    public final byte type;
    public Object value;

    public BannerInfoProvider(Object value, byte type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void fill(AnalyticsEventBuilder eventBuilder) {
        byte type = this.type;
        // These act as defaults: a switch case that leaves them untouched writes the default, so
        // the consent branches only reassign when the state maps to a different word.
        String str = "partial";
        String str2 = "rejected";
        String str3 = "unknown";

        switch (type) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                // Joins with commas and no spaces, e.g. ["a", "b"] gives "a,b"; an empty
                // collection writes an empty string.
                for (String str4 : (Collection<String>) value) {
                    if (builder.length() != 0) {
                        builder.append(",");
                    }
                    builder.append(str4);
                }
                eventBuilder.putString(builder.toString(), "ab_groups");
                return;
            }

            case 1: {
                AgapState agapState = (AgapState) ((ConsentStateSource) value).getState();
                // Mapped position 3 keeps the default "partial"; an unmapped position calls the
                // helper and returns without writing the key.
                switch (AgapWhenMappings.$EnumSwitchMapping$0[agapState.ordinal()]) {
                    case 1:
                        str = "unknown";
                        break;
                    case 2:
                        str = "accepted";
                        break;
                    case 3:
                        break;
                    case 4:
                        str = "rejected";
                        break;
                    default:
                        io.bidmachine.g.a();
                        return;
                }
                eventBuilder.putString(str, "consent_agap_state");
                return;
            }

            case 2: {
                AdaptiveBannerType banner = (AdaptiveBannerType) value;
                // A null banner type, as left by the one-argument constructor until
                // setAdaptiveType runs, writes nothing.
                if (banner != null) {
                    AnalyticsEventBuilder builderResult = (AnalyticsEventBuilder) eventBuilder.putValue(banner.value, "banner_type");
                }
                return;
            }

            case 3: {
                ConsentStatus ccpaStatus = (ConsentStatus) ((ConsentSyncController) value).getState();
                // Position 3 keeps the default "rejected"; this consent kind has no partial state.
                switch (CcpaWhenMappings.$EnumSwitchMapping$0[ccpaStatus.ordinal()]) {
                    case 1:
                        str2 = "unknown";
                        break;
                    case 2:
                        str2 = "accepted";
                        break;
                    case 3:
                        break;
                    default:
                        io.bidmachine.g.a();
                        return;
                }
                eventBuilder.putString(str2, "consent_ccpa_state");
                return;
            }

            case 4: {
                EasyConsentState easyConsent = (EasyConsentState) ((EasyConsentController) value).getState();
                switch (EasyWhenMappings.$EnumSwitchMapping$0[easyConsent.ordinal()]) {
                    // Position 2 sets "accepted" and falls through to the shared write; position 1
                    // writes the default "unknown".
                    case 2:
                        str3 = "accepted";
                        // falls through
                    case 1:
                        eventBuilder.putString(str3, "consent_easy_state");
                        break;
                    default:
                        io.bidmachine.g.a();
                        break;
                }
                return;
            }

            case 5: {
                ApprovalStatus gdprStatus = (ApprovalStatus) ((GppConsentController) value).getState();
                // Position 4 keeps the default "partial".
                switch (GdprWhenMappings.$EnumSwitchMapping$0[gdprStatus.ordinal()]) {
                    case 1:
                        str = "unknown";
                        break;
                    case 2:
                        str = "accepted";
                        break;
                    case 3:
                        str = "rejected";
                        break;
                    case 4:
                        break;
                    default:
                        io.bidmachine.g.a();
                        return;
                }
                eventBuilder.putString(str, "consent_gdpr_state");
                return;
            }

            case 6:
                // Written as 1 when enabled and 0 otherwise, not as a boolean.
                eventBuilder.putValue(((LatProvider) value).isLatEnabled() ? 1 : 0, "limit_ad");
                return;

            case 7: {
                OptinState optinStatus = (OptinState) ((ConsentStateSource) value).getState();
                // Position 3 keeps the default "rejected".
                switch (OptinWhenMappings.$EnumSwitchMapping$0[optinStatus.ordinal()]) {
                    case 1:
                        str2 = "unknown";
                        break;
                    case 2:
                        str2 = "accepted";
                        break;
                    case 3:
                        break;
                    default:
                        io.bidmachine.g.a();
                        return;
                }
                eventBuilder.putString(str2, "consent_optin_state");
                return;
            }

            case 8: {
                int i = ((Resources) value).getConfiguration().orientation;
                // Configuration orientation 1 writes "port", 2 writes "land", and any other value
                // writes "undef".
                eventBuilder.putString(i != 1 ? i != 2 ? "undef" : "land" : "port", "orientation");
                return;
            }

            default: {
                // Both keys are always written: a null package info or a null field becomes an
                // empty string, so a missing web view yields two empty values.
                PackageInfo info = WebViewInfo.getPackageInfo((Context) value);
                String versionName = null;
                String packageName;
                if (info != null) {
                    packageName = info.packageName;
                } else {
                    packageName = null;
                }
                String fallback = "";
                eventBuilder.putString(packageName == null ? "" : packageName, "webview_package");
                if (info != null) {
                    versionName = info.versionName;
                }
                eventBuilder.putString(versionName != null ? versionName : fallback, "webview_version");
                return;
            }
        }
    }

    /**
     * Replaces the source read by type code 2; the debug line is built only when the logger is
     * enabled, but the update happens regardless.
     */
    public void setAdaptiveType(AdaptiveBannerType adaptiveType) {
        Logger2 logger = LogSource.bannerLogger;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "[BannerInfoProvider] adaptiveType updated: " + adaptiveType);
        }
        value = adaptiveType;
    }

    /**
     * Leaves value null, so fill for type 2 writes nothing until setAdaptiveType supplies a
     * source.
     */
    public BannerInfoProvider(byte type) {
        this.type = type;
    }
}
