/*
 * Packs many unrelated deferred actions into one Thunk: a byte opcode picks the action and two
 * Object slots hold its arguments, which invoke casts back to the types that branch expects, so a
 * wrong pairing surfaces only as a ClassCastException at call time. Most branches forward straight
 * to a static helper in another class; the others work inline, building adapters from factories,
 * indexing JSON name aliases, walking a node chain, enumerating a packed slot table, matching a
 * regex and cutting a path out of a URL. Branches with nothing to return give Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Gp;
import com.inmobi.media.Hp;
import com.inmobi.media.Nq;
import com.inmobi.media.Oq;
import com.inmobi.media.V5;
import com.ironsource.I;
import com.ironsource.U0;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.ogury.ad.async.Single;
import com.ogury.ad.mraid.webview.MraidWebView;
import com.ogury.core.internal.datastore.preferences.PreferenceDataStoreSingletonDelegate;
import com.unity3d.ads.core.data.datasource.MaxAdRevenueListener;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.data.model.LoadResult;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.services.core.di.UnityAdsModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.regex.Matcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchTask implements Thunk {
    /**
     * Any value outside 0 to 28 reaches the default branch.
     */
    public final byte opcode;
    public final Object primary;
    public final Object secondary;

    /**
     * Used for the node walk of opcode 7 and, unlike the other constructor, stores its arguments
     * uncrossed.
     */
    public DispatchTask(StateContext stateContext, ResultHolder resultHolder) {
        this.opcode = (byte) 7;
        this.primary = stateContext;
        this.secondary = resultHolder;
    }

    /**
     * Arguments are stored crosswise, obj in secondary and obj2 in primary; each forwarding branch
     * passes secondary as the first argument of its call.
     */
    public DispatchTask(Object obj, Object obj2, byte b) {
        this.opcode = b;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public final Object invoke() {
        byte opcode = this.opcode;
        MatchResultHolder noMatch = null;
        Unit unit = Unit.INSTANCE;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (opcode) {
            // Overwrites the holder's value with one created from the source and the default
            // encoder.
            case 0:
                ((ResultHolder) secondary).value = ObjectsUtil.create((ResultSource) primary, Constants2.DEFAULT_ENCODER);
                return unit;
            // Asks every factory for an adapter and keeps only non-null ones, so one failing
            // factory never stops the rest: NoClassDefFoundError is logged at INFO as not found,
            // any other Throwable at SEVERE with its stack trace, and both leave that entry out.
            // With three factories where the second lacks its classes, the list holds two
            // adapters.
            case 1: {
                List<FragmentFactory> list = (List) secondary;
                Context context = (Context) primary;
                Iterable<FragmentFactory> iterable = list;
                ArrayList arrayList = new ArrayList();
                for (FragmentFactory fragmentFactory : iterable) {
                    AdNetworkAdapter adapter;
                    try {
                        adapter = fragmentFactory.create(context);
                        Logger2 log = FragmentationLogs.fragmentation;
                        Level level = Level.INFO;
                        // The message is built only when the logger is enabled.
                        if (log.enabled) {
                            log.logger.log(level, "[Fragmentation] " + fragmentFactory.name + ": isFound=true");
                        }
                    } catch (NoClassDefFoundError e) {
                        Logger2 log = FragmentationLogs.fragmentation;
                        Level level = Level.INFO;
                        if (log.enabled) {
                            log.logger.log(level,
                                    TextJoin.concat("[Fragmentation] ", fragmentFactory.name, ": isFound=false (", e.getMessage(), ")"));
                        }
                        adapter = null;
                    } catch (Throwable e) {
                        Logger2 log = FragmentationLogs.fragmentation;
                        Level level = Level.SEVERE;
                        if (log.enabled) {
                            log.logger.log(level, StringFormatter.concat("[Fragmentation] ", fragmentFactory.name, ": failed to create fragment"), e);
                        }
                        adapter = null;
                    }
                    // A factory that returns null is dropped just like one that throws.
                    if (adapter != null) {
                        arrayList.add(adapter);
                    }
                }
                return arrayList;
            }
            case 2:
                ((NodeConsumer) secondary).accept((ElementNode) primary);
                return unit;
            case 3:
                return Hp.a((View) secondary, (Gp) primary);
            case 4:
                return I.b((U0) secondary, (I) primary);
            case 5:
                return InMobiBanner.a((InMobiBanner) secondary, (byte[]) primary);
            // Maps each alternative name from an element's JsonNames annotation to that element's
            // index. For example, element 2 listing 'id' and 'key' adds id=2 and key=2; if element
            // 4 also lists 'id', a JsonException names both elements. A name repeated within one
            // element throws too, since the map already holds it.
            case 6: {
                SerialDescriptor descriptor = (SerialDescriptor) secondary;
                TypeAdapterBase adapterBase = (TypeAdapterBase) primary;
                Map map = new LinkedHashMap();
                AdsJsonConfig json = adapterBase.json;
                DescriptorChecks.check(adapterBase, descriptor);
                int elementsCount = descriptor.getElementsCount();
                for (int i = 0; i < elementsCount; i++) {
                    Iterable annotations = descriptor.getElementAnnotations(i);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            arrayList2.add(annotation);
                        }
                    }
                    // Exactly one JsonNames annotation is required; an element with two is treated
                    // like one with none.
                    JsonNames jsonAnnot = (JsonNames) (arrayList2.size() == 1 ? arrayList2.get(0) : null);
                    if (jsonAnnot != null) {
                        String[] annotNames = jsonAnnot.names();
                        if (annotNames != null) {
                            for (String alias : annotNames) {
                                String str = Intrinsics.areEqual(descriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                if (map.containsKey(alias)) {
                                    throw new JsonException("The suggested name '" + alias + "' for " + str + ' ' + descriptor.getElementName(i) + " is already one of the names for " + str + ' ' + descriptor.getElementName(((Number) CollectionUtils.getValue(alias, map)).intValue()) + " in " + descriptor);
                                }
                                map.put(alias, Integer.valueOf(i));
                            }
                        }
                    }
                }
                // An empty result returns the shared EmptyMaps.EMPTY instead of the new map.
                return map.isEmpty() ? EmptyMaps.EMPTY : map;
            }
            // Walks the coordinator's node chain from the config head, skipped entirely when the
            // guard's aggregateChildKindSet lacks bit 8. Each node with bit 8 in kindSet is
            // explored depth-first: ColorFilterModifier nodes receive the holder's current value,
            // and DelegatingNode nodes are expanded into their children that also carry bit 8.
            case 7: {
                StateContext stateContext = (StateContext) primary;
                ResultHolder holder = (ResultHolder) secondary;
                StateCoordinator keyEventNode = stateContext.coordinator;
                if ((((ElementNode) keyEventNode.guard).aggregateChildKindSet & 8) != 0) {
                    for (ElementNode node = (NodeHead) keyEventNode.config; node != null; node = node.next) {
                        if ((node.kindSet & 8) != 0) {
                            ElementNode node3 = node;
                            MutableVector mutableVector = null;
                            while (node3 != null) {
                                if (node3 instanceof ColorFilterModifier) {
                                    ColorFilterModifier elementNode = (ColorFilterModifier) node3;
                                    // requiresBlock installs a fresh initialized ChangeTracker in
                                    // the holder, so later nodes see that new tracker;
                                    // requiresFlag marks changed on whatever ChangeTracker the
                                    // holder holds at that moment.
                                    if (elementNode.requiresBlock()) {
                                        ChangeTracker tracker = new ChangeTracker();
                                        holder.value = tracker;
                                        tracker.initialized = true;
                                    }
                                    if (elementNode.requiresFlag()) {
                                        ((ChangeTracker) holder.value).changed = true;
                                    }
                                    elementNode.onModifierMatched((ChangeScope) holder.value);
                                } else if ((node3.kindSet & 8) != 0 && (node3 instanceof DelegatingNode)) {
                                    // The first matching child becomes node3 directly; from the
                                    // second match on, the pending node3 and each further child
                                    // are pushed on a stack created on demand with room for 16.
                                    ElementNode child = ((DelegatingNode) node3).head;
                                    int matchCount = 0;
                                    for (; child != null; child = child.child) {
                                        if ((child.kindSet & 8) != 0) {
                                            matchCount++;
                                            if (matchCount == 1) {
                                                node3 = child;
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = new MutableVector(new ElementNode[16]);
                                                }
                                                if (node3 != null) {
                                                    mutableVector.add(node3);
                                                    node3 = null;
                                                }
                                                mutableVector.add(child);
                                            }
                                        }
                                    }
                                    // A single matching child is visited next without using the stack.
                                    if (matchCount == 1) {
                                        continue;
                                    }
                                }
                                // Leaves, and delegates with zero or several matching children,
                                // continue from the stack; the inner loop ends once this yields
                                // null.
                                node3 = (ElementNode) CollectionUtils.pop(mutableVector);
                            }
                        }
                    }
                }
                return unit;
            }
            case 8:
                return LegacyLoadUseCase.b((LegacyLoadUseCase) secondary, (AdObject) primary);
            case 9:
                return LegacyLoadUseCase.a((LegacyLoadUseCase) secondary, (LoadResult.Failure) primary);
            case 10:
                return MaxAdRevenueListener.b((MaxAdRevenueListener) secondary, (Bundle) primary);
            // Feeds the consent update to the loader and mirrors its boolean into the SDK object:
            // IDs may be acquired exactly when apply returns true, and do-not-track is set to the
            // opposite. A false result thus yields setAllowAcquireIds(false) and
            // setDoNotTrackStatus(true).
            case 11: {
                AdNetworkAdapter loader = (TypedAdLoader) secondary;
                boolean apply = loader.apply((ConsentUpdate) primary);
                MBridgeSDKFactory.getMBridgeSDK().setAllowAcquireIds(apply);
                com.mbridge.msdk.system.a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
                boolean doNotTrack = !apply;
                mBridgeSDK.setDoNotTrackStatus(doNotTrack);
                Logger2 logger2 = ConsentLogs.consent;
                Level level = Level.FINE;
                if (logger2.enabled) {
                    logger2.logger.log(level, loader.name + " setAllowAcquireIds(" + apply + "), setDoNotTrackStatus(" + doNotTrack + ")");
                }
                return unit;
            }
            // Runs the action only while the host's active counter reads zero; otherwise it is
            // dropped, not retried.
            case 12: {
                ComponentHost host = (ComponentHost) secondary;
                VoidAction action = (VoidAction) primary;
                if (((Counter) host.activeCount).get() == 0) {
                    action.invoke();
                }
                return unit;
            }
            case 13:
                return MatcherFactory.apply((String) secondary, (MatcherFactory) primary);
            case 14:
                return Oq.a((View) secondary, (Nq) primary);
            case 15:
                return PreferenceDataStoreSingletonDelegate.a((Context) secondary, (PreferenceDataStoreSingletonDelegate) primary);
            // Passes every occupied key of the slot table to the consumer. Each control long packs
            // eight one-byte markers; a marker below 128 marks an occupied slot whose key is
            // keys[groupIndex * 8 + slot]. Tables with fewer than two control longs yield nothing.
            case 16: {
                SlotTable delegateableResultHolder = (SlotTable) secondary;
                ItemConsumer consumer = (ItemConsumer) primary;
                Object[] keys = delegateableResultHolder.keys;
                long[] control = delegateableResultHolder.control;
                int length = control.length - 2;
                if (length >= 0) {
                    int groupIndex = 0;
                    while (true) {
                        long backupState = control[groupIndex];
                        // Lets a group through whenever any of its eight markers is below 128, so
                        // no occupied slot is missed.
                        if (((((~backupState) << 7) & backupState) & -9187201950435737472L) != -9187201950435737472L) {
                            // 8 for every group before the last and 7 for the last: with
                            // control.length 3, length is 1, group 0 scans 8 slots, group 1 scans
                            // 7 and the loop breaks, so the final control long is never read.
                            int slotCount = 8 - ((~(groupIndex - length)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((255 & backupState) < 128) {
                                    consumer.accept(keys[(groupIndex << 3) + slot]);
                                }
                                backupState >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (groupIndex == length) {
                            break;
                        }
                        groupIndex++;
                    }
                }
                return unit;
            }
            // find(0) accepts a match anywhere in the string, not only a whole-string match; the
            // holder keeps both the matcher and the input.
            case 17: {
                RegexPattern regex = (RegexPattern) secondary;
                String str = (String) primary;
                Matcher matcher = regex.pattern.matcher(str);
                return matcher.find(0) ? new MatchResultHolder(matcher, str) : noMatch;
            }
            case 18:
                return Single.c((Action) secondary, (Single) primary);
            case 19:
                return UnityAdsModule.c((Context) secondary, (String) primary);
            case 20: {
                ArrayList list = (ArrayList) secondary;
                UrlRequest request = (UrlRequest) primary;
                String url = request.url;
                if (!list.isEmpty()) {
                    int index = StringUtils.indexOfChar(url, '/', request.baseUrl.value.length() + 3, 4);
                    if (index != -1) {
                        int lastIndex = StringUtils.indexOfAny(url, new char[]{'?', '#'}, index, false);
                        if (lastIndex == -1) {
                            return url.substring(index);
                        }
                        return url.substring(index, lastIndex);
                    }
                }
                return "";
            }
            case 21:
                return com.inmobi.media.c.a((com.inmobi.media.c) secondary, (V5) primary);
            case 22:
                return com.chartboost.sdk.impl.c1.a((com.chartboost.sdk.impl.a8) secondary, (com.chartboost.sdk.impl.c1) primary);
            case 23:
                return com.chartboost.sdk.impl.db.a((InterstitialCallback) secondary, (Interstitial) primary);
            case 24:
                return com.chartboost.sdk.impl.i.a((com.chartboost.sdk.impl.i) secondary, (com.chartboost.sdk.impl.c0) primary);
            case 25:
                return com.ogury.ad.internal.je.a((com.ogury.ad.internal.je) secondary, (com.ogury.ad.internal.v5) primary);
            case 26:
                return com.ogury.ad.internal.p3.a((com.ogury.ad.internal.p3) secondary, (MraidWebView) primary);
            case 27:
                return com.chartboost.sdk.impl.qg.a((RewardedCallback) secondary, (Rewarded) primary);
            case 28:
                return com.inmobi.media.r.a((Context) secondary, (com.inmobi.media.l) primary);
            // Serves opcode 29 and every other unmatched value.
            default:
                return com.chartboost.sdk.impl.s1.a((com.chartboost.sdk.impl.s1) secondary, (com.chartboost.sdk.impl.jf) primary);
        }
    }
}
