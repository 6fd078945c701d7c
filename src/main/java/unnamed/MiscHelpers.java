/*
 * Collects many unrelated helpers in one class: static builders for an attribution Bundle,
 * per-section network bid configs and a billing library wrapper found by reflection, plus
 * implementations for the many interfaces it declares. The type byte, set by a constructor or
 * taken from a preset KIND_ constant, changes the behavior of deserialize, serialize and toString
 * only; every other method ignores it. Several interface methods give fixed answers: they return
 * their input, report no support, throw, or do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.zzanx;
import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.base.zal;
import com.google.android.gms.internal.consent_sdk.zzqp;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

/**
 * Instances differ only by type, and one instance serves every interface listed here.
 */
public class MiscHelpers implements WindowBoundsProvider, SubtitleParserFactory, AudioTrackProvider, zzqp, PositionMapper, ValueConverter, Action, MessageHandler, CampaignMapper, Task, PluginInstaller, zal, zzanx {
    /**
     * Presets for type values 0 to 9; all of them take the default branches of deserialize,
     * serialize and toString.
     */
    public static final MiscHelpers KIND_0 = new MiscHelpers((byte) 0);
    public static final MiscHelpers KIND_1 = new MiscHelpers((byte) 1);
    public static final MiscHelpers KIND_2 = new MiscHelpers((byte) 2);
    public static final MiscHelpers KIND_3 = new MiscHelpers((byte) 3);
    public static final MiscHelpers KIND_4 = new MiscHelpers((byte) 4);
    public static final MiscHelpers KIND_5 = new MiscHelpers((byte) 5);
    public static final MiscHelpers KIND_6 = new MiscHelpers((byte) 6);
    public static final MiscHelpers KIND_7 = new MiscHelpers((byte) 7);
    public static final MiscHelpers KIND_8 = new MiscHelpers((byte) 8);
    public static final MiscHelpers KIND_9 = new MiscHelpers((byte) 9);
    /**
     * Chooses the branch in deserialize, serialize and toString: 17 selects IntCodedValue coding,
     * 19 the EmptyAction name, anything else the default.
     */
    public final byte type;

    /**
     * The AdUtils argument is not stored; instances built here get type 25, which also falls to
     * the default branches.
     */
    public MiscHelpers(AdUtils adUtils) {
        this.type = 25;
    }

    public MiscHelpers(byte type) {
        this.type = type;
    }

