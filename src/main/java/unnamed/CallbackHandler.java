/*
 * Packs many unrelated callbacks into one function class: type picks a switch branch in invoke,
 * and target is the object that branch casts and works on. Several branches pass a user consent
 * decision to an ad SDK's privacy API and log the call at FINE level. Others write settings
 * providers and metrics into a preferences editor, release a lock, refresh list adapters, build
 * serializer descriptors, expand legitimate-interest consent items, filter or create campaigns, or
 * move a recomposer into shutdown. Each branch casts arg to the type it expects and returns either
 * a value or VoidResult.INSTANCE. A target or arg of the wrong type for the chosen branch throws
 * ClassCastException when invoke runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adsurge.adn.ads.AdSurgePrivacyConfiguration;
import com.chartboost.sdk.internal.interruption.InterruptionController;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$ScreenAction$open_leg_int;
import com.inmobi.media.Kb;
import com.ironsource.Od;
import com.moloco.sdk.publisher.privacy.MolocoPrivacy;
import com.ogury.ad.OguryBidTokenListener;
import com.ogury.ad.OguryBidTokenProvider;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.domain.events.LifecycleEventObserver;
import com.unity3d.mediation.LevelPlay;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object whose behaviour is chosen by {@code type}; {@code target} is the captured value.
 */
public final class CallbackHandler implements ValueTransform {
    /**
     * Fixed at construction; it selects the branch in invoke, and any value without its own case
     * falls through to the dispose branch.
     */
    public final byte type;
    public final Object target;

