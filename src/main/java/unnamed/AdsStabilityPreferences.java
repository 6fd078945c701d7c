/*
 * Keeps the ad counters, timestamps, A/B-test values and stability flags in one SharedPreferences
 * file, with a few values held in a separate PreferenceStorage. The constructor opens the file,
 * sets up the lazy Gson and runs the migrations, and only then creates one property holder per
 * stored value. PROPERTIES lists those properties in field order, and getters find an entry by its
 * position in the array. Load states are saved as JSON under a key per ad type, and popLoadState
 * reads each one once and then deletes it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

public final class AdsStabilityPreferences {
	/**
	 * One reference per delegated property, in the same order as the fields below;
	 * getInterstitialDelaySeconds2 reads entry 3, so inserting or reordering entries shifts those
	 * lookups.
	 */
	public static final t05[] PROPERTIES = {
			new DelegatedPropertyRef("bannerImpressionCount", 0, "getBannerImpressionCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("bannerClickCount", 0, "getBannerClickCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialLastImpression", 0, "getInterstitialLastImpression()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialDelaySeconds", 0, "getInterstitialDelaySeconds()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialImpressionCount", 0, "getInterstitialImpressionCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialCrossPromoImpressionCount", 0, "getInterstitialCrossPromoImpressionCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialClickCount", 0, "getInterstitialClickCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("rewardedImpressionCount", 0, "getRewardedImpressionCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("interstitialCrossPromoLastImpression", 0, "getInterstitialCrossPromoLastImpression()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("impressionNCounter", 0, "getImpressionNCounter()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("abTestWaterfallSessionToSend", 0, "getAbTestWaterfallSessionToSend()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("abTestWaterfallCurrentGroup", 0, "getAbTestWaterfallCurrentGroup()Ljava/lang/String;", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("spentTimeSeconds", 0, "getSpentTimeSeconds()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("newInstallTimestamp", 0, "getNewInstallTimestamp()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("revenueTrackerVersion", 0, "getRevenueTrackerVersion()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("consecutiveDaysCount", 0, "getConsecutiveDaysCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("lastAppVersion", 0, "getLastAppVersion()Ljava/lang/String;", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("nImpressionVersion", 0, "getNImpressionVersion()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("nImpressionCount", 0, "getNImpressionCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("nImpressionLastSent", 0, "getNImpressionLastSent()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("nImpressionConfigCount", 0, "getNImpressionConfigCount()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("lastCrashTimestamp", 0, "getLastCrashTimestamp()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("lastAnrTimestamp", 0, "getLastAnrTimestamp()J", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("anrKillDailyEvents", 0, "getAnrKillDailyEvents()I", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("wasKilledByAnrInterceptor", 0, "getWasKilledByAnrInterceptor()Z", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("lastTrackerMode", 0, "getLastTrackerMode()Lcom/lorrafen/ads/analytics/stability/config/TrackerMode;", AdsStabilityPreferences.class),
			new DelegatedPropertyRef("lastAnrKillerConfig", 0, "getLastAnrKillerConfig()Lcom/lorrafen/ads/analytics/stability/config/AnrKillerConfig;", AdsStabilityPreferences.class)};
	public final PreferenceStore preferenceFactory;
	/**
	 * Separate storage built from the Context; anrKillDailyEvents and wasKilledByAnrInterceptor
	 * are backed by it rather than by preferences.
	 */
	public final PreferenceStorage xmPreferences;
	public final AdTypeAdapter lazyLoader;
	public final StabilityTracker stabilityTracker;
	/**
	 * The single SharedPreferences file shared by the property holders, the load-state keys, the
	 * cycle-session stores and markFlagTrue.
	 */
	public final SharedPreferences preferences;
	public final PaintWrapper bannerImpressionCount;
	public final PaintWrapper bannerClickCount;
	public final DispatchHolder2 interstitialLastImpression;
	public final PaintWrapper interstitialDelaySeconds;
	public final PaintWrapper interstitialImpressionCount;
	public final PaintWrapper interstitialCrossPromoImpressionCount;
	public final PaintWrapper interstitialClickCount;
	public final PaintWrapper rewardedImpressionCount;
	public final DispatchHolder2 interstitialCrossPromoLastImpression;
	public final PaintWrapper impressionNCounter;
	public final PaintWrapper abTestWaterfallSessionToSend;
	public final IntPreference abTestWaterfallCurrentGroup;
	public final DispatchHolder2 spentTimeSeconds;
	public final LazyHolder newInstallTimestamp;
	public final PaintWrapper revenueTrackerVersion;
	public final PaintWrapper consecutiveDaysCount;
	public final PaintWrapper nImpressionVersion;
	public final PaintWrapper nImpressionCount;
	public final PaintWrapper nImpressionLastSent;
	public final PaintWrapper nImpressionConfigCount;
	public final DispatchHolder2 lastCrashTimestamp;
	public final DispatchHolder2 lastAnrTimestamp;
	public final IntPreference anrKillDailyEvents;
	public final AbTestStore wasKilledByAnrInterceptor;
	public final StabilityMonitor lastTrackerMode;
	/**
	 * Gson is created only on the first getGson call, not while the preferences are being built.
	 */
	public final LazyHolder gsonLazy;

	public AdsStabilityPreferences(Context context) {
		SharedPreferences preferences = SharedPreferencesFactory.open(context, "com.lorrafen.ads.SETTINGS");
		this.preferences = preferences;
		this.preferenceFactory = new PreferenceStore(preferences, PreferenceDefaults.DEFAULT);
		this.xmPreferences = new PreferenceStorage(context);
		this.lazyLoader = new AdTypeAdapter();
		// Created before the migrations run, so getGson already works when they execute.
		this.gsonLazy = new LazyHolder(new GsonProvider(this, (byte) 0));
		// Migrations run on every construction and finish before any property holder below exists,
		// so the holders only ever see migrated data.
		for (PreferencesMigration migration : (List<PreferencesMigration>) CollectionFactory.listOf(new PreferencesMigration(context, this))) {
			migration.migrate();
		}
		// The string is the stored key, so renaming it loses the saved count; the holders that
		// pass null here get no extra provider.
		this.bannerImpressionCount = new PaintWrapper(this, "banner_impressions", null, 6);
		this.bannerClickCount = new PaintWrapper(this, "banner_clicks", null, 6);
		this.interstitialLastImpression = new DispatchHolder2(this, "interstitial_last_impression", false, (byte) 28);
		this.interstitialDelaySeconds = new PaintWrapper(this, "interstitial_delay_seconds", null, 6);
		// Unlike most counters, both interstitial impression counters get an
		// ImpressionCounterProvider, tagged 0 and 1 to tell them apart.
		this.interstitialImpressionCount = new PaintWrapper(this, "interstitial_impressions", new ImpressionCounterProvider(this, (byte) 0), 2);
		this.interstitialCrossPromoImpressionCount = new PaintWrapper(this, "interstitial_crosspromo_impressions", new ImpressionCounterProvider(this, (byte) 1), 2);
		this.interstitialClickCount = new PaintWrapper(this, "interstitial_clicks", null, 6);
		this.rewardedImpressionCount = new PaintWrapper(this, "rewarded_impressions", null, 6);
		this.interstitialCrossPromoLastImpression = new DispatchHolder2(this, "last_interstitial_crosspromo_imp_ts", false, (byte) 28);
		this.impressionNCounter = new PaintWrapper(this, "impression_n_counter", null, 6);
		this.abTestWaterfallSessionToSend = new PaintWrapper(this, "KEY_SESSION_TO_SEND", null, 4);
		// Built from this object, while the IntPreference for anrKillDailyEvents is built from
		// xmPreferences and so lives in the other storage.
		this.abTestWaterfallCurrentGroup = new IntPreference(this);
		this.spentTimeSeconds = new DispatchHolder2(this, "spent_time", false, (byte) 28);
		this.newInstallTimestamp = new LazyHolder(new GsonProvider(this, (byte) 1));
		this.revenueTrackerVersion = new PaintWrapper(this, "revenue_tracker_ver", null, 4);
		this.consecutiveDaysCount = new PaintWrapper(this, "consecutive_days", null, 6);
		this.stabilityTracker = new StabilityTracker(this);
		this.nImpressionVersion = new PaintWrapper(this, "nimpression_version", null, 4);
		this.nImpressionCount = new PaintWrapper(this, "nimpression_impressions", null, 6);
		this.nImpressionLastSent = new PaintWrapper(this, "nimpression_last_count_sent", null, 6);
		this.nImpressionConfigCount = new PaintWrapper(this, "nimpression_config_count", null, 6);
		this.lastCrashTimestamp = new DispatchHolder2(this, "last_crash_timestamp", false, (byte) 28);
		this.lastAnrTimestamp = new DispatchHolder2(this, "last_anr_timestamp", false, (byte) 28);
		// Both ANR-kill values are stored in xmPreferences, not in the main preferences file.
		this.anrKillDailyEvents = new IntPreference(this.xmPreferences);
		this.wasKilledByAnrInterceptor = new AbTestStore(this.xmPreferences);
		this.lastTrackerMode = new StabilityMonitor(this);
		preferences.getClass();
		preferences.getClass();
		preferences.getClass();
	}

	/**
	 * Maps an ad type to the key its serialized LoadState is saved under. The ordinal is looked up
	 * in the switch-map table, so the case numbers follow that table's entries rather than the raw
	 * enum ordinals; the three mapped types get "banner_load_state", "inter_load_state" and
	 * "rewarded_load_state".
	 */
	public static String loadStateKey(AdContext2 adType) {
		switch (jz7.$EnumSwitchMapping$0[adType.ordinal()]) {
			case 1:
				return "banner_load_state";
			case 2:
				return "inter_load_state";
			case 3:
				return "rewarded_load_state";
			default:
				io.bidmachine.g.a();
				return null;
		}
	}

	/**
	 * Returns a store whose key is unique to each ad type and session. For an adType.key of
	 * "inter" and session "s1", the key is "cf_completed_cycle_session_inter_s1".
	 */
	public final FloorIndexStore cycleSessionStore(AdContext2 adType, String sessionId) {
		// Throws NullPointerException at once for a null session id, before the key is built.
		sessionId.getClass();
		String storeKey = StringUtil.concat("cf_completed_cycle_session_", adType.key, "_", sessionId);
		SharedPreferences preferences = this.preferences;
		return new FloorIndexStore(preferences, storeKey);
	}

	/**
	 * Reads the JSON LoadState for the ad type, then removes the key, so each saved state is
	 * returned at most once. A missing key gives getString null, which Gson turns into a null
	 * result. The removal uses commit, which writes synchronously, so a later read cannot find the
	 * old state.
	 */
	public final LoadState popLoadState(AdContext2 adType) {
		String stateKey = loadStateKey(adType);
		Gson gson = getGson();
		SharedPreferences preferences = this.preferences;
		LoadState loadState = (LoadState) gson.fromJson(preferences.getString(stateKey, null), LoadState.class);
		SharedPreferences.Editor edit = preferences.edit();
		edit.remove(stateKey);
		edit.commit();
		return loadState;
	}

	public final Gson getGson() {
		Object value = this.gsonLazy.getValue();
		// Fails fast if the lazy holder produced null instead of a Gson.
		value.getClass();
		return (Gson) value;
	}

	/**
	 * Reads the property delegate using PROPERTIES[3], the entry for interstitialDelaySeconds.
	 */
	public final int getInterstitialDelaySeconds2() {
		t05 property = PROPERTIES[3];
		return this.interstitialDelaySeconds.getValue(this, property);
	}

	/**
	 * Stores true under any key. apply writes to disk asynchronously, unlike the commit in
	 * popLoadState.
	 */
	public final void markFlagTrue(String key) {
		SharedPreferences.Editor edit = this.preferences.edit();
		edit.putBoolean(key, true);
		edit.apply();
	}
}