    /**
     * Builds a Bundle of strings keyed by node name from adUnitConfig's parameter nodes; a null
     * adUnitConfig gives an empty Bundle, and a later node with the same name replaces the string
     * of an earlier one.
     */
    public static Bundle buildAttributionBundle(AdUnitConfig adUnitConfig, View view, View relativeView) {
        View rootView;
        Bundle bundle = new Bundle();
        if (adUnitConfig != null) {
            List nodes = Collections.unmodifiableList(adUnitConfig.parameters);
            nodes.getClass();
            Iterator iterator = ((List) nodes).iterator();
            while (iterator.hasNext()) {
                TreeNode treeNode = (TreeNode) iterator.next();
                String value = treeNode.value;
                ArrayList path = treeNode.path;
                String name = treeNode.name;
                // A node's literal value wins; the view tree is searched only when that value is
                // empty.
                if (value.length() > 0) {
                    bundle.putString(name, treeNode.value);
                } else {
                    if (path.size() > 0) {
                        // Path type "relative" searches from relativeView; any other value
                        // searches from view.
                        if (treeNode.pathType.equals("relative")) {
                            rootView = relativeView;
                        } else {
                            rootView = view;
                        }
                        ArrayList targets = Ranges.findViewsByPath(rootView, path, 0, -1, rootView.getClass().getSimpleName());
                        int size = targets.size();
                        for (int i = 0; i < size; i++) {
                            ViewTarget viewTarget = (ViewTarget) targets.get(i);
                            if (viewTarget.getView() != null) {
                                String text = TextUtils2.getTextOfView(viewTarget.getView());
                                // Only the first found view with non-empty text is used; targets
                                // with a null view are skipped, and if none has text the name gets
                                // no entry.
                                if (text.length() > 0) {
                                    bundle.putString(name, text);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return bundle;
    }

    /**
     * Builds pre-bid and post-bid configs for banner, interstitial and rewarded under section str.
     * The app id is taken from the first MetaConfig2 network whose name matches str.
     */
    public static MetaConfig buildNetworkSection(AdsConfigDto adsConfigDto, ArrayStatusContinuation arrayStatusContinuation, String str) {
        // Calling getClass on str throws NullPointerException for a null section name before any
        // config is built.
        str.getClass();
        AdType adType = AdType.BANNER;
        BidConfigFactory bannerFactory = new BannerBidConfigFactory(adType, str);
        AdType adType2 = AdType.INTERSTITIAL;
        BidConfigFactory interstitialFactory = new InterstitialBidConfigFactory(adType2, str);
        AdType adType3 = AdType.REWARDED;
        BidConfigFactory rewardedFactory = new RewardedBidConfigFactory(adType3, str);
        // All six configs are built before the network lookup, so they exist even when no app id
        // is found.
        MetaBidConfigImpl bannerPreBid = bannerFactory.create(adsConfigDto, arrayStatusContinuation.getBannerConfig(), AdCallbacks.PRE_BID);
        MetaBidConfigImpl interstitialPreBid = interstitialFactory.create(adsConfigDto, arrayStatusContinuation.getInterstitialConfig(), AdCallbacks.PRE_BID);
        MetaBidConfigImpl rewardedPreBid = rewardedFactory.create(adsConfigDto, arrayStatusContinuation.getRewardedConfig(), AdCallbacks.PRE_BID);
        MetaBidConfigImpl bannerPostBid = bannerFactory.create(adsConfigDto, arrayStatusContinuation.getBannerConfig(), AdCallbacks.POST_BID);
        MetaBidConfigImpl interstitialPostBid = interstitialFactory.create(adsConfigDto, arrayStatusContinuation.getInterstitialConfig(), AdCallbacks.POST_BID);
        MetaBidConfigImpl rewardedPostBid = rewardedFactory.create(adsConfigDto, arrayStatusContinuation.getRewardedConfig(), AdCallbacks.POST_BID);
        String defaultSection = ConfigKeys.DEFAULT_SECTION;
        String metaId = null;
        List networks;
        Object metaItems;
        // A null adsConfigDto or a null network list is treated like an empty list, so the search
        // below finds nothing.
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList filtered = new ArrayList();
            metaItems = filtered;
            for (Object item : (Iterable) networks) {
                if (item instanceof MetaConfig2) {
                    filtered.add(item);
                }
            }
        } else {
            metaItems = null;
        }
        Iterator it = ((Iterable) (metaItems == null ? EmptyList.INSTANCE : metaItems)).iterator();
        Object next;
        // When no network matches, the loop ends with next set to null and the id stays null.
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!LogUtils.matches(LogUtils.getName((ServerItemType) next), Locale.ROOT, str));
        MetaConfig2 metaConfig2 = (MetaConfig2) next;
        if (metaConfig2 != null) {
            metaId = metaConfig2.getId();
        }
        // A missing id becomes the empty string, which forces enabled to false below.
        String appId = metaId == null ? "" : metaId;
        // Example: id "abc" with only rewardedPostBid enabled gives true; an empty id gives false
        // even when all six are enabled.
        boolean enabled = appId.length() > 0 && (bannerPostBid.enabled || interstitialPostBid.enabled || rewardedPostBid.enabled || bannerPreBid.enabled || interstitialPreBid.enabled || rewardedPreBid.enabled);
        return new MetaConfig(str, enabled, appId, bannerPreBid, interstitialPreBid, rewardedPreBid, bannerPostBid, interstitialPostBid, rewardedPostBid);
    }

    /**
     * Returns the default section's config, which is built even when there are no networks, plus
     * one config for each other distinct section name found among the MetaConfig2 networks.
     */
    public static NetworkConfigs buildSections(AdsConfigDto adsConfigDto, ArrayStatusContinuation arrayStatusContinuation) {
        String defaultSection = ConfigKeys.DEFAULT_SECTION;
        MetaConfig defaultConfig = buildNetworkSection(adsConfigDto, arrayStatusContinuation, defaultSection);
        List networks;
        Object metaItems;
        if (adsConfigDto != null && (networks = adsConfigDto.getNetworks()) != null) {
            ArrayList filtered = new ArrayList();
            metaItems = filtered;
            for (Object item : (Iterable) networks) {
                if (item instanceof MetaConfig2) {
                    filtered.add(item);
                }
            }
        } else {
            metaItems = null;
        }
        Object sections = EmptyList.INSTANCE;
        Iterable items = (Iterable) (metaItems == null ? sections : metaItems);
        ArrayList sectionNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(items, 10));
        for (ServerItemType item : (Iterable<ServerItemType>) items) {
            String lowerCase = LogUtils.getName(item).toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            sectionNames.add(new SectionName(lowerCase));
        }
        // Duplicates are found by comparing counts: names [x, y, x] give 2 distinct of 3, and the
        // warning is logged when the logger is enabled.
        List distinctNames = CollectionOps.toList(CollectionOps.toLinkedSet(sectionNames));
        if (distinctNames.size() != sectionNames.size()) {
            Logger2 log = Logs.config;
            Level level = Level.WARNING;
            level.getClass();
            if (log.enabled) {
                log.logger.log(level, "networks: duplicate sections " + CollectionOps.minusAll(sectionNames, (Iterable) CollectionOps.toSet((Iterable) distinctNames)) + ", first one is used");
            }
        }
        // When there are names but none equals the default section, sections stays empty and only
        // the default config is returned; otherwise, including when there are no names at all, the
        // default is removed so it isn't built twice.
        if (!((Collection) distinctNames).isEmpty() && !distinctNames.contains(new SectionName(defaultSection))) {
            Logger2 log = Logs.config;
            Level level = Level.WARNING;
            level.getClass();
            if (log.enabled) {
                log.logger.log(level, "networks: " + distinctNames + " without " + defaultSection + " section, skipped");
            }
        } else {
            sections = CollectionOps.minusElement((Iterable) distinctNames, new SectionName(defaultSection));
        }
        Iterable<SectionName> otherSections = (Iterable) sections;
        ArrayList sectionConfigs = new ArrayList(CollectionUtils.collectionSizeOrDefault(otherSections, 10));
        for (SectionName sectionName : otherSections) {
            // Each extra section is built with its lowercased name, and buildNetworkSection
            // filters the network list again for each one.
            sectionConfigs.add(buildNetworkSection(adsConfigDto, arrayStatusContinuation, sectionName.name));
        }
        return new NetworkConfigs(defaultConfig, sectionConfigs);
    }

    /**
     * Parses str as an int and returns the first constant with that code, or UNKNOWN when str is
     * not a number or no code matches; type 17 searches IntCodedValue, every other type searches
     * ByteCodedValue.
     */
    @Override
    public Object deserialize(String str) {
        byte type = this.type;
        Object found = null;
        switch (type) {
            case 17: {
                Integer code = StringUtils2.toIntOrNull(str);
                IntCodedValue.Companion.getClass();
                for (IntCodedValue value : IntCodedValue.values()) {
                    int valueCode = value.code;
                    if (code != null && valueCode == code.intValue()) {
                        found = value;
                        break;
                    }
                }
                return found == null ? IntCodedValue.UNKNOWN : found;
            }
            default: {
                Integer code = StringUtils2.toIntOrNull(str);
                ByteCodedValue.Companion.getClass();
                Iterator iterator = ByteCodedValue.entries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    byte valueCode = ((ByteCodedValue) next).code;
                    // The byte code is widened to int for the comparison, so "200" can never match
                    // because a byte holds -128 to 127, and UNKNOWN is returned.
                    if (code != null && valueCode == code.intValue()) {
                        found = next;
                        break;
                    }
                }
                ByteCodedValue value = (ByteCodedValue) found;
                return value == null ? ByteCodedValue.UNKNOWN : value;
            }
        }
    }

    @Override
    public long passThrough(long j) {
        return j;
    }

    /**
     * No format is ever reported as supported, and createDecoder throws for any format, so this
     * factory never produces a parser.
     */
    @Override
    public boolean supportsFormat(androidx.media3.common.Format format) {
        return false;
    }

    /**
     * d, e and l give the same answers for zzv formats as supportsFormat, getFormatSupport and
     * createDecoder: false, 1, and an IllegalStateException.
     */
    @Override
    public boolean d(zzv format) {
        return false;
    }

    @Override
    public int e(zzv format) {
        return 1;
    }

    /**
     * Only a PlayableCampaignDto is converted, always as a REWARDED campaign; any other data,
     * including null, gives null.
     */
    @Override
    public Campaign getMeta(CampaignData data) {
        if (data instanceof PlayableCampaignDto) {
            return new RewardedPlayableCampaign(AdUtils.convert((PlayableCampaignDto) data, CampaignType.REWARDED));
        }
        return null;
    }

    /**
     * Reads the bounds from the hidden windowConfiguration field of the activity's Configuration
     * by reflection and returns a copy, so callers can change the Rect without touching the
     * configuration object.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object windowConfiguration = declaredField.get(configuration);
                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
                // A null bounds object throws NullPointerException here, which is not one of the
                // four fallback types, so it is rethrown and there is no fallback.
                bounds.getClass();
                Rect rect = (Rect) bounds;
                return new Rect(rect);
            } catch (Exception e) {
                // Only reflection failures (missing field or method, refused access, or an
                // exception inside getBounds) fall back after a warning log; any other exception
                // is rethrown.
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                        && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                WindowBoundsProvider.Companion.getClass();
                Log.w(WindowBoundsLog.TAG, e);
                return FallbackWindowBounds.INSTANCE.getWindowBounds(activity);
            }
        } catch (Throwable thrown) {
            // The outer catch rethrows through sneakyThrow, so the throwable leaves unchanged,
            // checked or not, from a method that declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void handleMessage(int i, Object obj) {
    }

    @Override
    public int getFormatSupport(androidx.media3.common.Format format) {
        return 1;
    }

    @Override
    public FormatParser createDecoder(androidx.media3.common.Format format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void reset() {
    }

    @Override
    public zzanz l(zzv format) {
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void run() {
    }

    /**
     * Builds an AudioTrack in transfer mode 1 (MODE_STREAM) from config's sample rate, channel
     * mask, encoding and buffer size, attached to sessionId.
     */
    public AudioTrack createAudioTrack(AudioTrackConfig config, AudioAttributesSource attributesSource, int sessionId, Context context) {
        int sampleRate = config.sampleRate;
        int channelMask = config.channelMask;
        int encoding = config.encoding;
        String deviceInfo = BuildInfo.DEVICE;
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask).setEncoding(encoding).build();
        // Tunneling uses fixed attributes: content type 3 (movie), flag 16 (FLAG_HW_AV_SYNC) and
        // usage 1 (media); otherwise the platform attributes from attributesSource are used.
        AudioAttributes audioAttributes = config.tunneling ? new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build() : (AudioAttributes) attributesSource.getPlatformAttributes().audioAttributes;
        AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat)
                .setTransferMode(1).setBufferSizeInBytes(config.bufferSize).setSessionId(sessionId);
        int sdkInt = Build.VERSION.SDK_INT;
        // Offload is set only on API 29 and up, and the context only on API 34 and up when one is
        // given; older devices build the track without them.
        if (sdkInt >= 29) {
            AudioTrackApi29.setOffloadedPlayback(builder, config.offload);
        }
        if (sdkInt >= 34 && context != null) {
            AudioTrackApi34.setContext(builder, context);
        }
        return builder.build();
    }

    /**
     * Returns the shared StepFactory.instance, creating and storing a new StepFactory (byte 0)
     * when it is null; the method is synchronized on this object, so calls through the same
     * instance don't race to create it.
     */
    public synchronized StepFactory getInstance() {
        // When StepFactory is listed in ErrorReporter2.disabledObjects, each read and write of
        // instance is skipped; a Throwable from an access goes to ErrorReporter2.handleThrowable.
        boolean disabled = ErrorReporter2.disabledObjects.contains(StepFactory.class);
        StepFactory result = null;
        StepFactory current;
        if (!disabled) {
            try {
                current = StepFactory.instance;
            } catch (Throwable th) {
                ErrorReporter2.handleThrowable(StepFactory.class, th);
                current = null;
            }
        } else {
            current = null;
        }
        if (current == null) {
            StepFactory created = new StepFactory((byte) 0);
            if (!ErrorReporter2.disabledObjects.contains(StepFactory.class)) {
                try {
                    StepFactory.instance = created;
                } catch (Throwable th) {
                    ErrorReporter2.handleThrowable(StepFactory.class, th);
                }
            }
        }
        if (!ErrorReporter2.disabledObjects.contains(StepFactory.class)) {
            try {
                result = StepFactory.instance;
            } catch (Throwable th) {
                ErrorReporter2.handleThrowable(StepFactory.class, th);
            }
        }
        // If the final read was skipped or failed, result is null and getClass throws
        // NullPointerException, so null is never returned.
        result.getClass();
        return result;
    }

    /**
     * Flag 64 is PackageManager.GET_SIGNATURES; an unknown package name throws
     * NameNotFoundException to the caller.
     */
    public Signature[] getSigningSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * The cast throws ClassCastException for any plugin that isn't a RequestConfigPlugin; the
     * step, tagged 7, is added at the REQUEST phase of the client's request pipeline.
     */
    @Override
    public void onConfigure(ApiHttpClient client, HttpPlugin plugin) {
        RequestConfigPlugin configPlugin = (RequestConfigPlugin) plugin;
        client.requestPipeline.intercept(PipelinePhases.REQUEST, new RequestPipelineStep(configPlugin, null, (byte) 7));
    }

    /**
     * Writes the constant's code as decimal text, the inverse of deserialize for the same type:
     * type 17 expects an IntCodedValue and other types a ByteCodedValue; a wrong class throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public String serialize(Object obj) {
        switch (this.type) {
            case 17:
                IntCodedValue intValue = (IntCodedValue) obj;
                intValue.getClass();
                return String.valueOf(intValue.code);
            default:
                ByteCodedValue byteValue = (ByteCodedValue) obj;
                byteValue.getClass();
                return String.valueOf(byteValue.code);
        }
    }

    /**
     * Only type 19 has a custom name; other types use Object's default class-and-hash form.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 19:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    /**
     * Builds a BillingClientWrapper by finding the Play billing library's classes and methods by
     * name and creating a client through its builder; it returns null when the component, a class,
     * a method or a builder step is missing. The wrapper is stored in
     * BillingClientWrapper.instance, and the returned value is read back from there.
     */
    public static BillingClientWrapper createBillingWrapper(Context context) {
        ComponentHolder holder;
        // The component is read under the ComponentHolder.defaultKey lock, and ComponentLoader
        // loads it only when no cached one is available.
        synchronized (ComponentHolder.defaultKey) {
            ComponentHolder componentHolder = null;
            if (!ErrorReporter2.disabledObjects.contains(ComponentHolder.class)) {
                try {
                    componentHolder = ComponentHolder.component;
                } catch (Throwable th) {
                    ErrorReporter2.handleThrowable(ComponentHolder.class, th);
                }
            }
            holder = componentHolder == null ? ComponentLoader.load() : componentHolder;
        }
        if (holder == null) {
            return null;
        }
        Class billingClientClass = TaggedView.findClass("com.android.billingclient.api.BillingClient");
        Class purchaseClass = TaggedView.findClass("com.android.billingclient.api.Purchase");
        Class purchasesResultClass = TaggedView.findClass("com.android.billingclient.api.Purchase$PurchasesResult");
        Class skuDetailsClass = TaggedView.findClass("com.android.billingclient.api.SkuDetails");
        Class historyRecordClass = TaggedView.findClass("com.android.billingclient.api.PurchaseHistoryRecord");
        Class skuDetailsListenerClass = TaggedView.findClass("com.android.billingclient.api.SkuDetailsResponseListener");
        Class historyListenerClass = TaggedView.findClass("com.android.billingclient.api.PurchaseHistoryResponseListener");
        // All seven classes must be found; if any is missing, a warning is logged and null is
        // returned.
        if (billingClientClass == null || purchasesResultClass == null || purchaseClass == null || skuDetailsClass == null || skuDetailsListenerClass == null || historyRecordClass == null || historyListenerClass == null) {
            Log.w(BillingClientWrapper.getTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }
        Method queryPurchasesMethod = TaggedView.findMethod(billingClientClass, "queryPurchases", String.class);
        Method purchasesListMethod = TaggedView.findMethod(purchasesResultClass, "getPurchasesList");
        Method purchaseJsonMethod = TaggedView.findMethod(purchaseClass, "getOriginalJson");
        Method skuDetailsJsonMethod = TaggedView.findMethod(skuDetailsClass, "getOriginalJson");
        Method historyRecordJsonMethod = TaggedView.findMethod(historyRecordClass, "getOriginalJson");
        Class skuDetailsParamsClass = null;
        // The parameter class for querySkuDetailsAsync comes from the holder; if that read is
        // skipped or fails, null is passed as that parameter type to the lookup.
        if (!ErrorReporter2.disabledObjects.contains(holder)) {
            try {
                skuDetailsParamsClass = (Class) holder.skuDetailsParamsClass;
            } catch (Throwable th2) {
                ErrorReporter2.handleThrowable(holder, th2);
            }
        }
        Method querySkuDetailsMethod = TaggedView.findMethod(billingClientClass, "querySkuDetailsAsync", skuDetailsParamsClass, skuDetailsListenerClass);
        Method queryHistoryMethod = TaggedView.findMethod(billingClientClass, "queryPurchaseHistoryAsync", String.class, historyListenerClass);
        if (queryPurchasesMethod == null || purchasesListMethod == null || purchaseJsonMethod == null || skuDetailsJsonMethod == null || historyRecordJsonMethod == null || querySkuDetailsMethod == null || queryHistoryMethod == null) {
            Log.w(BillingClientWrapper.getTag(), "Failed to create Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }
        Class builderClass = TaggedView.findClass("com.android.billingclient.api.BillingClient$Builder");
        Class listenerClass = TaggedView.findClass("com.android.billingclient.api.PurchasesUpdatedListener");
        Object billingClient = null;
        if (builderClass != null && listenerClass != null) {
            Method newBuilderMethod = TaggedView.findMethod(billingClientClass, "newBuilder", Context.class);
            Method enablePendingMethod = TaggedView.findMethod(builderClass, "enablePendingPurchases");
            Method setListenerMethod = TaggedView.findMethod(builderClass, "setListener", listenerClass);
            Method buildMethod = TaggedView.findMethod(builderClass, "build");
            // The builder chain runs newBuilder(context), setListener(proxy),
            // enablePendingPurchases() and then build(); a null from any step leaves billingClient
            // null.
            if (newBuilderMethod != null && enablePendingMethod != null && setListenerMethod != null && buildMethod != null) {
                Object builder = TaggedView.invokeMethod(billingClientClass, null, newBuilderMethod, context);
                if (builder != null) {
                    Object[] listenerArgs = new Object[1];
                    // The purchases-updated listener is a dynamic proxy for an interface known
                    // only at runtime, and ListenerInvocationHandler kind 0 handles its calls.
                    listenerArgs[0] = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ListenerInvocationHandler((byte) 0));
                    Object builderWithListener = TaggedView.invokeMethod(builderClass, builder, setListenerMethod, listenerArgs);
                    Object pendingBuilder;
                    if (builderWithListener != null && (pendingBuilder = TaggedView.invokeMethod(builderClass, builderWithListener, enablePendingMethod)) != null) {
                        billingClient = TaggedView.invokeMethod(builderClass, pendingBuilder, buildMethod);
                    }
                }
            }
        }
        if (billingClient == null) {
            Log.w(BillingClientWrapper.getTag(), "Failed to build a Google Play billing library wrapper for in-app purchase auto-logging");
            return null;
        }
        BillingClientWrapper wrapper = new BillingClientWrapper(billingClient, billingClientClass, skuDetailsClass, historyRecordClass, skuDetailsListenerClass, historyListenerClass, skuDetailsJsonMethod, historyRecordJsonMethod, querySkuDetailsMethod, queryHistoryMethod, holder);
        if (!ErrorReporter2.disabledObjects.contains(BillingClientWrapper.class)) {
            try {
                BillingClientWrapper.instance = wrapper;
            } catch (Throwable th3) {
                ErrorReporter2.handleThrowable(BillingClientWrapper.class, th3);
            }
        }
        // When BillingClientWrapper is in disabledObjects, null is returned even though a wrapper
        // was built.
        if (ErrorReporter2.disabledObjects.contains(BillingClientWrapper.class)) {
            return null;
        }
        try {
            return BillingClientWrapper.instance;
        } catch (Throwable th4) {
            ErrorReporter2.handleThrowable(BillingClientWrapper.class, th4);
            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
