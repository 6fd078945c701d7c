/*
 * Bundles two objects and a type byte into one Action so that unrelated deferred operations can
 * share a single class. invoke() casts objA and objB to the types its case expects. It then either
 * builds and returns an object (event builders, preference stores, OkHttp clients, a slot-table
 * lookup result) or performs a side effect, such as unregistering a listener or hiding a view, and
 * returns UnitResult.INSTANCE. The constructor's p1 and p2 become first and second in every case,
 * so callers must pass them in the order the chosen type expects.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import com.ogury.core.internal.datastore.datastore.DataStoreSingletonDelegate;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.unity3d.ads.core.domain.attribution.AndroidAttribution;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

// Action holding two objects (p1, p2); the `type` byte selects what invoke() does with them
public final class SwitchAction implements Action {
    public final Object objA; // p1
    public final Object objB; // p2
    /**
     * Selects the branch in invoke(): values 0 to 28 have their own case, and every other value
     * takes the default branch.
     */
    public final byte type;

    public SwitchAction(Object p1, Object p2, byte type) {
        this.type = type;
        this.objA = p1;
        this.objB = p2;
    }

    @Override
    public final Object invoke() {
        byte t = this.type;
        UnitResult result = UnitResult.INSTANCE;
        Object second = this.objB;
        Object first = this.objA;
        // Each case casts first and second to the types it expects, so a type byte paired with the
        // wrong objects fails with ClassCastException.
        switch (t) {
            case 0:
                return new RevenueEventBuilder((EventTracker) first, (RevenueInfo) second);
            case 1:
                final AdShowDelayController adShowDelayController = (AdShowDelayController) first;
                final AdContext2 adContext2 = (AdContext2) second;
                // The controller is passed both as launch's first argument and into the
                // ScheduleDelayBlock; invoke returns UnitResult, not a value from the block.
                CoroutineLauncher.launch(adShowDelayController, null, null, new ScheduleDelayBlock(adShowDelayController, adContext2, null), 3);
                return result;
            case 2:
                return AndroidAttribution.a((AndroidAttribution) first, (Context) second);
            case 3:
                return AndroidComposeView.e((AndroidComposeView) first, (KeyEvent) second);
            case 4:
                DrawNode drawNode4 = (DrawNode) first;
                DrawingScope drawScope4 = (DrawingScope) second;
                // Recomputes the brush for the draw scope's current size and layout direction and
                // stores it in pendingPaint.
                drawNode4.pendingPaint = drawNode4.brush.compute(drawScope4.drawContext.size(), drawScope4.getLayoutDirection(), drawScope4);
                return result;
            case 5:
                BannerContainer bannerContainer5 = (BannerContainer) first;
                View view5 = (View) second;
                bannerContainer5.bannerView.removeView(view5);
                return result;
            case 6:
                BannerAdController bannerAdController6 = (BannerAdController) first;
                final String string = (String) second;
                BannerEventLogger eventLogger6 = bannerAdController6.eventLogger;
                AnalyticsEventBuilder analyticsEventBuilder6 = new AnalyticsEventBuilder("ad_banner_needed", false, false, 8);
                // The event goes to trackSimpleEvent before the placement is put on it; it is then
                // built and sent to the logger's ad unit.
                EventsHost.trackSimpleEvent(eventLogger6.eventHelper, analyticsEventBuilder6);
                analyticsEventBuilder6.put(string, "placement");
                analyticsEventBuilder6.build().send(eventLogger6.adUnit);
                return result;
            case 7:
                final Context context7 = (Context) first;
                // Uppercasing with Locale.ROOT keeps the preferences name independent of the
                // device locale, so one network name always opens the same file. The getClass()
                // calls throw NullPointerException on null values.
                final String string7 = ((FirstPartyDataStore) second).config.getNetworkName().toUpperCase(Locale.ROOT);
                string7.getClass();
                SharedPreferences sharedPreferences7 = PrefsFactory.getPreferences(context7, "com.lorrafen.ads.FIRST_PARTY_DATA_".concat(string7));
                ManagedScope coroutineContext7 = DispatcherHolder.defaultDispatcher;
                coroutineContext7.getClass();
                return new PreferenceStore(sharedPreferences7, coroutineContext7);
            case 8:
                SessionRevenueTracker revenueTracker8 = (SessionRevenueTracker) first;
                TaskScope coroutineScope8 = (TaskScope) second;
                Preference3 preference3_8 = revenueTracker8.revenueHistory;
                TokenStore tokenStore8 = revenueTracker8.sessionStartedAt;
                // The session token is passed only when sessionStartedAt is set; otherwise
                // collection starts with null.
                return AppUtils.collectIn(preference3_8, coroutineScope8, tokenStore8 != null ? tokenStore8.getToken() : null, new DispatchingFunction(revenueTracker8, (byte) 22));
            case 9:
                FlowHolder opt9 = (FlowHolder) first;
                TaskScope cs9 = (TaskScope) second;
                // Cases 9 and 10 collect the holder's flow in the given scope, and differ only in
                // holder type and DispatchingFunction code.
                return AppUtils.collectIn(opt9.flow, cs9, null, new DispatchingFunction(opt9, (byte) 25));
            case 10:
                FlowHolder2 opt10 = (FlowHolder2) first;
                TaskScope cs10 = (TaskScope) second;
                return AppUtils.collectIn(opt10.flow, cs10, null, new DispatchingFunction(opt10, (byte) 26));
            case 11:
                ListenerHolder listenerHolder11 = (ListenerHolder) first;
                Event event11 = (Event) second;
                listenerHolder11.handler.invoke(event11);
                return result;
            case 12:
                return CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) first, (String) second);
            case 13: {
                // Finds where second sits in the host's slot table. Returns the host's elements
                // combined through ListOps.plus with the children collected from that position, or
                // an empty list if second is absent, together with host.isCompleted.
                final CoroutineContextElement elem13 = (CoroutineContextElement) first;
                final SlotHost host13 = elem13.host;
                GroupTable table13 = host13.slotTable;
                GroupTableReader reader13 = table13.openReader();
                MatchPosition matchPosition = null;
                int groupIndex13 = 0;
                // Groups are scanned in index order, the group's node first and then its slots. A
                // value matches when it is second itself or a ScopeRef whose scope is second,
                // compared by identity.
                try {
                    // search for node/slot whose value (unwrapping ScopeRef) is `second`
                    outer:
                    while (groupIndex13 < table13.groupsSize) {
                        if (reader13.isNode(groupIndex13)) {
                            Object v = reader13.node(groupIndex13);
                            if (v == second || (((v instanceof ScopeRef) ? (ScopeRef) v : null) != null ? ((ScopeRef) v).scope : null) == second) {
                                // A node match records no slot index, so collectChildren receives
                                // a null childIndex.
                                matchPosition = new MatchPosition(groupIndex13, null);
                                break;
                            }
                        }
                        int[] groups13 = reader13.groups;
                        int nodeEnd13 = SlotTableUtils.nodeSize(groupIndex13, groups13);
                        int slotStart13 = groupIndex13 + 1;
                        // each group takes five ints; the fifth holds the group's data start
                        int slotCount13 = ((slotStart13 < reader13.groupsSize) ? groups13[slotStart13 * 5 + 4] : reader13.dataEnd) - nodeEnd13;
                        for (int slotI13 = 0; slotI13 < slotCount13; slotI13++) {
                            Object slotV = reader13.slot(groupIndex13, slotI13);
                            if (slotV == second || (((slotV instanceof ScopeRef) ? (ScopeRef) slotV : null) != null ? ((ScopeRef) slotV).scope : null) == second) {
                                matchPosition = new MatchPosition(groupIndex13, slotI13);
                                break outer;
                            }
                        }
                        // Advancing by one visits every group index in turn.
                        groupIndex13 = slotStart13;
                    }
                } finally {
                    // The reader is closed even when a lookup throws; a second reader is opened
                    // below because this one is already closed.
                    reader13.close();
                }
                List list13;
                if (matchPosition != null) {
                    int groupIndex14 = matchPosition.groupIndex;
                    Integer groupSlot14 = matchPosition.childIndex;
                    GroupTableReader reader14 = table13.openReader();
                    ArrayList tail14;
                    try {
                        tail14 = GroupUtils.collectChildren(reader14, groupIndex14, groupSlot14);
                    } finally {
                        reader14.close();
                    }
                    list13 = ListOps.plus((Iterable) host13.getElements(), tail14);
                } else {
                    list13 = EmptyListHolder.INSTANCE;
                }
                return new ListResult(list13, host13.isCompleted);
            }
            case 14:
                // Builds a NetworkRequestManager from collaborators read off appConfigHolder plus
                // a MultiRoleDelegate over the service locator's factory. getSessions() is called
                // twice, once for the ad scope and once for the session manager.
                AppConfigHolder appConfigHolder = (AppConfigHolder) first;
                Context context = (Context) second;
                ServiceLocator serviceLocator = (ServiceLocator) ServiceLocator.LAZY_INSTANCE.get();
                MultiRoleDelegate apiModule = new MultiRoleDelegate(serviceLocator.factory, (byte) 16);
                ApiClientHolder apiClient = (ApiClientHolder) appConfigHolder.apiClient.getValue();
                RemoteConfigLoader loader14 = appConfigHolder.getRemoteLoader();
                EventTracker2 analytics14 = (EventTracker2) appConfigHolder.trackerLazy.getValue();
                ConfigHolder configProvider14 = (ConfigHolder) appConfigHolder.configLazy.getValue();
                AdScope adScope14 = appConfigHolder.getSessions().adScope;
                SessionManager sessionManager14 = appConfigHolder.getSessions().sessionManager;
                EventTracker trackerHolder14 = (EventTracker) appConfigHolder.eventTrackerLazy.getValue();
                RegistryHolder adRegistry14 = (RegistryHolder) appConfigHolder.registryLazy.getValue();
                return new NetworkRequestManager(context, apiClient, adScope14, sessionManager14, adRegistry14, loader14, analytics14, configProvider14, apiModule, trackerHolder14);
            case 15: {
                Context context15 = (Context) first;
                ApiClientHolder holder15 = (ApiClientHolder) second;
                OkHttpClient.Builder builder15 = new OkHttpClient.Builder();
                TimeUnit unit15 = TimeUnit.MILLISECONDS;
                // Connect and read timeouts are 15000 ms, or 15 seconds. OkHttp runs application
                // interceptors in the order added, so the context, standard, common, supplier and
                // callback interceptors see each request in that sequence.
                OkHttpClient.Builder configured15 = builder15.connectTimeout(15000L, unit15).readTimeout(15000L, unit15)
                        .addInterceptor(new ContextInterceptor(context15)).addInterceptor(new StandardInterceptor())
                        .addInterceptor(new CommonInterceptor())
                        .addInterceptor(new SupplierInterceptor(new ApiClientSupplier(holder15, (byte) 0)))
                        .addInterceptor(new CallbackInterceptor(new ApiClientSupplier(holder15, (byte) 1)))
                        .cache((Cache) holder15.cacheLazy.getValue());
                // Body-level logging is added last and only when logging is enabled for the
                // context, so it sees requests after the other interceptors have run and logs full
                // headers and bodies.
                if (AppUtils.isLoggingEnabled(context15)) {
                    HttpLoggingInterceptor loggingInterceptor15 = new HttpLoggingInterceptor();
                    loggingInterceptor15.level(HttpLoggingInterceptor.Level.BODY);
                    configured15.addInterceptor(loggingInterceptor15);
                }
                return configured15.build();
            }
            case 16:
                // Cases 16, 18, 19 and 20 call the same ScreenFactory with different argument
                // types and cast the result to ScreenInstance.
                return (ScreenInstance) ((ScreenFactory) first).invoke((ScreenArgs) second);
            case 17:
                View view17 = (View) first;
                Action callback17 = (Action) second;
                // 8 is View.GONE, so the view is hidden and gives up its layout space before the
                // optional callback runs.
                view17.setVisibility(8);
                if (callback17 != null) {
                    callback17.invoke();
                }
                return result;
            case 18:
                return (ScreenInstance) ((ScreenFactory) first).invoke((PageArgs) second);
            case 19:
                return (ScreenInstance) ((ScreenFactory) first).invoke((DialogArgs) second);
            case 20:
                return (ScreenInstance) ((ScreenFactory) first).invoke((SheetArgs) second);
            case 21:
                ((SharedPreferences) ((TaggedHolder2) first).value).unregisterOnSharedPreferenceChangeListener((PrefsListener) second);
                return result;
            case 22:
                Context context22 = (Context) first;
                return DataStoreSingletonDelegate.a(context22, (DataStoreSingletonDelegate) second);
            case 23:
                return DataHelper.resolve((DataHelper) first, (String) second);
            case 24: {
                ApiClientHolder holder24 = (ApiClientHolder) first;
                DictionaryHolder dictionary24 = (DictionaryHolder) second;
                // newBuilder() derives a new client that keeps the holder client's settings and
                // appends two interceptors; the holder's client itself is left unchanged.
                return holder24.getClient().newBuilder().addInterceptor(new DictionaryInterceptor(dictionary24))
                        .addInterceptor(new ClientInterceptor()).build();
            }
            case 25:
                // syncConsent, userIdSource and sessionId are passed both to the builder and to
                // the AdHolder built alongside it.
                final ConsentManager consentManager25 = (ConsentManager) first;
                ActivityTracker activityTracker25 = (ActivityTracker) second;
                return new AnalyticsEventBuilder2(consentManager25.syncConsent, consentManager25.userIdSource, consentManager25.sessionId, new AdHolder(consentManager25.syncConsent, (FirebaseIdProvider) FirebaseIdProvider.FACTORY_HOLDER.get(), consentManager25.userIdSource, consentManager25.sessionId), consentManager25.appStore, activityTracker25, consentManager25.debugFlag, consentManager25.collectors, consentManager25.eventFlags);
            case 26:
                return new PreferenceStore((SharedPreferences) ((PrefsHolder) first).prefs, (TaskScope) second);
            case 27:
                ((ReceiverHolder) first).context.unregisterReceiver((com.facebook.internal.d) second);
                return result;
            case 28:
                ((ResultHolder) first).value = ObjectsUtil.wrap((ValueEncoder) second, Constants2.DEFAULT_ENCODER);
                return result;
            // Case 28 and the default both write into ResultHolder.value and return UnitResult.
            // The default reads second as a ValueReader, so any unlisted type byte ends here.
            default:
                ((ResultHolder) first).value = ((ValueReader) second).readValue();
                return result;
        }
    }
}
