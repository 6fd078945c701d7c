/*
 * Builds the extra parameters attached to analytics events, matches events against JSON audience
 * rules, and also implements many unrelated callback and config interfaces. addAudienceParams is
 * the main path: it calls addCommonParams to fill the bundle with locale, app and device values,
 * then buildAudienceIds to test each stored rule against that bundle, and then
 * removeReservedParams to delete the common keys again. The rule test works by recursion, with
 * matchesRule handling "and", "or" and "not" and evaluateCondition comparing one bundle value. The
 * static enabled flag and rules array are state shared by these methods. Each static helper first
 * checks ErrorReporter2.crashingClasses and returns a neutral result if this class is listed
 * there.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.zzqp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One final class serves as a shared implementation of many interfaces, and most of the interface
 * methods are no-ops or argument null checks. The static INSTANCE fields are the ready-made
 * objects that callers use.
 */
public final class EventParamsBuilder implements NamedCallback, PreferenceAccessor, RequestHandler, InstanceFactory, zzqp, TypefaceProvider, BidEventListener, SampleStream, SeekableSource, ConfigMapper, ConfigSource, ClientPlugin, SettingsParser {

    /**
     * These singletons are built with the int constructor, so creating them skips the reads done
     * by the no-argument constructor.
     */
    public static final EventParamsBuilder INSTANCE_O;
    public static final EventParamsBuilder INSTANCE_N;
    public static final EventParamsBuilder INSTANCE_B;
    public static final EventParamsBuilder INSTANCE_M;
    public static final EventParamsBuilder INSTANCE_L;
    public static final EventParamsBuilder INSTANCE_K;
    public static final EventParamsBuilder INSTANCE_J;
    public static final EventParamsBuilder INSTANCE_I;
    public static final EventParamsBuilder INSTANCE_H;
    public static final EventParamsBuilder INSTANCE_G;
    public static final EventParamsBuilder INSTANCE_F;
    /**
     * Lists all 13 keys that addCommonParams writes, so removeReservedParams can strip each of
     * them after the audience ids have been computed from them.
     */
    public static final String[] RESERVED_PARAM_KEYS;
    /**
     * This flag gates addAudienceParams. While it is false, the bundle is left untouched.
     */
    public static boolean enabled;
    /**
     * Each element is read as a string holding a JSON object with a numeric "id" and a "rule"
     * string. A null or empty array makes buildAudienceIds return "[]".
     */
    public static JSONArray rules;

    static {
        // INSTANCE_B is created before the key array and the other instances. The order only
        // matters if other static initialization reads it.
        INSTANCE_B = new EventParamsBuilder(0);
        String[] array = new String[13];
        array[0] = "event";
        array[1] = "_locale";
        array[2] = "_appVersion";
        array[3] = "_deviceOS";
        array[4] = "_platform";
        array[5] = "_deviceModel";
        array[6] = "_nativeAppID";
        array[7] = "_nativeAppShortVersion";
        array[8] = "_timezone";
        array[9] = "_carrier";
        array[10] = "_deviceOSTypeName";
        array[11] = "_deviceOSVersion";
        array[12] = "_remainingDiskGB";
        RESERVED_PARAM_KEYS = array;
        INSTANCE_F = new EventParamsBuilder(0);
        INSTANCE_G = new EventParamsBuilder(0);
        INSTANCE_H = new EventParamsBuilder(0);
        INSTANCE_I = new EventParamsBuilder(0);
        INSTANCE_J = new EventParamsBuilder(0);
        INSTANCE_K = new EventParamsBuilder(0);
        INSTANCE_L = new EventParamsBuilder(0);
        INSTANCE_M = new EventParamsBuilder(0);
        INSTANCE_N = new EventParamsBuilder(0);
        INSTANCE_O = new EventParamsBuilder(0);
    }

    /**
     * The two local reads are discarded. They exist only to force the DefaultProviders and
     * SharedSettings classes to initialize.
     */
    public EventParamsBuilder() {
        // Reading both holders makes sure their classes are initialized.
        DefaultProvider provider = DefaultProviders.PRIMARY;
        SharedSettings settings = SharedSettings.DEFAULT;
    }

    /**
     * The int argument is ignored. It only selects a constructor that does none of the work in the
     * no-argument one.
     */
    public EventParamsBuilder(int ignored) {}

    /**
     * Returns the first StartMode entry whose boolean flag, mapped to 1 for true and 0 for false,
     * equals the argument. For example, 1 gives the first entry with flag true. Any value other
     * than 0 or 1 can never match.
     */
    public static StartMode fromFlag(int flag) {
        Object item;
        Iterator<Object> it = StartMode.ENTRIES.iterator();
        do {
            if (!it.hasNext()) {
                item = null;
                break;
            }
            item = it.next();
        } while ((((StartMode) item).flag ? 1 : 0) != flag);

        StartMode mode = (StartMode) item;
        if (mode == null) {
            // DEFERRED is the fallback for an unmatched flag, for example 2 or -1.
            mode = StartMode.DEFERRED;
        }
        return mode;
    }

