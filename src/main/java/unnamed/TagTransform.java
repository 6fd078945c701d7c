/*
 * A single ValueTransform whose byte kind, fixed at construction, selects one of many unrelated
 * one-argument actions. invoke casts obj to the type its case expects, so a mismatched argument
 * throws ClassCastException. Cases 0 to 4 read a ResponseConfigHolder's config and register
 * handlers on its hooks. The remaining cases toggle SDK log levels, format strings, or update
 * input and content nodes. Cases that act only by side effect return kotlin.Unit.INSTANCE.
 */
package unnamed;

import com.applovin.sdk.AppLovinSdkUtils;
import com.chartboost.sdk.internal.interruption.InterruptionController$b;
import com.chartboost.sdk.internal.interruption.InterruptionController$c;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.inmobi.media.Ll;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.La;
import com.moloco.sdk.internal.MolocoLogger;
import com.ogury.core.OguryLog;
import com.ogury.core.internal.datastore.preferences.core.MutablePreferences;
import com.unity3d.mediation.LevelPlay;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

public final class TagTransform implements ValueTransform {
    /**
     * Kinds 0 to 28 pick the numbered cases; any other value, 29 included, reaches the default
     * branch.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Builds an Accept-Charset value from the CharsetConfig. Charsets without a
                // quality are listed first, then the weighted charsets with ;q= appended.
                ResponseConfigHolder holder = (ResponseConfigHolder) obj;
                holder.getClass();
                CharsetConfig charsetConfig = (CharsetConfig) holder.config;
                // The charsetQuality map becomes a list of (charset, quality) pairs, sorted by the
                // comparator from ByteTypeFactory kind 22.
                List weightedCharsets = Strings.sortedWith((Iterable) Maps.toPairList(charsetConfig.charsetQuality), new ByteTypeFactory((byte) 22));
                Charset charset = charsetConfig.fallbackCharset;
                Iterable iterable = charsetConfig.charsets;
                ArrayList arrayList = new ArrayList();
                // Only charsets that have no quality entry are kept here, so a charset with a
                // weight is not listed twice.
                for (Object obj2 : iterable) {
                    if (!charsetConfig.charsetQuality.containsKey((Charset) obj2)) {
                        arrayList.add(obj2);
                    }
                }
                List plainCharsets = Strings.sortedWith(arrayList, new ByteTypeFactory((byte) 21));
                StringBuilder stringBuilder = new StringBuilder();
                for (Charset charset2 : (List<Charset>) plainCharsets) {
                    // A comma goes before every entry except the first, across both loops.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    charset2.getClass();
                    String name = charset2.name();
                    name.getClass();
                    stringBuilder.append(name);
                }
                for (ActivityEvent activityEvent : (List<ActivityEvent>) weightedCharsets) {
                    Charset charset3 = (Charset) activityEvent.first;
                    float floatValue = ((Number) activityEvent.second).floatValue();
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    double d = (double) floatValue;
                    // Each quality must lie in 0..1 inclusive; any other value is passed to
                    // ErrorLog.illegalState and null is returned instead of Unit.
                    if (0.0d <= d ? d <= 1.0d : false) {
                        // The quality is multiplied by 100, passed through BillingAction.round and
                        // divided by 100, so at most two decimals are written after ;q=.
                        double quality = BillingAction.round(100.0f * floatValue) / 100.0;
                        charset3.getClass();
                        String name2 = charset3.name();
                        name2.getClass();
                        stringBuilder.append(new StringBuilder(name2).append(";q=").append(quality).toString());
                    } else {
                        ErrorLog.illegalState("Check failed.");
                        return null;
                    }
                }
                // If both lists are empty, the header is just the fallback charset's name.
                if (stringBuilder.length() == 0) {
                    charset.getClass();
                    String name3 = charset.name();
                    name3.getClass();
                    stringBuilder.append(name3);
                }
                String acceptCharset = stringBuilder.toString();
                // The charset used for requests is the first plain charset, else the first
                // weighted one, else CharsetConstants.DEFAULT.
                Charset charset4 = (Charset) Strings.firstOrNull(plainCharsets);
                if (charset4 == null) {
                    ActivityEvent activityEvent2 = (ActivityEvent) Strings.firstOrNull(weightedCharsets);
                    if (activityEvent2 != null) {
                        charset4 = (Charset) activityEvent2.first;
                    } else {
                        charset4 = null;
                    }
                    if (charset4 == null) {
                        charset4 = CharsetConstants.DEFAULT;
                    }
                }
                // The header and the request charset go to the handler on TypeDispatcher.hook, and
                // the fallback charset goes to the response handler on TaggedExtractor.hook.
                holder.register(TypeDispatcher.hook, new AcceptCharsetHandler(acceptCharset, charset4, null));
                holder.register(TaggedExtractor.hook, new ResponseCharsetHandler(charset, null));
                return unit;
            }
            // The cast checks that the config is an EmptyPluginConfig before a SendHookHandler of
            // kind 9, bound to the holder, is registered on ConsentMigrator.hook.
            case 1:
                ((EmptyPluginConfig) ((ResponseConfigHolder) obj).config).getClass();
                ((ResponseConfigHolder) obj).register(ConsentMigrator.hook, new SendHookHandler((ResponseConfigHolder) obj, null, (byte) 9));
                return unit;
            // Registers a HookCallback of kind 2, bound to the holder, on ConsentSource.hook.
            case 2:
                ((ResponseConfigHolder) obj).register(ConsentSource.hook, new HookCallback((ResponseConfigHolder) obj, null, (byte) 2));
                return unit;
            case 3: {
                ResponseConfigHolder holder = (ResponseConfigHolder) obj;
                holder.getClass();
                RetryConfig retryConfig = (RetryConfig) holder.config;
                // shouldRetry, shouldRetryOnException and delayMillis must be set before this
                // runs; a null value is passed to Checks.throwUninitialized with the field's name.
                RetryCondition shouldRetry = retryConfig.shouldRetry;
                if (shouldRetry == null) {
                    Checks.throwUninitialized("shouldRetry");
                    throw null;
                }
                ExceptionRetryCondition shouldRetryOnException = retryConfig.shouldRetryOnException;
                if (shouldRetryOnException == null) {
                    Checks.throwUninitialized("shouldRetryOnException");
                    throw null;
                }
                RetryDelay delayMillis = retryConfig.delayMillis;
                if (delayMillis == null) {
                    Checks.throwUninitialized("delayMillis");
                    throw null;
                }
                // modifyRequest and delay are passed on without a null check.
                RequestModifier modifyRequest = retryConfig.modifyRequest;
                byte maxRetries = retryConfig.maxRetries;
                BinaryInvoker delay = retryConfig.delay;
                // All retry settings and the holder go into one RetryHandler on
                // ConsentMigrator.hook, the same hook that cases 1 and 4 use.
                holder.register(ConsentMigrator.hook, new RetryHandler(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, holder, modifyRequest, null));
                return unit;
            }
            case 4:
                ((ResponseConfigHolder) obj).register(ConsentMigrator.hook, new TimeoutHandler(((TimeoutConfig) ((ResponseConfigHolder) obj).config).requestTimeout, ((TimeoutConfig) ((ResponseConfigHolder) obj).config).connectTimeout, ((TimeoutConfig) ((ResponseConfigHolder) obj).config).socketTimeout, null));
                return unit;
            case 5: {
                // Unboxes the Long argument and logs the retry delay at CONFIG level, only when
                // the identification logger is enabled.
                long longValue = (Long) obj;
                Logger2 logger2 = IdentificationModule.IDENTIFICATION_MODULE;
                Level level = Level.CONFIG;
                level.getClass();
                if (logger2.enabled) {
                    logger2.logger.log(level, StringFormatter.wrap(longValue, "GoogleAdId will retry in ", "(s)"));
                }
                return unit;
            }
            case 6:
                // Cases 6, 7, 10, 21, 22 and the default each take a Boolean that switches an ad
                // SDK's logging; true picks the more verbose setting.
                InMobiSdk.setLogLevel(((Boolean) obj).booleanValue() ? InMobiSdk.LogLevel.DEBUG : InMobiSdk.LogLevel.ERROR);
                return unit;
            case 7:
                // true passes 2 and false passes 6.
                InneractiveAdManager.setLogLevel(((Boolean) obj).booleanValue() ? 2 : 6);
                return unit;
            case 8:
                // Cases 8 and 9 hand the weak reference to interruption-controller helpers and
                // return whatever they return.
                return InterruptionController$b.a((WeakReference) obj);
            case 9:
                return InterruptionController$c.a((WeakReference) obj);
            case 10:
                LevelPlay.setAdaptersDebug((Boolean) obj);
                return unit;
            case 11: {
                // Adds five elements, in a fixed order, to the class descriptor. Each element uses
                // a DeferredDescriptor whose factory kind runs 15 to 19, matching the element
                // names in order.
                ClassDescriptorBuilder builder = (ClassDescriptorBuilder) obj;
                builder.getClass();
                DescriptorFactory factory = new DescriptorFactory((byte) 15);
                ClassDescriptorBuilder.addElement(builder, "JsonPrimitive", new DeferredDescriptor(factory));
                factory = new DescriptorFactory((byte) 16);
                ClassDescriptorBuilder.addElement(builder, "JsonNull", new DeferredDescriptor(factory));
                factory = new DescriptorFactory((byte) 17);
                ClassDescriptorBuilder.addElement(builder, "JsonLiteral", new DeferredDescriptor(factory));
                factory = new DescriptorFactory((byte) 18);
                ClassDescriptorBuilder.addElement(builder, "JsonObject", new DeferredDescriptor(factory));
                factory = new DescriptorFactory((byte) 19);
                ClassDescriptorBuilder.addElement(builder, "JsonArray", new DeferredDescriptor(factory));
                return unit;
            }
            case 12: {
                // Formats a map entry as the quoted key, a colon, then the value's toString.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                kotlinx.serialization.json.b value = (kotlinx.serialization.json.b) entry.getValue();
                StringBuilder stringBuilder2 = new StringBuilder();
                JsonQuoting.printQuoted(key, stringBuilder2);
                stringBuilder2.append(':');
                stringBuilder2.append(value);
                return stringBuilder2.toString();
            }
            case 13:
                // Cases 13, 15 and 24 delegate to SDK helpers and return their results.
                return La.b((La) obj);
            case 14: {
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
                info.getClass();
                // Returns the limit-ad-tracking flag from the advertising-id info, boxed.
                return Boolean.valueOf(info.isLimitAdTrackingEnabled());
            }
            case 15:
                return Ll.a((ActivityEvent) obj);
            case 16: {
                // Does nothing unless the node is attached and its controller is not closed.
                InputNode inputNode = (InputNode) obj;
                if (inputNode.isAttached()) {
                    ScrollConsumed controller = inputNode.controller;
                    if (!controller.closed) {
                        ValueTransform handler = inputNode.delegate.currentHandler();
                        inputNode.delegate.getClass();
                        // When the delegate has a handler, the last event and target are cleared
                        // and the controller is started for this node; the handler is stored only
                        // after start. Otherwise all three are nulled and the controller is
                        // cleared.
                        if (handler != null) {
                            controller.lastEvent = null;
                            controller.lastTarget = null;
                            controller.start(inputNode, 9223372034707292159L, 0L);
                            controller.handler = handler;
                        } else {
                            controller.lastEvent = null;
                            controller.lastTarget = null;
                            controller.handler = null;
                            controller.clear();
                        }
                    }
                }
                return unit;
            }
            case 17: {
                // Removes the node's key from its controller. This needs an attached node, a
                // non-null key and an entry registered in controller.entries.
                InputNode inputNode = (InputNode) obj;
                if (inputNode.isAttached()) {
                    NodeKey key = inputNode.key;
                    if (key != null) {
                        ScrollConsumed controller = inputNode.controller;
                        NodeMap entries = controller.entries;
                        NodeEntry entry;
                        if (entries != null) {
                            entry = (NodeEntry) entries.get(key);
                        } else {
                            entry = null;
                        }
                        if (entry != null) {
                            SessionTracker2 order = controller.order;
                            if (order != null) {
                                int index = ArrayUtil.indexOf(key, (NodeKey[]) order.keys);
                                // A negative index means the key is not in the order arrays; they
                                // stay untouched, but the entry is still detached and disposed.
                                if (index >= 0) {
                                    // drop the key by shifting the tails of the parallel arrays one slot left
                                    NodeKey[] keys = (NodeKey[]) order.keys;
                                    int next = index + 1;
                                    ArrayUtil.copyObjects(keys, index, keys, next, order.size);
                                    NodeKey[] shifted = (NodeKey[]) order.keys;
                                    int size = order.size;
                                    // After the shift the last slot still holds a duplicate
                                    // reference, so it is nulled.
                                    shifted[size - 1] = null;
                                    float[] weights = (float[]) order.weights;
                                    // With size 4 and index 1, next is 2, so size - next = 2
                                    // weights move from slots 2..3 to 1..2.
                                    System.arraycopy(weights, next, weights, index, size - next);
                                    byte[] flags = (byte[]) order.flags;
                                    ArrayUtil.copyBytes(flags, index, next, flags, order.size);
                                    // size is decremented only after all three arrays have
                                    // shifted, because each shift reads the old size.
                                    order.size--;
                                }
                            }
                            // The entry is detached from the controller before it is disposed.
                            controller.detach(entry);
                            entry.dispose();
                        }
                    }
                }
                return unit;
            }
            case 18: {
                AuctionResult auctionResult = (AuctionResult) obj;
                auctionResult.getClass();
                // Returns the value of the auction result's details.
                return auctionResult.details.value;
            }
            case 19: {
                ProfileHolder profileHolder = (ProfileHolder) obj;
                profileHolder.getClass();
                // Describes the holder's profile through MediatorProfileCache.describeProfile.
                // Kind 19 is also what the MediatorProfileCache constructor sets.
                return MediatorProfileCache.describeProfile(profileHolder.profile);
            }
            case 20: {
                String str2 = (String) obj;
                str2.getClass();
                // Puts the string into an https URL as its leftmost host label without validating
                // it; a null string throws at getClass.
                return "https://" + str2 + ".telemetry.example";
            }
            case 21:
                // Runs the log toggle on the UI thread by posting a LogToggleTask of kind 2.
                AppLovinSdkUtils.runOnUiThread(new LogToggleTask((byte) 2, ((Boolean) obj).booleanValue()));
                return unit;
            case 22:
                MolocoLogger.setLogEnabled((Boolean) obj);
                return unit;
            case 23: {
                Interval interval = (Interval) obj;
                // Formats a half-open interval, so start 3 and end 7 give [3, 7).
                return StringUtil.concat("[", interval.start, ", ", interval.end, ")");
            }
            case 24:
                return MutablePreferences.a((Map.Entry) obj);
            case 25: {
                CallbackHolder callbackHolder = (CallbackHolder) obj;
                SwitchSupplier switchSupplier = callbackHolder.callback;
                // Invokes the callback when one is set and otherwise does nothing.
                if (switchSupplier != null) {
                    switchSupplier.invoke();
                }
                return unit;
            }
            case 26: {
                ContentNode contentNode = (ContentNode) obj;
                // The reporter is read before the try, so it can be used in the catch. Any
                // Throwable from the invalidation is passed to it.
                ErrorReporter errorReporter = contentNode.errorReporter;
                try {
                    if (contentNode.isAttached()) {
                        contentNode.invalidate(true);
                    }
                    return unit;
                } catch (Throwable e) {
                    errorReporter.report(e);
                    throw null;
                }
            }
            case 27: {
                LayerHandle layer = ((ContentNode) obj).layer;
                // A layer that is present is cast to PointerHandler and reset; a null layer is
                // skipped.
                if (layer != null) {
                    ((PointerHandler) layer).reset();
                }
                return unit;
            }
            case 28: {
                AttachedNode attachedNode = (AttachedNode) obj;
                // Requests an owner update only for an attached node.
                if (attachedNode.isAttached()) {
                    attachedNode.owner.requestUpdate();
                }
                return unit;
            }
            default:
                OguryLog.enable(((Boolean) obj).booleanValue() ? OguryLog.Level.DEBUG : OguryLog.Level.ERROR);
                return unit;
        }
    }

    /**
     * Ignores its argument and fixes kind at 19, the profile-description case.
     */
    public TagTransform(MediatorProfileCache mediatorProfileCache) {
        this.kind = (byte) 19;
    }

    public TagTransform(byte kind) {
        this.kind = kind;
    }
}
