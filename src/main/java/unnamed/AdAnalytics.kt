package unnamed

import android.content.SharedPreferences

/** The ad part of the ads analytics, with what it reads: states, sessions, trackers and storage. */
class AdAnalytics(
    @JvmField val preferences: PreferencesHolder,
    @JvmField val readinessState: StateHolder,
    @JvmField val latestState: StateHolder,
    @JvmField val contextState: StateHolder,
    @JvmField val sessions: AppSessions,
    @JvmField val screens: ActivityAnalyticsAdapter,
    @JvmField val activityTracker: AdsActivityTracker,
    @JvmField val trackers: List<AdTypeTracker>,
    @JvmField val settings: AdsSettings,
    @JvmField val trackingStorage: SharedPreferences,
    @JvmField val context: ContextAdapter
)
