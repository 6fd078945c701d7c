/*
 * Groups unrelated helpers behind one class whose kind byte selects behavior. Static methods build
 * a calendar item style, paired flag maps, process descriptions, view keywords, a validated
 * playable campaign and per-format bid configs. Instance methods act as a level-gated logger, a
 * banner-type and JSON list converter, a wall-clock source and an executor lookup.
 * getCurrentProcess builds on getAppProcesses and makes its own entry when the current pid is
 * absent. The keyword and matching helpers share a crash guard: they return null or false when
 * their key is in ErrorReporter2.crashingObjects, and report any throwable to
 * ErrorReporter2.handleThrowable.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrafen.metrics.metrics.BaseRevenueFirstMetric$converter$1$deserialize$type$1;
import com.google.android.gms.internal.consent_sdk.zzqp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AdUtils implements RequestHandler, zzqp, LoggerSource, ValueConverter, ListConverter, ContextSupplier, TimeSource, StringConverter {
    /**
     * Used by containsAnyMatch as the key that inner-loop failures are reported under, and the key
     * that switches that loop off.
     */
    public static final AdUtils KIND_0 = new AdUtils((byte) 0);
    public static final AdUtils KIND_1 = new AdUtils((byte) 1);
    public static final AdUtils KIND_2 = new AdUtils((byte) 2);
    public static final MultiHandler KIND_16 = new MultiHandler((byte) 16);
    public static final MultiHandler KIND_17 = new MultiHandler((byte) 17);
    public static final MultiHandler KIND_18 = new MultiHandler((byte) 18);
    public static final MultiHandler KIND_19 = new MultiHandler((byte) 19);
    public static final MultiHandler KIND_20 = new MultiHandler((byte) 20);
    public static final MultiHandler KIND_21 = new MultiHandler((byte) 21);
    public static final MultiHandler KIND_22 = new MultiHandler((byte) 22);
    public static final AdUtils KIND_3 = new AdUtils((byte) 3);
    public static final AdUtils KIND_4 = new AdUtils((byte) 4);
    public static final AdUtils KIND_5 = new AdUtils((byte) 5);
    public static final AdUtils KIND_6 = new AdUtils((byte) 6);
    public static final AdUtils KIND_7 = new AdUtils((byte) 7);
    public static final AdUtils KIND_8 = new AdUtils((byte) 8);
    public static final AdUtils KIND_9 = new AdUtils((byte) 9);
    public static final AdUtils KIND_10 = new AdUtils((byte) 10);
    public static final MultiCallback KIND_4_TYPED = new MultiCallback((byte) 4);
    /**
     * Set once at construction; in this class only serialize reads it, where 11 yields banner-type
     * ids and any other value yields JSON.
     */
    public final byte kind;

    public AdUtils(byte kind) {
        this.kind = kind;
    }

    /**
     * Requires a non-zero style resource, reads the calendar-item attributes from it, and returns
     * a new kind-14 instance after checking that each inset is non-negative; a zero id goes to
     * ArgChecks.checkArgument with the message below.
     */
    public static AdUtils createCalendarStyle(Context context, int styleResId) {
        boolean valid = styleResId != 0;
        ArgChecks.checkArgument(valid, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, Styleables.CALENDAR_ITEM);

        // Attribute indices map to the Rect as left 0, top 2, right 1, bottom 3, and each defaults
        // to 0 when the style omits it.
        Rect itemInsets =
                new Rect(
                        typedArray.getDimensionPixelOffset(0, 0),
                        typedArray.getDimensionPixelOffset(2, 0),
                        typedArray.getDimensionPixelOffset(1, 0),
                        typedArray.getDimensionPixelOffset(3, 0));

        AttributeValue.getColorStateList(context, typedArray, 4);
        AttributeValue.getColorStateList(context, typedArray, 9);
        AttributeValue.getColorStateList(context, typedArray, 7);
        typedArray.getDimensionPixelSize(8, 0);
        ShapeAppearanceFactory.builder(
                        context, typedArray.getResourceId(5, 0), typedArray.getResourceId(6, 0), new CornerSizeValue(0.0F))
                .build();
        // Recycled only after the last read, because a recycled TypedArray must not be used again;
        // the inset checks below read the Rect copy, not the array.
        typedArray.recycle();
        AdUtils style = new AdUtils((byte) 14);
        ArgChecks.checkNonNegative(itemInsets.left);
        ArgChecks.checkNonNegative(itemInsets.top);
        ArgChecks.checkNonNegative(itemInsets.right);
        ArgChecks.checkNonNegative(itemInsets.bottom);
        return style;
    }

    /**
     * Maps every element of each iterable to the same flag, keeping insertion order, and
     * duplicates collapse to one key; for example (a, b), (c) and true give {a=true, b=true} and
     * {c=true}.
     */
    public static AnalyticsSelection buildMaps(Iterable iterable, Iterable iterable1, boolean value) {
        // Initial capacity comes from the size estimate, with 10 as the fallback, and is raised to
        // at least 16.
        int size = MapSizing.capacityFor(CollectionUtils.sizeOrDefault(iterable, 10));
        Map validMap = new LinkedHashMap(size < 16 ? 16 : size);
        for (Object obj : iterable)
            validMap.put(obj, value);

        size = MapSizing.capacityFor(CollectionUtils.sizeOrDefault(iterable1, 10));
        Map invalidMap = new LinkedHashMap(size < 16 ? 16 : size);
        for (Object obj : iterable1)
            invalidMap.put(obj, value);

        return new AnalyticsSelection(validMap, invalidMap);
    }

    /**
     * Lists the running processes that share the application's uid and turns each into a
     * ProcessDetails holding its name, pid, importance and a flag telling whether its name equals
     * the application's process name.
     */
    public static ArrayList getAppProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String pckg = context.getApplicationInfo().processName;

        // "activity" is the activity-manager service name; the instanceof test also sends a null
        // or unexpected service down the empty-list path.
        Object service = context.getSystemService("activity");
        ActivityManager activityManager = (service instanceof ActivityManager) ? (ActivityManager) service : null;
        List processes;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses may return null; both that case and a missing service yield
            // an empty result list, not null.
            if (processes == null) processes = EmptyList.INSTANCE;
        } else {
            processes = EmptyList.INSTANCE;
        }

        Collection procList = Strings.toArrayList((Iterable) processes);
        ArrayList filtered = new ArrayList();
        for (Object e : procList) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) e;
            if (it.uid == uid) {
                filtered.add(e);
            }
        }

        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(filtered, 10));
        for (Object e : filtered) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) e;
            ProcessInfoBuilder v = new ProcessInfoBuilder((byte) 3);
            String name = it.processName;
            // A matching process without a name ends the whole call: Failures.missingValue is
            // invoked and null is returned, even if other processes were valid.
            if (name == null) {
                Failures.missingValue("Null processName");
                return null;
            }
            v.payload = name;
            v.pid = it.pid;
            // Each flag bit is set just after its field (1 for pid, 2 for importance, 4 for the
            // main-process flag), so all three bits are set when build runs.
            v.flags = (byte) (v.flags | 1);
            v.importance = it.importance;
            v.flags = (byte) (v.flags | 2);
            // marks the process whose name matches the application's main process
            v.enabled = CompareUtils.areEqual(name, pckg);
            v.flags = (byte) (v.flags | 4);

            result.add(v.build());
        }
        return result;
    }

    /**
     * Collects lowercase keywords describing a view: its class description, tag, content
     * description and the entry part of its resource name, keeping only strings of 1 to 100
     * characters.
     */
    public static final ArrayList getViewKeywords(View view) {
        List parts;
        // Returns null, not an empty list, while this class is marked as crashing, so callers must
        // handle both.
        if (ErrorReporter2.crashingObjects.contains(AdUtils.class)) return null;

        try {
            ArrayList arrayList = new ArrayList();
            arrayList.add(TextUtils2.describeClass(view));
            Object tag = view.getTag();
            if (tag != null) {
                arrayList.add(tag.toString());
            }
            CharSequence contentDescription = view.getContentDescription();
            if (contentDescription != null) {
                arrayList.add(contentDescription.toString());
            }
            // getResourceName throws Resources.NotFoundException for an id with no resource entry;
            // it is caught so the other keywords are still returned.
            try {
                if (view.getId() != View.NO_ID) {
                    String resourceName = view.getResources().getResourceName(view.getId());
                    Pattern compile = Pattern.compile("/");
                    StringUtils.checkLimit(0);
                    Matcher matcher = compile.matcher(resourceName);
                    if (!matcher.find()) {
                        parts = ListUtils.listOfOne(resourceName.toString());
                    } else {
                        // Splits on every slash and keeps the piece after the last one, even if
                        // empty: "app:id/title" gives [app:id, title], and "app:id/" gives
                        // [app:id, ""], whose empty entry the length filter drops. Names with two
                        // or more slashes yield three or more parts and add nothing.
                        ArrayList arrayList2 = new ArrayList(10);
                        int i = 0;
                        do {
                            arrayList2.add(resourceName.subSequence(i, matcher.start()).toString());
                            i = matcher.end();
                        } while (matcher.find());
                        arrayList2.add(resourceName.subSequence(i, resourceName.length()).toString());
                        parts = arrayList2;
                    }
                    // "package:type/entry" -> keep the entry name
                    String[] array = (String[]) ((Collection) parts).toArray(new String[0]);
                    if (array.length == 2) {
                        arrayList.add(array[1]);
                    }
                }
            } catch (Resources.NotFoundException unused) {
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object obj : arrayList) {
                String keyword = (String) obj;
                // Both bounds are inclusive here, and lowering uses the default locale.
                if (keyword.length() > 0 && keyword.length() <= 100) {
                    String lowerCase = keyword.toLowerCase();
                    arrayList3.add(lowerCase);
                }
            }
            return arrayList3;
        } catch (Throwable th) {
            // Any other failure is reported against AdUtils.class and yields null rather than the
            // keywords gathered so far.
            ErrorReporter2.handleThrowable(AdUtils.class, th);
            return null;
        }
    }

    /**
     * Validates a playable campaign and converts it to a result, or reports the first invalid
     * field to ErrorLog and returns null. Checks run in this order: cache prefix, id, app package
     * name, then the click, impression and campaign URLs. Each URL check requires Patterns.WEB_URL
     * to match the whole string.
     */
    public static PlayableCampaignDtoResult createAd(PlayableCampaignDto playableCampaignDto, AdType adType) {
        String cacheUrlPrefix = playableCampaignDto.getCampaignUrl();
        if (cacheUrlPrefix != null) {
            // The prefix is the campaign URL up to and including the last slash that
            // StringUtils.lastIndexOf finds, so a URL ending in /game/index.html gives one ending
            // in /game/. A result of -1 would give an empty prefix, which fails the next check.
            cacheUrlPrefix = cacheUrlPrefix.substring(0, StringUtils.lastIndexOf(cacheUrlPrefix, '/', 0, 6) + 1);
        } else {
            cacheUrlPrefix = null;
        }
        Pattern pattern = Patterns.WEB_URL;
        if (cacheUrlPrefix == null || cacheUrlPrefix.length() == 0 || !pattern.matcher(cacheUrlPrefix).matches()) {
            ErrorLog.report("cacheUrlPrefix is not valid");
            return null;
        }
        String id = playableCampaignDto.getId();
        if (id == null || id.length() == 0) {
            ErrorLog.report("id is not valid");
            return null;
        }
        // A missing version becomes 0 rather than failing validation.
        Integer campaignVersion = (Integer) NumberDefaults.orDefault(playableCampaignDto.getVersion(), 0);
        String appPackageName = playableCampaignDto.getAppPackageName();
        if (appPackageName == null || appPackageName.length() == 0) {
            ErrorLog.report("appPackageName is not valid");
            return null;
        }
        String clickUrl = playableCampaignDto.getClickUrl();
        if (clickUrl == null || clickUrl.length() == 0 || !pattern.matcher(clickUrl).matches()) {
            ErrorLog.report("clickUrl is not valid");
            return null;
        }
        String impressionUrl = playableCampaignDto.getImpressionUrl();
        if (impressionUrl == null || impressionUrl.length() == 0 || !pattern.matcher(impressionUrl).matches()) {
            ErrorLog.report("impressionUrl is not valid");
            return null;
        }
        String campaignUrl = playableCampaignDto.getCampaignUrl();
        if (campaignUrl == null || campaignUrl.length() == 0 || !pattern.matcher(campaignUrl).matches()) {
            ErrorLog.report("campaignUrl is not valid");
            return null;
        }
        ArrayList commonCacheUrls = null;

        PlayableResources resources = playableCampaignDto.getResources();
        List common = resources != null ? resources.getCommonUrls() : null;
        // Each relative common path becomes an absolute URL by prefixing it with cacheUrlPrefix,
        // and a null list is passed to the validator as null. The portrait and landscape lists
        // below follow the same steps.
        if (common != null) {
            Collection transformed = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) common, 10));
            for (Object o : common) {
                String part = (String) o;
                transformed.add(cacheUrlPrefix + part);
            }
            common = (List) transformed;
        }
        Collection validCommon = (Collection) Ranges.validateUrls("commonCacheUrl is not valid: ", common);
        String campaign1 = playableCampaignDto.getCampaignUrl();
        // The campaign URL itself is appended after the validated common URLs to form the common
        // list of the result.
        List commonCacheUrls2 = Strings.plus(validCommon, campaign1);

        PlayableResources resources2 = playableCampaignDto.getResources();
        List portrait = resources2 != null ? resources2.getPortraitUrls() : null;
        if (portrait != null) {
            Collection transformed = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) portrait, 10));
            for (Object o : portrait) {
                String part = (String) o;
                transformed.add(cacheUrlPrefix + part);
            }
            portrait = (List) transformed;
        }
        List portraitCacheUrls = Ranges.validateUrls("portraitCacheUrls is not valid: ", portrait);
        PlayableResources resources3 = playableCampaignDto.getResources();
        List landscape = resources3 != null ? resources3.getLandscapeUrls() : null;
        if (landscape != null) {
            Collection transformed = new ArrayList(CollectionUtils.sizeOrDefault((Iterable) landscape, 10));
            for (Object o : landscape) {
                String part = (String) o;
                transformed.add(cacheUrlPrefix + part);
            }
            commonCacheUrls = (ArrayList) transformed;
        }
        List landscapeCacheUrls = Ranges.validateUrls("landscapeCacheUrls is not valid: ", commonCacheUrls);

        Map params = playableCampaignDto.getTemplateParams();
        Map validParams;
        if (params != null) {
            validParams = new LinkedHashMap();
            // only primitive-like template values are kept
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object value = entry.getValue();
                // A null value, or a nested map or list, fails every instanceof test and is
                // dropped along with its key.
                if (value instanceof Number || value instanceof String || value instanceof Boolean) {
                    validParams.put(entry.getKey(), entry.getValue());
                }
            }
        } else validParams = EmptyMaps.INSTANCE;

        // In this constructor's argument order, landscape URLs come before portrait URLs.
        return new PlayableCampaignDtoResult(
                id,
                campaignVersion,
                appPackageName,
                clickUrl,
                impressionUrl,
                adType,
                campaignUrl,
                validParams,
                commonCacheUrls2,
                landscapeCacheUrls,
                portraitCacheUrls);
    }

    /**
     * Builds pre-bid and post-bid configs for the banner, interstitial and rewarded formats, all
     * tagged with the same impression id and drawn from one AdsConfigDto and the per-format
     * settings in adRequestParams.
     */
    public static BidConfigs runBidding(AdsConfigDto config, AdRequestParams adRequestParams, String impressionId) {
        BannerBidProvider banner = new BannerBidProvider(AdContext.BANNER, impressionId);
        InterstitialBidProvider interstitial = new InterstitialBidProvider(AdContext.INTERSTITIAL, impressionId);
        RewardedBidProvider rewarded = new RewardedBidProvider(AdContext.REWARDED, impressionId);

        Enablable bannerConfig = adRequestParams.getBannerConfig();
        AdCallbacks preBid = AdCallbacks.PRE_BID;

        GoogleAdManagerBidConfigImpl bannerPre = banner.buildBidConfig(config, bannerConfig, preBid);

        GoogleAdManagerBidConfigImpl interstitialPre = interstitial.buildBidConfig(config, adRequestParams.getInterstitialConfig(), preBid);

        GoogleAdManagerBidConfigImpl rewardedPre = rewarded.buildBidConfig(config, adRequestParams.getRewardedConfig(), preBid);

        Enablable bannerConfigPost = adRequestParams.getBannerConfig();
        AdCallbacks postBid = AdCallbacks.POST_BID;

        GoogleAdManagerBidConfigImpl bannerPost = banner.buildBidConfig(config, bannerConfigPost, postBid);

        GoogleAdManagerBidConfigImpl interstitialPost = interstitial.buildBidConfig(config, adRequestParams.getInterstitialConfig(), postBid);

        GoogleAdManagerBidConfigImpl rewardedPost = rewarded.buildBidConfig(config, adRequestParams.getRewardedConfig(), postBid);

        // True if any one of the six configs is enabled: only rewardedPost enabled still gives
        // true, and all six disabled gives false.
        boolean isAnyEnabled =
                bannerPost.enabled
                        || interstitialPost.enabled
                        || rewardedPost.enabled
                        || bannerPre.enabled
                        || interstitialPre.enabled
                        || rewardedPre.enabled;
        return new BidConfigs(
                impressionId,
                isAnyEnabled,
                bannerPre,
                interstitialPre,
                rewardedPre,
                bannerPost,
                interstitialPost,
                rewardedPost);
    }

    /**
     * Returns true as soon as some string in the first list contains some string in the second, so
     * [buy now] and [buy] give true, and empty lists give false. Both lists must hold Strings.
     */
    public static final boolean containsAnyMatch(ArrayList arrayList, ArrayList arrayList2) {
        if (ErrorReporter2.crashingObjects.contains(AdUtils.class)) {
            return false;
        }
        try {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                AdUtils target = KIND_0;
                // skipped while this target is marked as crashing
                if (ErrorReporter2.crashingObjects.contains(target)) {
                    continue;
                }
                try {
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        if (StringUtils.contains(str, (String) it2.next(), false)) return true;
                    }
                } catch (Throwable th) {
                    // A failure while scanning one item is reported against KIND_0, and the outer
                    // loop moves on to the next item; if KIND_0 is marked crashing, every item is
                    // skipped and the result is false.
                    ErrorReporter2.handleThrowable(target, th);
                }
            }
        } catch (Throwable th2) {
            // Failures outside the per-item scan, such as a non-String element in the first list,
            // are reported against AdUtils.class and give false.
            ErrorReporter2.handleThrowable(AdUtils.class, th2);
        }
        return false;
    }

    @Override
    public ErrorLogger getLogger(String str) {
        return SilentErrorLogger.INSTANCE;
    }

    /**
     * Levels 4 and above (Android INFO, WARN, ERROR, ASSERT) always pass, while lower levels pass
     * only if the system enables them for the fixed tag. So logDebug and logVerbose depend on that
     * setting, and logWarning always logs.
     */
    public boolean isLoggable(int i) {
        return 4 <= i || Log.isLoggable("FirebaseCrashlytics", i);
    }

    @Override
    public Object deserialize(String deserialize) {
        // Reverses serialize for kind 11: the string is parsed as an integer and the first
        // BannerType with that id is returned. Text that is not a number, or a number that no type
        // uses, gives BannerType.UNKNOWN.
        Integer serialized = StringUtils2.toIntOrNull(deserialize);
        for (BannerType bannerType : BannerType.values()) {
            int id = bannerType.id;
            if (serialized != null && id == serialized.intValue()) return bannerType;
        }
        return BannerType.UNKNOWN;
    }

    @Override
    public ExecutionContext executionContext() {
        return NoOpInstance.INSTANCE;
    }

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    /**
     * Finds this process's entry among the uid's processes by pid. If none matches, it builds one
     * from the platform's own process name, with importance 0 and the main-process flag false.
     */
    public ProcessDetails getCurrentProcess(Context context) {
        int myPid = android.os.Process.myPid();
        ArrayList runs = getAppProcesses(context);
        ProcessDetails ourProcess = null;
        Iterator it = runs.iterator();
        while (it.hasNext()) {
            ProcessDetails proc = (ProcessDetails) it.next();
            // Assumes every entry is an AutoProcessDetails, the type whose pid field is read.
            int i = ((AutoProcessDetails) proc).pid;
            if (i == myPid) {
                ourProcess = proc;
                break;
            }
        }
        if (ourProcess == null) {
            String processName;
            int androidVer = Build.VERSION.SDK_INT;
            // Above API 33 the name comes from Process.myProcessName; from 28 to 33 it comes from
            // Application.getProcessName, with null turned into an empty string; below 28 it stays
            // empty.
            if (androidVer > 33) {
                processName = android.os.Process.myProcessName();
            } else if (androidVer >= 28) {
                processName = Application.getProcessName();
                if (processName == null) processName = "";
            } else processName = "";
            ProcessInfoBuilder v = new ProcessInfoBuilder((byte) 3);
            v.payload = processName;
            v.pid = myPid;
            v.flags = (byte) (v.flags | 1);
            v.importance = 0;
            v.enabled = false;
            byte b = v.flags;
            // Sets bits 2 and 4 together so that all three field bits are set, matching the
            // entries getAppProcesses builds.
            v.flags = (byte) ((byte) (b | 2) | 4);
            return v.build();
        }
        return ourProcess;
    }

    /**
     * Gathers lowercase text from a view tree: a TextView contributes its own text if it has 1 to
     * 99 characters, an EditText contributes nothing, and any other view contributes the keywords
     * of each child in child order.
     */
    public ArrayList getTextKeywords(View view) {
        if (ErrorReporter2.crashingObjects.contains(this)) {
            return null;
        }
        try {
            ArrayList arrayList = new ArrayList();
            // Checked before TextView because EditText is a TextView subclass; without this check,
            // the EditText's text would be collected.
            if (view instanceof EditText) {
                return arrayList;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                // The upper bound is exclusive here, unlike the 100-character limit in
                // getViewKeywords; text outside the range falls through and returns the empty
                // list.
                if (text.length() > 0 && text.length() < 100) {
                    String lowerCase = text.toLowerCase();
                    arrayList.add(lowerCase);
                    return arrayList;
                }
            } else {
                ArrayList arrayList2 = TextUtils2.getChildViews(view);
                for (Object obj : arrayList2) {
                    View childView = (View) obj;
                    arrayList.addAll(getTextKeywords(childView));
                }
            }
            return arrayList;
        } catch (Throwable th) {
            // A failure anywhere below, including a child call that returned null, is reported
            // against this instance and yields null.
            ErrorReporter2.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public Object handle(ComponentHolder contextHolder) {
        AnnotatedClassKey contract =
                new AnnotatedClassKey(ExecutorQualifier.class, Executor.class);
        Object object = contextHolder.getByKey(contract);
        return AttributeValue.fromExecutor((Executor) object);
    }

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Exception e) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, e);
        }
    }

    @Override
    public String serialize(Object o) {
        // Kind 11 writes a BannerType as its numeric id, so id 3 becomes "3"; every other kind
        // treats the value as a List and writes it as JSON with the shared serializer.
        switch (kind) {
            case 11:
                BannerType bannerType = (BannerType) o;
                return String.valueOf(bannerType.id);
            default:
                List data = (List) o;
                String analyticsJson = JsonUtils2.GSON.toJson(data);
                return analyticsJson;
        }
    }

    @Override
    public TimePoint currentTime() {
        // Uses the wall clock, so results can jump if the device time changes.
        return TimePoints.fromEpochMillis(System.currentTimeMillis());
    }

    @Override
    public List deserializeList(String data) {
        // The Type object comes from the helper class and tells the parser which element type to
        // build for the list.
        Type type = new BaseRevenueFirstMetric$converter$1$deserialize$type$1().getType();
        List analytics = (List) JsonUtils2.GSON.fromJson(data, type);
        // A parse that yields null is replaced with the shared empty list, so this method never
        // returns null.
        if (analytics == null) {
            analytics = EmptyList.INSTANCE;
        }
        return (List) analytics;
    }

}
