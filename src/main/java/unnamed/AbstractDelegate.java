/*
 * One base class whose single field, target, holds whatever object the chosen constructor
 * supplies: a list, a case-insensitive map of string lists, an Android Bundle, an event host, a
 * measurement object, a weak view reference or a callback. Each group of methods casts target to
 * the type it needs without checking, so a method only works on an instance built with a matching
 * target. For example, getList, getOrCreateList, entries and clearAll need a Map; putInt2 and
 * putString2 need a Bundle; addSourceInfo needs a List; goBack needs an EventsHost. The static
 * campaign helpers and filterByWeight do not depend on target's type.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractDelegate implements ValuesBuilder, SourceInfoCollector, ShowCallback, MeasurementScope {
   
   /**
    * Set once by a constructor and never replaced by the shown methods; a wrong runtime type
    * surfaces as a ClassCastException only when a method that casts it runs.
    */
   public Object target;

   /**
    * Byte 5 gives the list that addSourceInfo appends to, 9 gives the map behind the list-valued
    * entry methods, and 8 gives a bare object; any other byte asks ObjectsUtil for a target based
    * on getKind().
    */
   public AbstractDelegate(byte type) {
      switch (type) {
         case 5:
            this.target = new ArrayList();
            break;
         case 8:
            this.target = new Object();
            break;
         case 9:
            this.target = new CaseInsensitiveMap();
            break;
         default:
            this.target = ObjectsUtil.createFor(getKind());
            break;
      }
   }

   public abstract Option getAdConfig();

   public abstract boolean isReady();

   public abstract boolean isLoaded();

   public abstract ValueTransform createRequest(Deferred request);

   public abstract void handleEvent(EventPayload event);

   public abstract ActivityEvent createPrice(double price);

   public abstract void navigate(EventsHost host);

   public abstract void onUpdate(Deferred request);

   public abstract void dismiss();

   public abstract void show();

   /**
    * An empty list, or one where every weight is null, gives CONSECUTIVE; a single weighted
    * campaign anywhere is enough for RANDOM, e.g. weights [null, 3] end the loop at index 1 and
    * return RANDOM.
    */
   public static ScrollMode resolveSelectionMode(ArrayList campaigns) {
      int size = campaigns.size();
      int index = 0;
      Object weighted;
      // Looks for the first campaign that carries a weight.
      do {
         if (index >= size) {
            weighted = null;
            break;
         }
         weighted = campaigns.get(index);
         index++;
      } while (((Campaign) weighted).getWeight() == null);
      if (weighted != null) {
         return ScrollMode.RANDOM;
      }
      return ScrollMode.CONSECUTIVE;
   }

   /**
    * Returns null both when the key is absent and when its list is empty, so callers cannot tell
    * those two cases apart.
    */
   public String getFirstValue(String key) {
      List values = getList(key);
      return values != null ? (String) Strings.firstOrNull(values) : null;
   }

   /**
    * Ordinal 0 maps to PrimaryFormat and 1 to SecondaryFormat; any other kind calls g.a() and
    * yields null.
    */
   public AdFormatBase resolveConfig() {
      int ordinal = getKind().ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return SecondaryFormat.INSTANCE;
         }
         io.bidmachine.g.a();
         return null;
      }
      return PrimaryFormat.INSTANCE;
   }

   public List getList(String key) {
      // Throws NullPointerException for a null key before the map is touched.
      key.getClass();
      return (List) ((Map) target).get(key);
   }

   public String getBigPictureStyleName() {
      return "androidx.core.app.NotificationCompat$BigPictureStyle";
   }

   /**
    * Needs target to be an EventSink. The platform label is "ironSource" only when the network
    * equals IRON_SOURCE and "appLovin" for every other network. Revenue is divided by 1000, so a
    * revenue of 1500 is sent as 1.5, always in USD.
    */
   public void sendAdImpression(AdResult2 adAttributes, AdNetwork adNetwork) {
      adAttributes.getClass();
      adNetwork.getClass();
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder("ad_impression", false, false, 8);
      builder.putString2(adNetwork.equals(AdNetworks.IRON_SOURCE) ? "ironSource" : "appLovin", "ad_platform");
      builder.putString2(adAttributes.getFormatName(), "ad_format");
      double value = adAttributes.getRevenue() / 1000.0;
      ((Bundle) builder.target).putDouble("value", value);
      builder.putString2("USD", "currency");
      AnalyticsEvent event = builder.build();
      ((EventSink) target).send(event);
   }

   /**
    * Pipeline over headerBidding: map each entry through CallbackHandler, drop nulls, mark the
    * weight flag, and drop repeats by the key from ValueConverter. The sequence is lazy, so the
    * flag is only settled once the collection below has run to the end; that is why the filter
    * loop comes after it. A null input returns an empty list.
    */
   public ArrayList filterByWeight(List headerBidding) {
      // Set while the campaigns are collected when any of them carries a weight.
      BooleanHolder hasWeighted = new BooleanHolder();
      List empty = EmptyLists.EMPTY;
      List campaigns;
      if (headerBidding != null) {
         Iterable iterable = (Iterable) headerBidding;
         IterableAdapter source = new IterableAdapter(iterable, (byte) 1);
         CallbackHandler mapper = new CallbackHandler(this, (byte) 16);
         FilteredSequence mapped = SequenceUtils.filterNotNull(new MappedSequence(source, mapper));
         WeightFlagFunction flagSetter = new WeightFlagFunction(hasWeighted);
         TaggedFunction tagged = new TaggedFunction(flagSetter, (byte) 1);
         MappedSequence flagged = new MappedSequence(mapped, tagged);
         ValueConverter keySelector = new ValueConverter((byte) 11);
         BaseIterator iterator = new UniqueIterator(new SequenceIteratorAdapter(flagged), keySelector);
         // Zero items reuse the shared empty list, and one item becomes a single-element list;
         // only two or more items are copied into a new ArrayList.
         if (!iterator.hasNext()) {
            campaigns = empty;
         } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
               campaigns = ListUtils.listOf(first);
            } else {
               ArrayList collected = new ArrayList<>();
               collected.add(first);
               while (iterator.hasNext()) {
                  collected.add(iterator.next());
               }
               campaigns = collected;
            }
         }
      } else {
         campaigns = null;
      }

      // Example: weights [null, 0, 4] set the flag, so only the campaign with weight 4 survives.
      // If no campaign carries a weight, every collected campaign is kept.
      Iterable candidates = (Iterable) (campaigns != null ? campaigns : empty);
      ArrayList destination = new ArrayList<>();
      for (Object element : candidates) {
         Campaign it = (Campaign) element;
         if (hasWeighted.value) {
            Integer weight = it.getWeight();
            if (weight == null || weight.intValue() <= 0) {
               continue;
            }
         }
         destination.add(element);
      }
      return destination;
   }

   public void handleMatch(
           int offset, Object state, SourceGroup output, Object context) {
      // Only a MATCHED state records a frame, with the offset used as the calling index; every
      // other state is ignored.
      if (Intrinsics.areEqual(state, MatchState.MATCHED)) {
         this.addSourceInfo(offset, output, null);
      }
   }

   /**
    * Returns asSelf() so calls can be chained; a null key throws before the Bundle is written.
    */
   public Object putInt2(int value, String key) {
      key.getClass();
      ((Bundle) target).putInt(key, value);
      return this.asSelf();
   }

   public Object putString2(Object value, String key) {
      key.getClass();
      ((Bundle) target).putString(key, value != null ? value.toString() : null);
      return this.asSelf();
   }

   /**
    * Every value goes through putString2, so numbers and other objects end up as strings; keys
    * must be Strings or the cast fails.
    */
   public void putAll(Map data) {
      for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
         String key = (String) entry.getKey();
         this.putString2(entry.getValue(), key);
      }
   }

   public void checkName(
           String name) {
      name.getClass();
   }

   public void checkValue(
           String value) {
      value.getClass();
   }

   /**
    * Needs a zzic target; it reads that object's h field and passes it to zzic.l before calling T
    * on it.
    */
   public void flush() {
      zzhz scheduler = ((zzic) target).h;
      zzic.l(scheduler);
      scheduler.T();
   }

   @Override
   public zzae getSettings() {
      throw null;
   }

   @Override
   public zzgu getLog() {
      throw null;
   }

   @Override
   public zzhz getScheduler() {
      throw null;
   }

   @Override
   public Context getContext() {
      throw null;
   }

   @Override
   public Clock getClock() {
      throw null;
   }

   /**
    * Read-only view of the map's entries; later changes to the map still show through it.
    */
   @Override
   public Set entries() {
      return Collections.unmodifiableSet(((Map) this.target).entrySet());
   }

   public void addEntry(String name, String value) {
      // A null value throws before getOrCreateList, so no empty list is created for the name in
      // that case.
      this.checkValue(value);
      this.getOrCreateList(name).add(value);
   }

   public void addListener(CallbackRegistry callback) {
      callback.register(new DispatchFunction5(this, (byte) 18));
   }

   /**
    * All values are checked before anything is added, so a null value leaves the list unchanged.
    * The list for the name has already been created (and kept) by that point, though. Only after
    * the checks are the values and the list passed to CollectionUtils.addAll.
    */
   @Override
   public void appendAll(String name, Iterable values) {
      List list = this.getOrCreateList(name);
      for (String value : (Iterable<String>) values) {
         this.checkValue(value);
      }

      CollectionUtils.addAll(values, (Collection) list);
   }

   /**
    * Depth-first search. A group without children records itself with the given depth and counts
    * as found. A leaf counts only when it is the same object as requestedType. A nested group that
    * succeeds records a frame for each enclosing group on the way back out, so frames are appended
    * innermost first. Any other kind of child is reported, and the search stops with false.
    */
   public boolean containsSource(int depth, SourceGroup node, Object requestedType) {
      ArrayList children = node.children;
      if (children == null) {
         this.addSourceInfo(depth, node, null);
         return true;
      }

      int size = children.size();
      for (int index = 0; index < size; index++) {
         Object child = children.get(index);
         if (child instanceof SourceLeaf) {
            if (child == requestedType) {
               this.addSourceInfo(0, node, child);
               return true;
            }
         } else {
            if (!(child instanceof SourceGroup)) {
               ErrorReporter.report(child, "Unexpected child source info ");
               return false;
            }

            if (this.containsSource(
                    depth, (SourceGroup) child, requestedType)) {
               this.addSourceInfo(
                       0, node, child);
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Only callingIndex reaches the frame; calling and called are ignored.
    */
   public void addSourceInfo(
           int callingIndex, SourceGroup calling, Object called) {
      ((ArrayList) target).add(
              new GroupSourceFrame(callingIndex, null, null));
   }

   /**
    * History sizes above one pop the top entry and navigate back, e.g. 2 becomes 1. At one entry
    * or fewer, the history is left intact and the holder emits a Signal instead.
    */
   public void goBack() {
      EventsHost events = (EventsHost) target;
      ArrayDeque history = (ArrayDeque) events.extra;
      if (history.size() > 1) {
         history.pop();
         events.navigate(BackNavigation.INSTANCE);
         return;
      }
      ((EventSubject) events.holder).emit(Signal.INSTANCE);
   }

   public Object asSelf() {
      return this;
   }

   /**
    * These three callbacks forward unchanged to a target that must itself be a ShowCallback.
    */
   @Override
   public void onDismissed(Bundle bundle) {
      ((ShowCallback) target).onDismissed(bundle);
   }

   @Override
   public void onError(Bundle bundle) {
      ((ShowCallback) target).onError(bundle);
   }

   @Override
   public void onShown(Bundle bundle) {
      ((ShowCallback) target).onShown(bundle);
   }

   public void clearAll() {
      ((Map) target).clear();
   }

   /**
    * checkName runs only when a new list is created, and before the put, so a null key throws
    * without changing the map. An existing key returns its list without any check.
    */
   public List getOrCreateList(String key) {
      Map values = (Map) target;
      List list = (List) values.get(key);
      if (list == null) {
         list = new ArrayList();
         this.checkName(key);
         values.put(key, list);
      }

      return list;
   }

   /**
    * Holds the view weakly, so this object does not keep the view alive.
    */
   public AbstractDelegate(View pool) {
      this.target = new WeakReference(pool);
   }

   public AbstractDelegate(zzic pool) {
      Preconditions.checkNotNull(pool);
      this.target = pool;
   }

   /**
    * The context is only null-checked and is not stored.
    */
   public AbstractDelegate(Context context, ApiClientHolder apiClient) {
      context.getClass();
      apiClient.getClass();
      this.target = apiClient;
   }

   public AbstractDelegate(EventsHost events) {
      events.getClass();
      this.target = events;
   }

   public AbstractDelegate(EventTracker eventTracker) {
      eventTracker.getClass();
      this.target = eventTracker;
   }

   public AbstractDelegate(Object pool) {
      this.target = pool;
   }

   /**
    * Leaves target null; every method that uses it fails until a subclass sets it.
    */
   public AbstractDelegate() {
   }
}