    /**
     * Builds a type-8 handler that releases lock; the token is not stored.
     */
    public CallbackHandler(MutexLock lock, MutexToken token) {
        this.type = 8;
        this.target = lock;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (type) {
            case 0: {
                return InterruptionController.a((com.chartboost.sdk.impl.c7) target, (WeakReference) arg);
            }
            case 1: {
                // LevelPlay consent update
                AdNetworkAdapter adapter = (LevelPlayConsentAdapter) target;
                ConsentUpdate update = (ConsentUpdate) arg;
                // isConsented comes from adapter.matchesNetwork(update), and do_not_sell is always
                // sent as its inverse, so consent true gives "false".
                boolean isConsented = adapter.matchesNetwork(update);
                AdNetwork network = adapter.network;
                // When do-not-sell applies, both consent and metadata are set; in limited mode
                // only the metadata is set; otherwise only consent is set. Log text is built only
                // when the logger is enabled.
                if (update.doNotSellApplies) {
                    LevelPlay.setConsent(isConsented);
                    LevelPlay.setMetaData("do_not_sell", isConsented ? "false" : "true");
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            Logger logger1 = logger.delegate;
                            String str5 = isConsented ? "false" : "true";
                            logger1.log(level, network + " setConsent(" + isConsented + ")\n    " + ("setMetaData do_not_sell " + str5));
                        }
                    }
                } else if (update.limitedMode) {
                    LevelPlay.setMetaData("do_not_sell", isConsented ? "false" : "true");
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            Logger logger1 = logger.delegate;
                            String str5 = isConsented ? "false" : "true";
                            logger1.log(level, network + " setMetaData do_not_sell " + str5);
                        }
                    }
                } else {
                    LevelPlay.setConsent(isConsented);
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            logger.delegate.log(level, network + " setConsent(" + isConsented + ")");
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 2: {
                return Kb.a((Kb) target, (com.inmobi.media.f3) arg);
            }
            case 3: {
                return LifecycleEventObserver.a((LifecycleEventObserver) target, (Throwable) arg);
            }
            case 4: {
                return MaxAdRevenueListener.a((Bundle) target, (String) arg);
            }
            case 5: {
                // Writes all providers and metrics into the editor
                ConsentManager2 cm = (ConsentManager2) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) arg;
                // Settings providers are written before metrics. Nothing here commits or applies
                // the editor, so the caller must do that.
                for (PrefsWriter settingsProvider : (List<PrefsWriter>) cm.providers) {
                    settingsProvider.save(editor);
                }
                for (MetricCache metric : (Collection<MetricCache>) ((ConcurrentHashMap) cm.metrics).values()) {
                    metric.save(editor);
                }
                return VoidResult.INSTANCE;
            }
            case 6: {
                // AdSurge consent update
                AdNetworkAdapter adapter = (AdSurgeConsentAdapter) target;
                ConsentUpdate update = (ConsentUpdate) arg;
                boolean isUserConsent = adapter.matchesNetwork(update);
                AdNetwork network = adapter.network;
                // Limited mode sends nothing to the SDK and only logs.
                if (update.limitedMode) {
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            logger.delegate.log(level, network + " setPrivacy: do nothing");
                        }
                    }
                } else {
                    Boolean isDoNotSell = null;
                    Boolean isDoNotSellArg = null;
                    // do-not-sell is the inverse of consent and is sent only when it applies;
                    // otherwise it stays null, skips setDoNotSell and is logged as null. Example:
                    // consent true with do-not-sell applying calls setDoNotSell(false).
                    if (update.doNotSellApplies) {
                        isDoNotSell = !isUserConsent;
                        isDoNotSellArg = isDoNotSell;
                    }
                    AdSurgePrivacyConfiguration.setUserConsent(isUserConsent);
                    if (isDoNotSellArg != null) {
                        AdSurgePrivacyConfiguration.setDoNotSell(isDoNotSell);
                    }
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            Logger logger1 = logger.delegate;
                            logger1.log(level, network + " setPrivacy: setUserConsent(" + isUserConsent + "), isDoNotSell(" + isDoNotSellArg + ")");
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 7: {
                // Moloco consent update
                AdNetworkAdapter adapter = (MolocoConsentAdapter) target;
                ConsentUpdate update = (ConsentUpdate) arg;
                boolean isUserConsent = adapter.matchesNetwork(update);
                AdNetwork network = adapter.network;
                // In limited mode the inverse of consent goes in the second PrivacySettings slot
                // and is logged as isAgeRestrictedUser.
                if (update.limitedMode) {
                    Boolean isDoNotSell = null;
                    Boolean isMinorAudienceArg = null;
                    if (update.limitedMode) {
                        isDoNotSell = !isUserConsent;
                        isMinorAudienceArg = isDoNotSell;
                    }
                    MolocoPrivacy.setPrivacy(
                            new MolocoPrivacy.PrivacySettings(
                                    null, isDoNotSell, null, 5, null));
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            logger.delegate.log(level, network + " setPrivacy: isAgeRestrictedUser=" + isDoNotSell);
                        }
                    }
                } else {
                    Boolean isDoNotSell = null;
                    Boolean isUserConsentArg = null;
                    // Outside limited mode the inverse of consent goes in the third slot, but only
                    // when do-not-sell applies; otherwise null is passed.
                    if (update.doNotSellApplies) {
                        isDoNotSell = !isUserConsent;
                        isUserConsentArg = isDoNotSell;
                    }
                    MolocoPrivacy.setPrivacy(
                            new MolocoPrivacy.PrivacySettings(
                                    null, null, isDoNotSell, 2, null));
                    Logger2 logger = ConsentLogger.LOG;
                    {
                        Level level = Level.FINE;
                        if (logger.enabled) {
                            logger.delegate.log(level, network + " setPrivacy: isDoNotSell=" + isDoNotSell + ", isUserConsent=null)");
                        }
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 8: {
                MutexLock lock = (MutexLock) target;
                Throwable throwable = (Throwable) arg;
                // Releases the lock with a null owner; the throwable is not looked at.
                lock.unlock(null);
                return VoidResult.INSTANCE;
            }
            case 9: {
                ((ItemConsumer) target).consume((ConsumedItem) arg);
                // Always reports TRUE once the item has been passed to the consumer.
                return Boolean.TRUE;
            }
            case 10: {
                JSONObject json = (JSONObject) target;
                return Od.a((String) arg, json);
            }
            case 11: {
                return OguryBidTokenProvider.b((OguryBidTokenListener) target, (String) arg);
            }
            case 12: {
                RegionObserver observer = (RegionObserver) target;
                ConsentRegion region = (ConsentRegion) arg;
                observer.onRegionChanged(region);
                return VoidResult.INSTANCE;
            }
            case 13: {
                ListPresenter.onItemsChanged((ListPresenter) target, (List) arg);
                return VoidResult.INSTANCE;
            }
            case 14: {
                // Submits the new items to the list adapter
                SearchStateHolder holder = (SearchStateHolder) target;
                List query = (List) arg;
                BaseListAdapter adapter = holder.listAdapter;
                // listAdapter has to be set before this runs; otherwise Kotlin's
                // uninitialized-property exception is thrown, and the throw null after it is never
                // reached.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                    throw null;
                }
                List snapshot = Strings.toList((Iterable) query);
                ((DiffConfig) ((LazyHolder) adapter.differ).getValue()).submitList(snapshot, new TypedTask(adapter, query, (byte) 26));
                // The layout task is scheduled on the binding root only while hasLaidOut is false.
                if (!holder.hasLaidOut) {
                    ConstraintLayout layout = holder.getBinding().root;
                    ViewUtils.runOnLayout(layout, new ViewTask(layout, holder, (byte) 11));
                }
                return VoidResult.INSTANCE;
            }
            case 15: {
                ObjectHolder oh = (ObjectHolder) target;
                ConsentUpdate value = (ConsentUpdate) arg;
                oh.holder = value;
                return VoidResult.INSTANCE;
            }
            case 16: {
                // Creates a campaign, logging and returning null on failure
                AbstractDelegate delegate = (AbstractDelegate) target;
                CampaignConfig feature = (CampaignConfig) arg;
                Object result;
                // Any throwable from the factory is wrapped in a Failure, so exceptionOrNull
                // returns it and the normal cast path is skipped.
                try {
                    result = ((CampaignFactory) delegate.factory).create(feature);
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                Throwable exception = OptionalWrapper.exceptionOrNull(result);
                if (exception == null) {
                    return (Campaign) result;
                }
                // On failure the campaign id and the exception message are logged at WARNING, and
                // null is returned in place of a campaign.
                Logger2 logger = CrossPromoModule.LOG;
                {
                    Level level = Level.WARNING;
                    if (logger.enabled) {
                        Logger logger2 = logger.delegate;
                        String description = StringConcat.concat("Campaign can't be created: \n\tid: ", feature.getId(), "\n\treason: ", exception.getMessage());
                        logger2.log(level, description);
                    }
                }
                return null;
            }
            case 17: {
                return DescriptorUtils.describeElement((SerialDescriptor) target, (Integer) arg);
            }
            case 18: {
                TouchHandlerHolder obj = (TouchHandlerHolder) target;
                MotionEvent event = (MotionEvent) arg;
                ((TouchCallback) obj.getTouchHandler()).invoke(event);
                return VoidResult.INSTANCE;
            }
            case 19: {
                // Builds the descriptor of a polymorphic serializer
                PolymorphicTypeSerializer obj = (PolymorphicTypeSerializer) target;
                ClassDescriptorBuilder builder = (ClassDescriptorBuilder) arg;
                // Adds a "type" string element and a contextual "value" element; for a base class
                // named Foo the value descriptor is named
                // "kotlinx.serialization.Polymorphic<Foo>". The serializer's annotations are then
                // copied onto the builder.
                ClassDescriptorBuilder.element(builder, "type", StringTypeSerializer.INSTANCE.getDescriptor());
                ClassDescriptorBuilder.element(builder, "value", AppUtils2.buildDescriptor(
                        "kotlinx.serialization.Polymorphic<" + ((ReflectedClass) obj.baseClass).getSimpleName() + ">",
                        ContextualKind.INSTANCE, new SerialDescriptor[0]));
                AnnotationList annotations = obj.annotations;
                builder.annotations = annotations;
                return VoidResult.INSTANCE;
            }
            case 20: {
                // Link click: the legitimate interest link expands the matching items
                ConsentPrefsAdapter adapter = (ConsentPrefsAdapter) target;
                String url = (String) arg;
                AdPreferencesPresenter presenter = (AdPreferencesPresenter) adapter.host;
                // Only a link that resolves to the open_leg_int screen action does anything; other
                // links return with no change.
                if (Intrinsics.areEqual(LinkActionResolver.resolve(url), LinkAction$ScreenAction$open_leg_int.INSTANCE)) {
                    for (ConsentListItem item : (List<ConsentListItem>) presenter.purposeItems) {
                        // Purpose items with legitimate interest are expanded. A vendor is
                        // expanded when at least one of its purposes has legitimate interest, and
                        // those purposes are expanded too. Every element of a vendor's purposes
                        // list is cast to PurposeItem.
                        if (item instanceof PurposeItem) {
                            PurposeItem purposeItem = (PurposeItem) item;
                            if (purposeItem.legitimateInterest) {
                                purposeItem.expanded = true;
                            }
                        } else if (item instanceof VendorListItem) {
                            VendorListItem vendorListItem = (VendorListItem) item;
                            ArrayList purposes = vendorListItem.purposes;
                            ArrayList<PurposeItem> requiredPurposes = new ArrayList<>();
                            for (Object purpose : purposes) {
                                if (((PurposeItem) purpose).legitimateInterest) {
                                    requiredPurposes.add((PurposeItem) purpose);
                                }
                            }
                            boolean anyRequired = false;
                            for (PurposeItem p : requiredPurposes) {
                                p.expanded = true;
                                anyRequired = true;
                            }
                            if (anyRequired) {
                                vendorListItem.expanded = true;
                            }
                        }
                    }
                    // The presenter refreshes once, after all the items have been changed.
                    presenter.updateItems();
                }
                return VoidResult.INSTANCE;
            }
            case 21: {
                ConsentItemsAdapter adapter = (ConsentItemsAdapter) target;
                List list = (List) arg;
                adapter.items = list;
                // Swaps in the new list and redraws the whole adapter.
                adapter.notifyDataSetChanged();
                return VoidResult.INSTANCE;
            }
            case 22: {
                // True when every matcher accepts the campaign
                CampaignFilter obj = (CampaignFilter) target;
                Campaign campaign = (Campaign) arg;
                Iterable candidates = (Iterable) obj.matchers;
                boolean allMatch = true;
                // An empty collection of matchers gives true; otherwise the loop stops at the
                // first matcher that rejects the campaign.
                if (!(candidates instanceof Collection) || !((Collection) candidates).isEmpty()) {
                    Iterator iter = candidates.iterator();
                    while (iter.hasNext()) {
                        if (!((CandidateMatcher) iter.next()).matches(campaign)) {
                            allMatch = false;
                            break;
                        }
                    }
                }
                return allMatch;
            }
            case 23: {
                ValueReceiver obj = (ValueReceiver) target;
                Object r = arg;
                obj.receive(r);
                return VoidResult.INSTANCE;
            }
            case 24: {
                // Effect job completion: shut down or mark as shut down
                RecomposeLoop obj = (RecomposeLoop) target;
                Throwable th = (Throwable) arg;
                CancellationException cancel = ViewFocusStorageUtils.newCancellation("Recomposer effect job completed", th);
                // Runs under stateLock so the job check and the state change happen together.
                synchronized (obj.stateLock) {
                    Job2 job = obj.runnerJob;
                    // With a runner job, the state becomes ShuttingDown, the job is cancelled with
                    // a cancellation that wraps the effect job's throwable, the pending work
                    // continuation is dropped, and a completion task is attached. With no job, the
                    // cancellation is stored as the close cause and the state goes straight to
                    // ShutDown.
                    if (job != null) {
                        FlowSourceType state = obj.stateFlow;
                        ShutdownStateType shuttingDown = ShutdownStateType.ShuttingDown;
                        state.updateState(null, shuttingDown);
                        job.cancel(cancel);
                        obj.workContinuation = null;
                        job.invokeOnCompletion(new ContinuationTask(obj, th, (byte) 5));
                    } else {
                        obj.closeCause = cancel;
                        FlowSourceType state = obj.stateFlow;
                        ShutdownStateType shutDown = ShutdownStateType.ShutDown;
                        state.updateState(null, shutDown);
                    }
                }
                return VoidResult.INSTANCE;
            }
            case 25: {
                ConfigHolder obj = (ConfigHolder) target;
                ConfigState config = (ConfigState) arg;
                obj.config = config;
                return VoidResult.INSTANCE;
            }
            case 26: {
                DatabaseBase obj = (DatabaseBase) target;
                DatabaseConfig config = (DatabaseConfig) arg;
                return obj.createOpenHelper(config);
            }
            case 27: {
                Action action = (Action) target;
                StatementPreparer prep = (StatementPreparer) arg;
                // The statement preparer is ignored; the action's result is returned as is.
                return action.invoke();
            }
            case 28: {
                ArrayList list = (ArrayList) target;
                LayoutHost host = (LayoutHost) arg;
                // Adds the layouts to the host in list order; the size is read once, before the
                // loop.
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    LayoutHost.addLayout(host, (SizedLayout) list.get(i));
                }
                return VoidResult.INSTANCE;
            }
            default: {
                // Every type not listed above disposes the target and ignores the throwable.
                DisposableResource disposable = (DisposableResource) target;
                Throwable throwable = (Throwable) arg;
                disposable.dispose();
                return VoidResult.INSTANCE;
            }
        }
    }

    /**
     * General constructor: type has to name a branch whose casts fit target, or the failure shows
     * up only when invoke runs.
     */
    public CallbackHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }
}