    /**
     * Writes 13 event parameters into the bundle, overwriting any existing values under the same
     * keys. A null bundle or event name throws inside the try, so it is reported instead of
     * propagating.
     */
    public static final void addCommonParams(Bundle bundle, String eventName) {
        // Once this class is marked as crashing, every guarded method does nothing and returns its
        // neutral value.
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return;
        }
        try {
            // getClass() here acts as a null check. It throws NullPointerException, which the
            // catch below reports.
            bundle.getClass();
            eventName.getClass();
            bundle.putString("event", eventName);
            StringBuilder sb = new StringBuilder();
            // The locale string is language and country joined by '_', with null parts turned into
            // empty strings. For example, en and US give "en_US", and a null locale gives just
            // "_".
            Locale locale = com.facebook.internal.c0.i_3;
            String language = locale != null ? locale.getLanguage() : null;
            StringBuilder append = sb.append(language == null ? "" : language);
            append.append('_');
            Locale countryLocale = com.facebook.internal.c0.i_3;
            String country = countryLocale != null ? countryLocale.getCountry() : null;
            append.append(country == null ? "" : country);
            bundle.putString("_locale", append.toString());

            // The same c0.h value is written as both _appVersion and _nativeAppShortVersion, with
            // null turned into "" in each case.
            String str = com.facebook.internal.c0.h;
            if (str == null) {
                str = "";
            }
            bundle.putString("_appVersion", str);
            bundle.putString("_deviceOS", "ANDROID");
            bundle.putString("_platform", "mobile");

            String str2 = Build.MODEL;
            if (str2 == null) {
                str2 = "";
            }
            bundle.putString("_deviceModel", str2);
            bundle.putString("_nativeAppID", com.facebook.p.b());

            String str3 = com.facebook.internal.c0.h;
            if (str3 == null) {
                str3 = "";
            }
            bundle.putString("_nativeAppShortVersion", str3);
            // Unlike the other strings, timezone, carrier and OS version are written as-is, so
            // they may be null values in the bundle.
            bundle.putString("_timezone", com.facebook.internal.c0.f);
            bundle.putString("_carrier", com.facebook.internal.c0.g);
            bundle.putString("_deviceOSTypeName", "ANDROID");
            bundle.putString("_deviceOSVersion", Build.VERSION.RELEASE);
            bundle.putLong("_remainingDiskGB", com.facebook.internal.c0.d_3);
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
        }
    }

    /**
     * Returns the first key of the object's key iterator, or null when the object has no keys. A
     * null object throws and is reported, which also yields null.
     */
    public static final String firstKey(JSONObject jSONObject) {
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return null;
        }
        try {
            Iterator<String> iterator = jSONObject.keys();
            if (iterator.hasNext()) {
                return iterator.next();
            }
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
            return null;
        }
        return null;
    }

    /**
     * Evaluates a rule tree against the bundle. The top-level key is "and", "or", "not", or a
     * field name. For example,
     * {"and":[{"event":{"eq":"purchase"}},{"not":{"_locale":{"exists":true}}}]} is true only when
     * the event value equals "purchase" and _locale is absent.
     */
    public static final boolean matchesRule(Bundle bundle, String json) {
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return false;
        }
        // A missing rule or bundle never matches, and this check comes before any parsing.
        if (json == null || bundle == null) {
            return false;
        }
        try {
            JSONObject parentObject = new JSONObject(json);
            // An empty object {} has no operator, so it counts as no match.
            String operator = firstKey(parentObject);
            if (operator == null) {
                return false;
            }
            Object parentValue = parentObject.get(operator);
            // The switch compares hash codes first and then confirms with equals. A field name
            // whose hash collides with one of these falls through to the break and is treated as a
            // field condition.
            switch (operator.hashCode()) {
                case 3555: {
                    if (!operator.equals("or")) {
                        break;
                    }
                    // A non-array value under "or" fails the cast and is reported, which counts as
                    // false. An empty array gives false, because no child matched.
                    JSONArray array = (JSONArray) parentValue;
                    if (array == null) {
                        return false;
                    }
                    int length = array.length();
                    for (int i = 0; i < length; i++) {
                        if (matchesRule(bundle, array.get(i).toString())) {
                            return true;
                        }
                    }
                    return false;
                }
                case 96727: {
                    if (!operator.equals("and")) {
                        break;
                    }
                    // For "and", the first failing child stops the loop. An empty array gives
                    // true, because no child failed.
                    JSONArray array2 = (JSONArray) parentValue;
                    if (array2 == null) {
                        return false;
                    }
                    int length = array2.length();
                    for (int i = 0; i < length; i++) {
                        if (!matchesRule(bundle, array2.get(i).toString())) {
                            return false;
                        }
                    }
                    return true;
                }
                case 109267:
                    if (!operator.equals("not")) {
                        break;
                    }
                    // "not" takes a single child object rather than an array, and it negates that
                    // child's result. If the child throws, the child returns false, so "not" then
                    // yields true.
                    return !matchesRule(bundle, parentValue.toString());
                default:
                    break;
            }

            // Any other key is taken as a bundle field name, and its value must be an object such
            // as {"eq":"x"}. A non-object value fails the cast and the method returns false.
            JSONObject jSONObject2 = (JSONObject) parentValue;
            if (jSONObject2 == null) {
                return false;
            }
            return evaluateCondition(operator, jSONObject2, bundle);
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
            return false;
        }
    }

    /**
     * Builds the IronSource ad config. It returns an all-disabled config when the app key is
     * empty, when standalone mediation is enabled, or when LevelPlay and IronSource are both
     * requested. Otherwise it resolves the banner, interstitial and rewarded units for both the
     * pre-bid and post-bid stages.
     */
    public static IronSourceConfigImpl createAdConfig(AdsConfigDto adsConfigDto, AdRequestParams2 adRequestParams2, String str) {
        str.getClass();
        AbstractAdResolver adResolver = new AdResolver(AdContext2.INTERSTITIAL, str);
        AbstractAdResolver rewardedResolver = new RewardedResolver(AdContext2.REWARDED, str);
        AbstractAdResolver bidResolver = new BannerResolver(AdContext2.BANNER, str);
        // Mediation counts as enabled only when the mediation type is STANDALONE and the params
        // report enabled. Either one alone does not disable IronSource.
        boolean mediationEnabled = Intrinsics.areEqual(adRequestParams2.getMediationType(), MediationType.STANDALONE)
                && adRequestParams2.isEnabled();

        String tag = AdNetworkNames.ironSource;
        List networks;
        ArrayList filtered;
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            filtered = new ArrayList<>();
            for (Object entry : (Iterable) networks) {
                if (entry instanceof IronSourceConfigDto) {
                    filtered.add(entry);
                }
            }
        } else {
            filtered = null;
        }
        // A null config or null network list becomes an empty iteration, so config stays null and
        // the app key becomes "".
        Iterator iterator = ((Iterable) (filtered == null ? EmptyListHolder.INSTANCE : filtered)).iterator();
        IronSourceConfigDto config = null;
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Only the first IronSourceConfigDto whose network name matches the ironSource tag is
            // used. Later matching entries are ignored.
            if (LogUtils.matchesLowercase(LogUtils.networkName((ConfigEntry) entry), Locale.ROOT, tag)) {
                config = (IronSourceConfigDto) entry;
                break;
            }
        }
        String str2 = config != null ? config.getAppKey() : null;
        if (str2 == null) {
            str2 = "";
        }

        BannerConfigDto banner = adsConfigDto != null ? adsConfigDto.getBanner() : null;
        BannerPostBidConfig mediatorConfig = banner != null ? banner.getMediatorConfig() : null;
        // Network sets are collected from six places: the banner mediator and post-bid, and the
        // interstitial and rewarded pre-bid and post-bid. Any missing level gives null here.
        Set set = mediatorConfig != null ? mediatorConfig.getNetworks() : null;
        BannerConfigDto banner2 = adsConfigDto != null ? adsConfigDto.getBanner() : null;
        BannerPostBidConfig postBidConfig = banner2 != null ? banner2.getPostBidConfig() : null;
        Set set2 = postBidConfig != null ? postBidConfig.getNetworks() : null;

        InterstitialConfigDto interstitial = adsConfigDto != null ? adsConfigDto.getInterstitial() : null;
        FullScreenPostBidConfig interstitialPrebid = interstitial != null ? interstitial.getPrebid() : null;
        Set set3 = interstitialPrebid != null ? interstitialPrebid.getNetworks() : null;
        InterstitialConfigDto interstitial2 = adsConfigDto != null ? adsConfigDto.getInterstitial() : null;
        FullScreenPostBidConfig interstitialPostbid = interstitial2 != null ? interstitial2.getPostbid() : null;
        Set set4 = interstitialPostbid != null ? interstitialPostbid.getNetworks() : null;
        RewardedConfigDto rewarded = adsConfigDto != null ? adsConfigDto.getRewarded() : null;
        FullScreenPostBidConfig rewardedPrebid = rewarded != null ? rewarded.getPrebid() : null;
        Set set5 = rewardedPrebid != null ? rewardedPrebid.getNetworks() : null;
        Set set6 = null;
        if (adsConfigDto != null) {
            RewardedConfigDto rewarded2 = adsConfigDto.getRewarded();
            if (rewarded2 != null) {
                FullScreenPostBidConfig rewardedPostbid = rewarded2.getPostbid();
                if (rewardedPostbid != null) {
                    set6 = rewardedPostbid.getNetworks();
                }
            }
        }

        // Null sets are dropped, and the remaining sets are flattened into one set. For example,
        // {levelPlay} from the banner and {ironSource} from rewarded together trigger the conflict
        // below.
        Set levelPlayNetworks = Strings.toSet(IterableUtil.flatten(ArrayUtil.filterNotNull(new Set[]{set, set2, set3, set4, set5, set6})));
        // Both names must appear somewhere in the union, not necessarily in the same set.
        boolean networkMatch = NetworkLookup.contains(AdNetworkNames.levelPlay, levelPlayNetworks)
                && NetworkLookup.contains(AdNetworkNames.ironSource, levelPlayNetworks);

        if (networkMatch) {
            Logger2 adNetworkLogger = Logging.adapterLogger;
            Level level = Level.INFO;
            level.getClass();
            if (adNetworkLogger.enabled) {
                adNetworkLogger.logger.log(level, "[IronSourceConfigMapper] IronSource disabled: LevelPlay is requested in the same auction");
            }
        }

        // Each of the six units is replaced by AdUnitConfigs.disabled for the same key, and the
        // enabled flag is false.
        if (str2.length() == 0 || mediationEnabled || networkMatch) {
            return new IronSourceConfigImpl(str, false, str2, AdUnitConfigs.disabled(str), AdUnitConfigs.disabled(str), AdUnitConfigs.disabled(str), AdUnitConfigs.disabled(str), AdUnitConfigs.disabled(str), AdUnitConfigs.disabled(str));
        }

        // The banner resolver is reused for both stages, and the stage is chosen only by the
        // AdCallbacks argument. The same holds for the other two resolvers.
        AdUnitConfig result = bidResolver.buildResult(adsConfigDto, adRequestParams2.getBannerConfig(), AdCallbacks.PRE_BID);
        AdUnitConfig result2 = adResolver.buildResult(adsConfigDto, adRequestParams2.getInterstitialConfig(), AdCallbacks.PRE_BID);
        AdUnitConfig result3 = rewardedResolver.buildResult(adsConfigDto, adRequestParams2.getRewardedConfig(), AdCallbacks.PRE_BID);
        AdUnitConfig result4 = bidResolver.buildResult(adsConfigDto, adRequestParams2.getBannerConfig(), AdCallbacks.POST_BID);
        AdUnitConfig result5 = adResolver.buildResult(adsConfigDto, adRequestParams2.getInterstitialConfig(), AdCallbacks.POST_BID);
        AdUnitConfig result6 = rewardedResolver.buildResult(adsConfigDto, adRequestParams2.getRewardedConfig(), AdCallbacks.POST_BID);
        // The overall config is enabled if at least one of the six unit configs is enabled.
        boolean anyEnabled = result5.enabled || result6.enabled || result4.enabled || result2.enabled || result3.enabled || result.enabled;
        return new IronSourceConfigImpl(str, anyEnabled, str2, result, result2, result3, result4, result5, result6);
    }

    /**
     * The audience parameters are written only when enabled is true and the bundle is non-null. A
     * null event name throws and is reported.
     */
    public static final void addAudienceParams(Bundle bundle, String eventName) {
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return;
        }
        try {
            eventName.getClass();
            if (enabled && bundle != null) {
                // Exceptions in this block are swallowed without a report. Only Throwables that
                // are not Exceptions reach the outer catch.
                try {
                    addCommonParams(bundle, eventName);
                    // The ids must be computed before the reserved keys are removed, because rules
                    // can test those keys.
                    bundle.putString("_audiencePropertyIds", buildAudienceIds(bundle));
                    bundle.putString("cs_maca", "1");
                    // This removes all 13 common keys, including "event". The net change is that
                    // _audiencePropertyIds and cs_maca are added and any earlier values under the
                    // reserved keys are gone.
                    removeReservedParams(bundle);
                } catch (Exception unused) {
                }
            }
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
        }
    }

    public static final void removeReservedParams(Bundle bundle) {
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return;
        }
        try {
            bundle.getClass();
            // Keys that are absent are simply skipped by Bundle.remove, so calling this twice is
            // harmless.
            for (String param : EventParamsBuilder.RESERVED_PARAM_KEYS) {
                bundle.remove(param);
            }
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
        }
    }

    /**
     * Returns a JSON array string of the ids of every rule that matches the bundle. For example,
     * rules with ids 5 and 7 where only 7 matches give "[7]". It returns null after any thrown
     * error.
     */
    public static final String buildAudienceIds(Bundle bundle) {
        if (ErrorReporter2.crashingClasses.contains(EventParamsBuilder.class)) {
            return null;
        }
        try {
            JSONArray jSONArray = EventParamsBuilder.rules;
            // Without rules, the result is the literal "[]", not null.
            if (jSONArray == null || jSONArray.length() == 0) {
                return "[]";
            }

            JSONArray jsonRules = EventParamsBuilder.rules;
            jsonRules.getClass();
            ArrayList arrayList = new ArrayList();
            int length = jsonRules.length();
            int i = 0;
            while (i < length) {
                String jsonString = jsonRules.optString(i);
                if (jsonString != null) {
                    // A malformed rule string throws here. That aborts the whole loop, and the
                    // method returns null rather than skipping the bad entry.
                    JSONObject jSONObject2 = new JSONObject(jsonString);
                    long id = jSONObject2.optLong("id");
                    // optLong returns 0 for a missing or non-numeric id, so such rules are
                    // skipped. Duplicate ids that both match are listed twice.
                    if (id != 0) {
                        String rule = jSONObject2.optString("rule");
                        if (rule != null) {
                            if (matchesRule(bundle, rule)) {
                                arrayList.add(id);
                            }
                        }
                    }
                }
                i++;
            }
            String result = new JSONArray(arrayList).toString();
            result.getClass();
            return result;
        } catch (Throwable th) {
            ErrorReporter2.report(EventParamsBuilder.class, th);
            return null;
        }
    }

    /**
     * Tests a single bundle field against an object holding one operator, such as {"gte":18} or
     * {"in":["a","b"]}. Values are compared as strings, or as doubles for the ordering operators.
     * Any exception, including a failed number parse, yields false.
     */
    public static final boolean evaluateCondition(String field, JSONObject jSONObject2, Bundle bundle) {
        Set set = ErrorReporter2.crashingClasses;
        Class cls = EventParamsBuilder.class;
        boolean crashing = set.contains(cls);
        try {
            if (crashing) {
                return false;
            }
            String operator = firstKey(jSONObject2);
            if (operator == null) {
                return false;
            }
            // The operator's value as a string. For example, 18 gives "18", and an array gives its
            // JSON text.
            String value = jSONObject2.get(operator).toString();
            // expectedValues is set only when the operator value is a JSON array. For a scalar it
            // stays null, and the list operators then return false.
            JSONArray valuesArray = jSONObject2.optJSONArray(operator);
            List<String> expectedValues;
            if (!set.contains(cls) && valuesArray != null) {
                try {
                    expectedValues = new ArrayList<>();
                    int length = valuesArray.length();
                    for (int index = 0; index < length; index++) {
                        expectedValues.add(valuesArray.get(index).toString());
                    }
                } catch (Throwable th) {
                    ErrorReporter2.report(EventParamsBuilder.class, th);
                    expectedValues = null;
                }
            } else {
                expectedValues = null;
            }

            // "exists" is true when key presence equals the parsed boolean. For example,
            // {"exists":false} matches a bundle that lacks the field. Any value other than "true"
            // parses as false.
            if (operator.equals("exists")) {
                return bundle != null && bundle.containsKey(field) == Boolean.parseBoolean(value);
            }

            // The lower-cased key wins; the key as given is the fallback.
            Object dataValue = null;
            // The lookup uses Locale.ROOT so that lowercasing does not depend on the device
            // locale.
            if (bundle != null) {
                String lowerField = field.toLowerCase(Locale.ROOT);
                lowerField.getClass();
                dataValue = bundle.get(lowerField);
            }
            // A field missing under both spellings fails every operator except "exists".
            if (dataValue == null) {
                Object originalValue = bundle != null ? bundle.get(field) : null;
                if (originalValue == null) {
                    return false;
                }
                dataValue = originalValue;
            }
            switch (operator) {
                case "=":
                case "==":
                case "eq":
                    // Equality compares the value's toString() with the rule text. For example, an
                    // int 3 stored in the bundle equals the rule value 3 or "3".
                    return Intrinsics.areEqual(dataValue.toString(), value);
                case "!=":
                case "neq":
                case "ne":
                    return !Intrinsics.areEqual(dataValue.toString(), value);
                case "in":
                case "is_any":
                    if (expectedValues == null) {
                        return false;
                    }
                    return expectedValues.contains(dataValue.toString());
                case "not_in":
                case "is_not_any":
                    if (expectedValues == null) {
                        return false;
                    }
                    return !expectedValues.contains(dataValue.toString());
                case "i_str_eq": {
                    String left = dataValue.toString();
                    Locale root = Locale.ROOT;
                    String leftLower = left.toLowerCase(root);
                    leftLower.getClass();
                    String right = value.toLowerCase(root);
                    right.getClass();
                    return leftLower.equals(right);
                }
                case "i_str_neq": {
                    String leftLower = dataValue.toString().toLowerCase(Locale.ROOT);
                    leftLower.getClass();
                    String rightLower = value.toLowerCase(Locale.ROOT);
                    rightLower.getClass();
                    return !leftLower.equals(rightLower);
                }
                // Case-insensitive membership lowercases both sides with Locale.ROOT. An empty
                // list never matches.
                case "i_str_in":
                case "i_is_any":
                    if (expectedValues == null) {
                        return false;
                    }
                    if (expectedValues.isEmpty()) {
                        return false;
                    }
                    for (String element : expectedValues) {
                        String leftLower = element.toLowerCase(Locale.ROOT);
                        leftLower.getClass();
                        String rightLower = dataValue.toString().toLowerCase(Locale.ROOT);
                        rightLower.getClass();
                        if (leftLower.equals(rightLower)) {
                            return true;
                        }
                    }
                    return false;
                case "i_str_not_in":
                case "i_is_not_any":
                    if (expectedValues == null) {
                        return false;
                    }
                    // An empty exclusion list excludes nothing, so the result is true.
                    if (expectedValues.isEmpty()) {
                        return true;
                    }
                    for (String element : expectedValues) {
                        String leftLower = element.toLowerCase(Locale.ROOT);
                        leftLower.getClass();
                        String rightLower = dataValue.toString().toLowerCase(Locale.ROOT);
                        rightLower.getClass();
                        if (leftLower.equals(rightLower)) {
                            return false;
                        }
                    }
                    return true;
                // Both sides are parsed as doubles. For example, "10" < "9" is false numerically
                // even though it would be true as text. A non-numeric side throws and gives false.
                case "<":
                case "lt":
                    return Double.parseDouble(dataValue.toString()) < Double.parseDouble(value);
                case ">":
                case "gt":
                    return Double.parseDouble(dataValue.toString()) > Double.parseDouble(value);
                case "<=":
                case "lte":
                case "le":
                    return Double.parseDouble(dataValue.toString()) <= Double.parseDouble(value);
                case ">=":
                case "gte":
                case "ge":
                    return Double.parseDouble(dataValue.toString()) >= Double.parseDouble(value);
                // The false flag passed to these helpers makes them case-sensitive, and the i_
                // variants get case-insensitivity by lowercasing both sides first.
                case "contains":
                    return StringUtils.contains(dataValue.toString(), value, false);
                case "not_contains":
                    return !StringUtils.contains(dataValue.toString(), value, false);
                case "i_contains": {
                    String left2 = dataValue.toString();
                    Locale root = Locale.ROOT;
                    String leftLower = left2.toLowerCase(root);
                    leftLower.getClass();
                    String right = value.toLowerCase(root);
                    right.getClass();
                    return StringUtils.contains(leftLower, right, false);
                }
                case "i_not_contains": {
                    String leftLower = dataValue.toString().toLowerCase(Locale.ROOT);
                    leftLower.getClass();
                    String rightLower = value.toLowerCase(Locale.ROOT);
                    rightLower.getClass();
                    return !StringUtils.contains(leftLower, rightLower, false);
                }
                case "starts_with":
                    return StringUtils2.startsWith(dataValue.toString(), value, false);
                case "i_starts_with": {
                    String left3 = dataValue.toString();
                    Locale root = Locale.ROOT;
                    String leftLower = left3.toLowerCase(root);
                    leftLower.getClass();
                    String right = value.toLowerCase(root);
                    right.getClass();
                    return StringUtils2.startsWith(leftLower, right, false);
                }
                case "regex_match": {
                    value.getClass();
                    // The pattern is compiled on every call, and matches() requires the whole
                    // value to match. For example, "ab" matches "a.*" but not "b".
                    Pattern pattern = Pattern.compile(value);
                    pattern.getClass();
                    String left4 = dataValue.toString();
                    left4.getClass();
                    return pattern.matcher(left4).matches();
                }
                // An unknown operator gives false rather than an error.
                default:
                    return false;
            }
        } catch (Throwable th2) {
            ErrorReporter2.report(EventParamsBuilder.class, th2);
            return false;
        }
    }

    /**
     * Always sets the buffer's c field to 4 and returns -4, whatever the format holder and flags
     * are.
     */
    @Override
    public int readData(TaggedHolder2 formatHolder, DecoderInputBuffer buffer, int readFlags) {
        buffer.c = 4;
        return -4;
    }

    @Override
    public boolean isUnsupported(Class objectType) {
        return false;
    }

    /**
     * Always throws, so callers must not reach this path.
     */
    @Override
    public MessageInfo createInstance(Class messageType) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public void onEventStarted(String uid) {
        uid.getClass();
    }

    @Override
    public void onEventEnded(String uid) {
        uid.getClass();
    }

    /**
     * Assumes that defValue is a String or null, because any other type fails the cast. It returns
     * the stored string or that default.
     */
    @Override
    public Object readPreference(String key, Object defValue, SharedPreferences prefs) {
        String default2 = (String) defValue;
        key.getClass();
        prefs.getClass();
        return prefs.getString(key, default2);
    }

    @Override
    public void onPreferenceRead(String key) {
        key.getClass();
    }

    @Override
    public void onPreferenceWritten(String key) {
        key.getClass();
    }

    /**
     * Returns the shared ContextOwner instance on every call.
     */
    @Override
    public Object get() {
        return ContextOwner.INSTANCE;
    }

    /**
     * The value must be a String or null, and the change is only staged on the editor. Committing
     * is left to the caller.
     */
    @Override
    public void writePreference(String key, Object value, SharedPreferences.Editor editor) {
        String stringValue = (String) value;
        key.getClass();
        editor.getClass();
        editor.putString(key, stringValue);
    }

    @Override
    public void onPreferenceRemoved(String key) {
        key.getClass();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onKeyChanged(String key) {
        key.getClass();
    }

    /**
     * Style 0 with weight e or g reuses the built-in default or bold typeface. Any other
     * combination builds a typeface from weight.b, and style 1 selects italic.
     */
    @Override
    public Typeface createTypeface(FontWeight weight, int style) {
        if (style == 0 && Intrinsics.areEqual(weight, FontWeight.e)) {
            return Typeface.DEFAULT;
        }
        if (style == 0 && Intrinsics.areEqual(weight, FontWeight.g)) {
            return Typeface.DEFAULT_BOLD;
        }
        Typeface base = Typeface.DEFAULT;
        int iWeight = weight.b;
        boolean isItalic = style == 1;
        return Typeface.create(base, iWeight, isItalic);
    }

    @Override
    public void onStart() {
        // No action needed
    }

    /**
     * Looks up the Executor registered under ExecutorQualifier and wraps it. A missing entry fails
     * the null check.
     */
    @Override
    public Object handle(ComponentHolder hub) {
        Object keyed = hub.getByKey(new AnnotatedClassKey(ExecutorQualifier.class, Executor.class));
        keyed.getClass();
        return AttributeValue.wrapExecutor((Executor) keyed);
    }

    @Override
    public void maybeThrowError() {
        // No action needed
    }

    @Override
    public void onBidResult(AdContext adContext, AdLoadSuccess uiState, Double valueA, double value, BidInfo bidData, Double valueB) {
        uiState.getClass();
    }

    @Override
    public void onBidCleared(AdLoadSuccess uiState) {
        // No action needed
    }

    /**
     * Falls back to the shared default RateConfig when the config or its rate section is missing.
     * Otherwise each missing field gets its own default: disabled, 1 launch, 10 votes, 3 cooldown
     * days, priority 1, and fixed English texts.
     */
    @Override
    public Object buildRatingConfig(ConfigResponse config) {
        RateConfig fallback = Clock2.defaultRateConfig;

        if ((config != null ? config.getRate() : null) == null) {
            ConfigDefaults.defaultConfig.getClass();
            return fallback;
        }

        RateSettingsDto rateDto = config.getRate();
        if (rateDto == null) {
            ConfigDefaults.defaultConfig.getClass();
            return fallback;
        }

        // A missing enabled value counts as false.
        boolean enabled = FlowBuilderKt.orDefault(false, rateDto.getEnabled());
        Integer minLaunchesValue = rateDto.getMinLaunches();
        int minLaunches = minLaunchesValue != null ? minLaunchesValue.intValue() : 1;
        Integer maxVotesValue = rateDto.getMaxVotes();
        int maxVotes = maxVotesValue != null ? maxVotesValue.intValue() : 10;
        Integer cooldownDaysValue = rateDto.getCooldownDays();
        int cooldownDays = cooldownDaysValue != null ? cooldownDaysValue.intValue() : 3;
        Integer priorityValue = rateDto.getPriority();
        int priority = priorityValue != null ? priorityValue.intValue() : 1;

        String title = rateDto.getTitle();
        if (title == null) {
            title = "Hello";
        }

        String message = rateDto.getMessage();
        if (message == null) {
            message = "Do you like our app?";
        }

        String positiveButton = rateDto.getPositiveButton();
        if (positiveButton == null) {
            positiveButton = "Yes, Rate it!";
        }

        String negativeButton = rateDto.getNegativeButton();
        if (negativeButton == null) {
            negativeButton = "Cancel";
        }

        return new RateConfig(
                enabled,
                minLaunches,
                maxVotes,
                cooldownDays,
                priority,
                title,
                message,
                positiveButton,
                negativeButton
        );
    }

    @Override
    public void onBidRequest(AdContext adContext, AdRequestInfo adRequest, Double valueA, double value, BidInfo bidData, Double valueB) {
        bidData.getClass();
    }

    @Override
    public void onSessionStarted(String sessionId) {
        sessionId.getClass();
    }

    /**
     * Adds an ObservableContent phase to the channel's pipeline just after the anchor phase, and
     * then attaches the block as an interceptor there. The block must be an InterceptFunction.
     */
    @Override
    public void writeContent(ReadContext channel, BlockFunction dataFlow) {
        try {
            InterceptFunction block = (InterceptFunction) dataFlow;
            Phase observablePhase = new Phase("ObservableContent", (byte) 2);
            InterceptorPipeline pipeline = channel.pipeline;

            Phase anchorPhase = ClientPhases.ANCHOR;
            ArrayList phases = pipeline.phases;
            anchorPhase.getClass();

            // Insert the phase after the anchor and after every phase already placed after it.
            if (!pipeline.hasPhase(observablePhase)) {
                int insertIndex = pipeline.findPhaseIndex(anchorPhase);
                // If the anchor is not registered, this throws, and the error is rethrown
                // unchanged by the catch.
                if (insertIndex == -1) {
                    throw new CodedException("Phase " + anchorPhase + " was not registered for this pipeline", (byte) 5);
                }
                int currentIndex = insertIndex + 1;
                int lastIndex = phases.size() - 1;
                if (currentIndex <= lastIndex) {
                    while (true) {
                        // The scan stops at the first element that is not a PhaseBucket. Buckets
                        // tied to other phases are passed over without moving insertIndex.
                        Object element = phases.get(currentIndex);
                        PhaseBucket bucket = element instanceof PhaseBucket ? (PhaseBucket) element : null;
                        if (bucket == null) {
                            break;
                        }
                        PhaseRelation relation = bucket.relation;
                        SourceHolder holder = relation instanceof SourceHolder ? (SourceHolder) relation : null;
                        if (holder != null && holder.source == anchorPhase) {
                            insertIndex = currentIndex;
                        }
                        if (currentIndex == lastIndex) {
                            break;
                        }
                        currentIndex++;
                    }
                }
                // Insertion goes right after the last bucket found that is tied to the anchor, or
                // right after the anchor itself when there is none.
                insertIndex++;
                phases.add(insertIndex, new PhaseBucket(observablePhase, new SourceHolder(anchorPhase)));
            }
            // The interceptor is registered even when the phase already existed, so repeated calls
            // add more interceptors to the same phase.
            pipeline.intercept(observablePhase, new InterceptorAdapter(block, null, (byte) 0));
        } catch (Throwable th) {
            // Checked exceptions are passed through unwrapped, because rethrow throws the original
            // throwable itself.
            throw rethrow(th);
        }
    }

    /**
     * Always returns 0 and ignores the position.
     */
    @Override
    public int skipData(long positionUs) {
        return 0;
    }

    @Override
    public ScopedLogger getLogger() {
        return LoggerRegistry.INSTANCE.getLogger();
    }

    @Override
    public void onTimestamp(AdIdentifier2 adUnitId, long timestamp) {
        adUnitId.getClass();
    }

    @Override
    public void onRequestBody(ActivityStateType flowId, AdRequestInfo requestBody) {
        flowId.getClass();
        requestBody.getClass();
    }

    @Override
    public void onResultReceived(AdLoadSuccess uiState, ShowErrorCode errorCode) {
        // No action needed
    }

    @Override
    public void onFinished() {
        // No action needed
    }

    /**
     * Builds crash-reporting settings from the JSON. A missing "features" object throws
     * JSONException, while the other sections fall back to defaults.
     */
    @Override
    public CrashSettings parseSettings(AdapterRegistry config, JSONObject json) throws JSONException {
        json.optInt("settings_version", 0);
        // Missing values use these defaults: a cache duration of 3600 seconds, 10.0 uploads per
        // minute, a backoff base of 1.2, and a backoff step of 60 seconds.
        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2);
        int backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60);

        SessionSettings sessionSettings;
        // Without a "session" object, an empty object is read instead, so the event limit defaults
        // to 8.
        if (json.has("session")) {
            JSONObject sessionObject = json.getJSONObject("session");
            int maxEvents = sessionObject.optInt("max_custom_exception_events", 8);
            sessionSettings = new SessionSettings((byte) 2, maxEvents);
        } else {
            JSONObject emptyObject = new JSONObject();
            int maxEvents = emptyObject.optInt("max_custom_exception_events", 8);
            sessionSettings = new SessionSettings((byte) 2, maxEvents);
        }

        JSONObject features = json.getJSONObject("features");
        FeatureSettings featureSettings = new FeatureSettings(
                features.optBoolean("collect_reports", true),
                features.optBoolean("collect_anrs", false),
                features.optBoolean("collect_build_ids", false)
        );

        long expiresAt;
        // An explicit expires_at is used as given. Otherwise the expiry is now plus the cache
        // duration in milliseconds. For example, 3600 becomes 3,600,000 ms from now.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            expiresAt = ((long) cacheDuration * 1000L) + System.currentTimeMillis();
        }

        return new CrashSettings(expiresAt, sessionSettings, featureSettings, uploadRate, backoffBase, backoffStep);
    }

    @Override
    public AdCallbacks getConsentStatus() {
        throw null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
