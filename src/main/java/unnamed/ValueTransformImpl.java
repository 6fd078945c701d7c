/*
 * Implements one ValueTransform whose behaviour is picked by the kind byte: invoke switches on it
 * to run one of 29 numbered operations or the default. The cases query and update the events table
 * through a StatementPreparer, set ad SDK debug flags, map playable-ad states and post them to the
 * main thread, and log consent and data-store errors. Others wrap consent vendor lists, fan input
 * out to listeners, prune timestamp sets in preferences, and register handlers and pipeline
 * interceptors. Any Throwable from a case is rethrown unchecked.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.lorrafen.fastplayable.FastPlayablePlugin;
import com.facebook.ads.AdSettings;
import com.facebook.biddingkit.bridge.BiddingKit;
import com.inmobi.media.Fh;
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

import org.json.JSONObject;

public final class ValueTransformImpl implements ValueTransform {

   public final byte kind;

   /**
    * The helper argument is not stored; it only selects kind 25, the preference pruning case.
    */
   public ValueTransformImpl(ExpiryHelper helper) {
      this.kind = (byte) 25;
   }

   public ValueTransformImpl(byte kind) {
      this.kind = kind;
   }

   public final Object invoke(Object input) {
      // checked exceptions thrown by the callees are passed on unchanged
      try {
         byte b = this.kind;
         boolean z = true;
         boolean z2 = false;
         switch (b) {
            case 0: {
               ValueHolder holder = (ValueHolder) input;
               holder.getClass();
               return holder.value;
            }
            case 1: {
               StatementPreparer connection = (StatementPreparer) input;
               connection.getClass();
               // Collects the id of each immediate event; the statement is closed in finally even
               // when step or getLong throws.
               StatementContract statement = connection.prepare("SELECT id FROM events WHERE immediate_event = 1");
               try {
                  ArrayList list = new ArrayList();
                  while (statement.step()) {
                     list.add(Long.valueOf(statement.getLong(0)));
                  }
                  return list;
               } finally {
                  statement.close();
               }
            }
            case 2: {
               StatementPreparer connection = (StatementPreparer) input;
               connection.getClass();
               StatementContract statement = connection.prepare("SELECT COUNT(*) FROM events WHERE immediate_event = 0");
               try {
                  // Stays 0 when the count query yields no row.
                  long result = 0;
                  if (statement.step()) {
                     result = statement.getLong(0);
                  }
                  return result;
               } finally {
                  statement.close();
               }
            }
            case 3: {
               StatementPreparer connection = (StatementPreparer) input;
               connection.getClass();
               // Turns all immediate events into normal ones and returns the number of changed
               // rows reported for this connection.
               StatementContract statement = connection.prepare("UPDATE events SET immediate_event = 0 WHERE immediate_event = 1");
               try {
                  statement.step();
                  return ViewFocusStorageUtils.changesCount(connection);
               } finally {
                  statement.close();
               }
            }
            case 4: {
               StatementPreparer connection = (StatementPreparer) input;
               connection.getClass();
               // Cases 4 and 5 are identical: both clear the events table and return the number of
               // deleted rows.
               StatementContract statement = connection.prepare("DELETE FROM events");
               try {
                  statement.step();
                  return ViewFocusStorageUtils.changesCount(connection);
               } finally {
                  statement.close();
               }
            }
            case 5: {
               StatementPreparer connection = (StatementPreparer) input;
               connection.getClass();
               StatementContract statement = connection.prepare("DELETE FROM events");
               try {
                  statement.step();
                  return ViewFocusStorageUtils.changesCount(connection);
               } finally {
                  statement.close();
               }
            }
            case 6: {
               // One flag drives debug build and test mode on the ad settings and debug build on
               // the bidding kit; a null input throws on unboxing.
               boolean value = (Boolean) input;
               AdSettings.setDebugBuild(value);
               AdSettings.setTestMode(value);
               BiddingKit.setDebugBuild(value);
               return Unit.INSTANCE;
            }
            case 7: {
               Integer count = (Integer) input;
               count.getClass();
               // Only positive counts give true: 3 gives true, while 0 or -2 give false.
               if (count <= 0) {
                  z = false;
               }
               return z;
            }
            case 8: {
               int code = (Integer) input;
               FastPlayablePlugin plugin = FastPlayablePlugin.a;
               // 101 maps to shown, 102 to closed, and any other code to unknown.
               if (code == 101) {
                  return "shown";
               }
               if (code != 102) {
                  return "unknown";
               }
               return "closed";
            }
            case 9: {
               Throwable error = (Throwable) input;
               FastPlayablePlugin plugin = FastPlayablePlugin.a;
               error.getClass();
               Log.e("FastPlayable", "Error received in stream EFastPlayableCallbackChanged", error);
               return Unit.INSTANCE;
            }
            case 10: {
               String state = (String) input;
               FastPlayablePlugin plugin = FastPlayablePlugin.a;
               // The state is sent as JSON such as {"state":"shown"}; the message is dropped when
               // no main-thread handler is set.
               HashMap map = MathUtil.hashMapOf("state", state);
               String json = new JSONObject(map).toString();
               HandlerRunnable message = new HandlerRunnable((byte) 0, "EFastPlayableCallbackChanged", json);
               Handler handler = MainThreadHandler.handler;
               if (handler != null) {
                  handler.post(message);
               }
               return Unit.INSTANCE;
            }
            case 11:
               return Fh.a((String) input);
            case 12: {
               CorruptionError error = (CorruptionError) input;
               error.getClass();
               Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", error);
               // Corrupted session config data is logged and replaced by the empty config instead
               // of failing the read.
               return MediationCodec.EMPTY_CONFIG;
            }
            case 13:
               // Returns a constant 300 whatever the input.
               return 300L;
            case 14: {
               CallbackScope scope = (CallbackScope) input;
               // Cases 14 and 15 ignore their scope and only return Unit.
               return Unit.INSTANCE;
            }
            case 15: {
               CallbackScope receiver = (CallbackScope) input;
               return Unit.INSTANCE;
            }
            case 16: {
               DisplayRequest request = (DisplayRequest) input;
               return FullScreenWebViewDisplay.d(request);
            }
            case 17: {
               Integer id = (Integer) input;
               id.getClass();
               // Cases 17 and 20 return false only for id -1, and true for every other id.
               if (id == -1) {
                  z2 = true;
               }
               return !z2;
            }
            case 18: {
               Throwable error = (Throwable) input;
               error.getClass();
               Logger2 log = CcpaLogs.logger;
               Level level = Level.SEVERE;
               level.getClass();
               // Logs only when the shared logger is enabled; the error is consumed either way, as
               // in case 19.
               if (log.enabled) {
                  log.logger.log(level, "[GdprConsentManager] Consent acceptAll error", error);
               }
               return Unit.INSTANCE;
            }
            case 19: {
               Throwable error = (Throwable) input;
               error.getClass();
               Logger2 log = CcpaLogs.logger;
               Level level = Level.SEVERE;
               level.getClass();
               if (log.enabled) {
                  log.logger.log(level, "[GdprConsentManager] Consent reject error", error);
               }
               return Unit.INSTANCE;
            }
            case 20: {
               Integer id = (Integer) input;
               id.getClass();
               if (id == -1) {
                  z2 = true;
               }
               return !z2;
            }
            case 21: {
               VendorList vendorList = (VendorList) input;
               vendorList.getClass();
               return new VendorListResult(vendorList);
            }
            case 22: {
               BlockReason reason = (BlockReason) input;
               reason.getClass();
               // Returns false only for the show-ads-consent reason, and true for every other
               // reason.
               return reason == BlockReason.SHOW_ADS_CONSENT ? false : true;
            }
            case 23: {
               VendorList vendorList = (VendorList) input;
               vendorList.getClass();
               return new VendorListResult(vendorList);
            }
            case 24:
               // Every registered listener gets the same input while the shared lock is held; size
               // is read once before the loop.
               synchronized (StateHolder3.lock) {
                  List listeners = StateHolder3.listeners;
                  int size = listeners.size();
                  for (int i = 0; i < size; i++) {
                     ((ValueTransform) listeners.get(i)).invoke(input);
                  }
               }
               return Unit.INSTANCE;
            case 25: {
               Result editor = (Result) input;
               // A Set-valued preference is kept only if it contains the timestamp formatted for
               // now, and it is then replaced by a set holding just that timestamp; all others are
               // removed. For example, A={old, now} and B={old} leave A={now}, remove B, and store
               // 1 under the count key.
               IdentifierKey countKey = ExpiryHelper.KEY;
               Map values = editor.asMap();
               Map preferences = editor.map;
               long validTimestampCount = 0;
               for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                  if (!(entry.getValue() instanceof Set)) {
                     continue;
                  }
                  IdentifierKey key = (IdentifierKey) entry.getKey();
                  Set value = (Set) entry.getValue();
                  String timestamp = ExpiryHelper.formatTimestamp(System.currentTimeMillis());
                  if (!value.contains(timestamp)) {
                     key.getClass();
                     editor.checkMutable();
                     preferences.remove(key);
                     continue;
                  }
                  Object[] elements = {timestamp};
                  HashSet hashSet = new HashSet(1);
                  Object element = elements[0];
                  Objects.requireNonNull(element);
                  if (!hashSet.add(element)) {
                     ProxyDispatcher.throwIllegalArgumentWithValue(element, "duplicate element: ");
                     return null;
                  }
                  Set normalizedTimestamps = Collections.unmodifiableSet(hashSet);
                  editor.set(key, normalizedTimestamps);
                  validTimestampCount++;
               }
               // With no surviving sets the count key is removed rather than stored as 0.
               if (validTimestampCount == 0) {
                  countKey.getClass();
                  editor.checkMutable();
                  preferences.remove(countKey);
               } else {
                  editor.set(countKey, Long.valueOf(validTimestampCount));
               }
               // Returns null rather than Unit, unlike most cases.
               return null;
            }
            case 26: {
               ResponseConfigHolder holder = (ResponseConfigHolder) input;
               holder.getClass();
               ConsentPayload payload = (ConsentPayload) holder.payload;
               // Restrictions and picks become lists, and the picks list feeds two handlers
               // registered with kinds 0 and 1.
               List parsedRestrictions = Strings.toList(payload.restrictions);
               List contextualPicks = Strings.toList(payload.picks);
               boolean consentExpressive = payload.expressive;
               holder.register(EventLog.KEY, new MultiStateCoroutine(consentExpressive, null));
               holder.register(ConsentMigrator.flexibleMarker, new SuspendLambdaStage(parsedRestrictions, null, (byte) 7));
               holder.register(TaggedExtractor.TAG_FIVE, new ErrorForwardLambda(contextualPicks, null, (byte) 0));
               holder.register(SharedHelpers.STRING_TYPE, new ErrorForwardLambda(contextualPicks, null, (byte) 1));
               return Unit.INSTANCE;
            }
            case 27: {
               ReadContext context = (ReadContext) input;
               context.getClass();
               ErrorLogger log = PluginLoggers.logger;
               // One interceptor is added to the request phase and two to the send phase; in the
               // send phase the ApiClientInterceptor, which captures the context, is added before
               // the step lambda.
               context.requestPipeline.addInterceptor(PipelinePhases.REQUEST, new PipelineStepLambda(3, null, (byte) 3));
               InterceptorPipeline sendPipeline = context.sendPipeline;
               Phase phase = PipelinePhases.SEND;
               sendPipeline.addInterceptor(phase, new ApiClientInterceptor(context, null));
               sendPipeline.addInterceptor(phase, new PipelineStepLambda(3, null, (byte) 4));
               return Unit.INSTANCE;
            }
            case 28:
               // Case 28 only null-checks its input; the default case also casts it to
               // CallbackArgument, so other types throw ClassCastException.
               input.getClass();
               return Unit.INSTANCE;
            default:
               ((CallbackArgument) input).getClass();
               return Unit.INSTANCE;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
