/*
 * A single multi-role holder whose kind byte decides which of its many interface roles is in use,
 * with the primary and secondary slots holding that role's collaborators. The roles cover a
 * UI-tree position dispatcher, an Autofill helper, a Room preference DAO, an MPEG timestamp
 * seeker, a bitmap LRU cache with a weak fallback, SharedPreferences-backed long properties, and a
 * lock-free linked queue. It also serves as a Crashlytics settings continuation, bid, billing and
 * ad-SDK callback adapters, and a broadcast-receiver emitter source. Each constructor fixes the
 * kind and fills the slots. The methods of the matching role then cast the slots back to those
 * types, so calling a method that belongs to another kind fails with a ClassCastException or
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.work.impl.WorkDatabase_Impl;

import coil.memory.MemoryCache;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.facebook.biddingkit.bidders.BidResponseCallback;
import com.facebook.biddingkit.gen.BidWithNotification;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AgeRestrictedTreatment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.io.ByteArrayOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interfaces are implemented side by side, but only those matching the constructor used have
 * slots of the right type.
 */
public final class DispatchHolder2 implements EventHandler, BidResponseCallback, StrongCache, ValueProvider, SDKInitStatusListener, EmitterSource, ServiceSource, StateListener, PreferenceDao, ProductDetailsResponseListener, TimestampSeeker, StreamConsumer, NamedItem, SingleCallback, ItemSource, ActionHandler, SuccessContinuation, PropertyDelegate, ElementQueue {
    /**
     * Role tag set by every constructor. getRange, getSpanStart, getPlacement, getEnd and get
     * branch on it to decide how the secondary slot is unwrapped.
     */
    public byte kind;
    /**
     * First collaborator of the current role, fixed at construction: for example a Context,
     * database, queue producer reference, weak store or once-only flag.
     */
    public final Object primary;
    /**
     * Second collaborator. Unlike primary it is mutable, because some roles use it as a lazily
     * filled cache (the Autofill manager) or as a reusable scratch buffer (processNodes).
     */
    public Object secondary;

    public DispatchHolder2(byte kind) {
        this.kind = kind;
        // Kinds 6, 9 and 10 get role-specific slots. Every other value builds the empty linked
        // queue used by offer, poll, isEmpty and clear.
        switch (kind) {
            case 6:
                this.primary = androidx.compose.runtime.e.e(Boolean.FALSE);
                return;
            case 9: {
                // Pending-node list for processNodes, created with room for 16 nodes.
                this.primary = new NodeVector(new UiNode[16]);
                return;
            }
            case 10: {
                this.primary = new StateRelay();
                this.secondary = new StateRecorder();
                // Runs only after both slots are assigned, because handleState casts primary to
                // StateRelay and secondary to StateRecorder.
                handleState(StateListener.INITIAL_STATE);
                return;
            }
            default: {
                // Linked queue: primary holds the producer end, secondary the consumer end.
                AtomicReference producerNode = new AtomicReference<>();
                this.primary = producerNode;
                AtomicReference consumerNode = new AtomicReference<>();
                this.secondary = consumerNode;
                // A valueless stub node starts the chain, so producer and consumer ends point to
                // the same node and isEmpty reports true.
                QueueNode node = new QueueNode();
                consumerNode.lazySet(node);
                // With a single stub, whether the consumer end is set before the producer end does
                // not matter. After this, offer only swaps the producer end and poll only advances
                // the consumer end.
                producerNode.getAndSet(node);
                return;
            }
        }
    }

    /**
     * Generic two-slot constructor used by roles that just forward to stored collaborators, such
     * as the SingleCallback, settings continuation and property roles.
     */
    public DispatchHolder2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Billing query role: primary is the flag that lets onProductDetailsResponse act on the first
     * callback only, and secondary is the continuation it resumes. The query argument is not kept.
     */
    public DispatchHolder2(AtomicBoolean handled, ResumableTask continuation, ProductQuery query) {
        this.kind = 16;
        this.primary = handled;
        this.secondary = continuation;
    }

    /**
     * Same as the generic constructor with the two object arguments in the opposite order. The
     * boolean is not stored.
     */
    public DispatchHolder2(Object second, Object first, boolean flag, byte kind) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Keeps only the pid provider and the service bundle. For kind 23 the range, span-start,
     * placement and end getters read fields straight from that bundle.
     */
    public DispatchHolder2(HttpClient httpClient, ActivityProvider activityProvider, PidProvider pidProvider, MarkupStore markupStore, ServiceBundle bundle, ServiceWrapper wrapper) {
        this.kind = 23;
        this.primary = pidProvider;
        this.secondary = bundle;
    }

    /**
     * Strong LRU cache in secondary with the weak store as overflow in primary. Passing this lets
     * the LRU call back into this holder.
     */
    public DispatchHolder2(int maxSize, WeakStore weakStore) {
        this.kind = 21;
        this.primary = weakStore;
        this.secondary = new LruStore(maxSize, this);
    }

    /**
     * Room preference DAO role: getLongPreference and insertRecord run against the database in
     * primary, and inserts go through the adapter in secondary.
     */
    public DispatchHolder2(WorkDatabase_Impl database) {
        this.kind = 15;
        this.primary = database;
        this.secondary = new PreferenceInsertAdapter(database, (byte) 1);
    }

    /**
     * Autofill role: secondary starts null and is filled by the first successful
     * getAutofillManager call.
     */
    public DispatchHolder2(Context context) {
        this.kind = 13;
        this.primary = context;
    }

    /**
     * Secondary wraps a flow built from the preference-change source of the given preferences.
     */
    public DispatchHolder2(SharedPreferences preferences) {
        this.kind = 25;
        this.primary = preferences;
        PreferenceChangeSource source = new PreferenceChangeSource(preferences);
        SourceAdapter adapter = new SourceAdapter(source, (byte) 0);
        new AtomicReference<>();
        this.secondary = new FlowHolder(new ChangeFlow(adapter));
    }

    /**
     * MPEG seeker role: primary turns raw clock references into adjusted timestamps, and secondary
     * is the scratch buffer that searchTimestamp fills and flushBuffer empties.
     */
    public DispatchHolder2(TimeAdjuster adjuster) {
        this.kind = 18;
        this.primary = adjuster;
        this.secondary = new ParsableBuffer();
    }

    /**
     * Builds a kind 6 holder first, then replaces its unset secondary with a value built from the
     * argument.
     */
    public DispatchHolder2(Object value) {
        this((byte) 6);
        this.secondary = androidx.compose.runtime.e.e(value);
        androidx.compose.runtime.e.e(value);
    }

    // Delivers position callbacks to the node's position-aware entries, then recurses into its children.
    public static void updateNodeTree(UiNode node) {
        // Nodes with an attachCount of zero are skipped together with their whole subtree.
        if (node.attachCount > 0) {
            NodeState state = node.layout.state;
            NodeState idle = NodeState.Idle;
            int index = 0;
            // Callbacks go out only for a node that is idle, has no pending layout or measure, is
            // not deactivated and is placed. Its children are still visited when this check fails.
            if (state == idle && !node.isLayoutPending() && !node.isMeasurePending() && !node.deactivated && node.isPlaced()) {
                ModifierEntry entry = (ModifierEntry) node.chain.head;
                // The head's aggregate mask covers the whole chain, so a chain with no entry of
                // bit 256 is skipped without walking it.
                if ((entry.aggregateKindSet & 256) != 0) {
                    for (; entry != null; entry = entry.child) {
                        if ((entry.kindSet & 256) != 0) {
                            ModifierEntry current = entry;
                            NodeVector stack = null;
                            // Depth-first walk over the entry and any entries it delegates to.
                            // current is the next entry to visit, and stack holds deferred
                            // siblings, created only when a delegating entry has two or more
                            // matches.
                            while (current != null) {
                                // A position-aware entry is handed the coordinator for bit 256 and
                                // ends this branch of the walk.
                                if (current instanceof PositionAwareEntry) {
                                    PositionAwareEntry aware = (PositionAwareEntry) current;
                                    aware.onPositioned(SharedHelpers.requireCoordinator(aware, 256));
                                } else if ((current.kindSet & 256) != 0 && current instanceof DelegatingEntry) {
                                    // Scans the delegate list for entries carrying bit 256, so
                                    // nested entries get the callback too.
                                    ModifierEntry delegate = ((DelegatingEntry) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 256) != 0) {
                                            // With one match the walk moves straight into that
                                            // delegate. From the second match on, the first
                                            // delegate and every later one are pushed. For
                                            // example, matches A and B put A and then B on the
                                            // stack, so B is visited first.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new ModifierEntry[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match, loop again on it without touching
                                    // the stack. With zero or several, fall through and take the
                                    // next entry from the stack.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Pops the last deferred entry. A null stack or an empty stack
                                // yields null, which ends the walk.
                                current = SharedHelpers.popLast(stack);
                            }
                        }
                        // Stops the chain scan once no later entry carries bit 256.
                        if ((entry.aggregateKindSet & 256) == 0) {
                            break;
                        }
                    }
                }
            }

            // The flag is cleared before the children are visited, so processNodes will not
            // dispatch to this node again until something sets it.
            node.needsDispatch = false;
            NodeVector children = node.children();
            Object[] items = children.items;
            int size = children.size;

            // Recurses into every child, so one call covers the whole subtree.
            for (; index < size; index++) {
                updateNodeTree((UiNode) items[index]);
            }
        }
    }

    /**
     * Looks up the Autofill manager from the Context in primary on first use and caches it in
     * secondary. If the system has none, it logs and returns null, and the next call tries again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager manager = (AutofillManager) this.secondary;
        if (manager == null) {
            AutofillManager systemService = ((Context) this.primary).getSystemService(AutofillManager.class);
            if (systemService != null) {
                this.secondary = systemService;
                return systemService;
            }

            // Nothing is cached here, so a later call repeats the lookup.
            Logs.error("Could not locate AutofillManager from context");
            return null;
        }

        return manager;
    }

    public void notifyVisibilityChanged(View view, int virtualId, boolean isVisible) {
        // AutofillManager.notifyViewVisibilityChanged needs API 27, so on older releases the call
        // does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            AutofillManager manager = getAutofillManager();
            if (manager != null) {
                manager.notifyViewVisibilityChanged(view, virtualId, isVisible);
            }
        }
    }

    /**
     * Sorts the pending nodes, moves them into a reused array, clears the pending list, then
     * dispatches from the last sorted node to the first. Only nodes still flagged needsDispatch
     * are handled.
     */
    public void processNodes() {
        NodeVector pending = (NodeVector) this.primary;
        NodeComparator comparator = NodeComparator.INSTANCE;
        Object[] items = pending.items;
        int size = pending.size;
        int index = 0;
        // Only the first size slots are sorted. Slots past size in the backing array are ignored.
        Arrays.sort(items, 0, size, comparator);

        int count = pending.size;
        UiNode[] buffer = (UiNode[]) this.secondary;
        // The scratch array is reused across calls and grows only when too small, with a minimum
        // of 16. For example, 20 pending nodes with a cached array of 16 get a new 20-slot array.
        if (buffer == null || buffer.length < count) {
            buffer = new UiNode[Math.max(16, count)];
        }

        // secondary stays null while dispatching, so a nested call made during dispatch allocates
        // its own array instead of overwriting this one.
        this.secondary = null;
        for (; index < count; index++) {
            ((Object[]) buffer)[index] = pending.items[index];
        }

        // The pending list is emptied before any callback runs, so nodes queued during dispatch
        // are kept for the next call rather than lost or visited twice.
        pending.clear();

        count--;
        // Walks the sorted copy from the end. A node may have been handled already by an
        // ancestor's recursive pass, which clears its needsDispatch flag, so it is skipped here.
        for (; -1 < count; count--) {
            UiNode node = buffer[count];
            if (node.needsDispatch) {
                updateNodeTree(node);
            }

            // Clearing each slot keeps the reused array from holding on to nodes after dispatch.
            buffer[count] = null;
        }

        // Stores the array back for the next call only after the whole dispatch has finished.
        this.secondary = buffer;
    }

    @Override
    public void dispatchEvent(AppEvent event) {
        // Event-handler role: posts the event to the channel stored in primary.
        EventUtils.post((EventChannel) this.primary, event);
    }

    /**
     * Returns the long_value of the row whose key matches, or null when no row matches or the
     * column is SQL NULL.
     */
    public Long getLongPreference(String key) {
        BaseDatabase db = (WorkDatabase_Impl) this.primary;
        BoundQuery _statement = BoundQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        _statement.bindString(1, key);
        db.assertNotSuspendingTransaction();
        Long result = null;
        // Calling this inside a suspending transaction fails the assertion above, which runs
        // before the query is issued.
        Cursor _cursor = db.query(_statement, null);

        try {
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    result = _cursor.getLong(0);
                }
            }

            return result;
        } finally {
            _cursor.close();
            // The cursor is closed before the statement is released, and both happen even when
            // reading the cursor throws.
            _statement.release();
        }
    }

    /**
     * Inserts one preference row inside its own transaction, so a failure in the adapter leaves
     * nothing committed.
     */
    public void insertRecord(PreferenceEntry preference) {
        BaseDatabase db = (WorkDatabase_Impl) this.primary;
        db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the insert returns normally. Otherwise
        // endTransaction in the finally block rolls back.
        db.beginTransaction();

        try {
            ((PreferenceInsertAdapter) this.secondary).insert(preference);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void flushBuffer() {
        // Resets the seeker's buffer to the shared zero-length array, releasing any data peeked by
        // an earlier search.
        ParsableBuffer byteString = (ParsableBuffer) this.secondary;
        byte[] empty = ByteArrays.EMPTY;
        byteString.reset(empty, empty.length);
    }

    // Scans MPEG pack headers for the one whose system clock reference is closest to the target.
    @Override
    public SeekResult searchTimestamp(MediaInput input, long targetTimestamp) {
        // The search peeks at most 20000 bytes from the current position without consuming input,
        // and every returned position is absolute, built as startPosition plus a buffer offset.
        long startPosition = input.getPosition();
        // Near the end of the input the window shrinks. For example, position 995000 of a
        // 1000000-byte input peeks 5000 bytes.
        int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        buffer.resetTo(bytesToSearch);
        input.peekFully(buffer.data, 0, bytesToSearch);
        int lastPackEnd = -1;
        int lastPackStart = -1;
        // Long.MIN_VALUE + 1 is the sentinel for no timestamp yet, both for readScr's result and
        // for the last pack seen.
        long lastTimestamp = -9223372036854775807L;
        // Advances one byte at a time until the 4-byte value 442 is found at the current position.
        // Each such match is treated as a pack header.
        while (buffer.bytesLeft() >= 4) {
            byte[] data = buffer.data;
            if (PacketUtils.peekInt(buffer.position, data) != 442) {
                buffer.skip(1);
                continue;
            }
            buffer.skip(4);
            // readScr continues from just past the 4 start-code bytes. A sentinel result means the
            // pack has no usable clock, so only its contents are skipped.
            long scr = ScrReader.readScr(buffer);
            if (scr != -9223372036854775807L) {
                long adjusted = ((TimeAdjuster) this.primary).adjust(scr);
                // The first pack past the target ends the search. If no earlier pack had a
                // timestamp, the result carries type -1 and the found time. Otherwise it points at
                // the previous pack.
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, adjusted, startPosition);
                    }
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastPackStart);
                }
                lastTimestamp = adjusted;
                lastPackStart = buffer.position;
                // A pack at or before the target but within 100000 of it is close enough. For
                // example, target 500000 and pack 450000 give 550000 > 500000, so the result
                // points at that pack.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, startPosition + lastPackStart);
                }
            }
            int limit = buffer.limit;
            // Skips the rest of the pack header, an optional system header and the following packets.
            skipPack: {
                // A header too short to read its stuffing-length byte ends the scan of this window
                // by jumping to the limit.
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit);
                } else {
                    buffer.skip(9);
                    // The low three bits of the byte after nine skipped bytes give the number of
                    // stuffing bytes to skip next.
                    int stuffing = buffer.readUnsignedByte() & 7;
                    if (buffer.bytesLeft() < stuffing) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skip(stuffing);
                        if (buffer.bytesLeft() >= 4) {
                            byte[] headerData = buffer.data;
                            // A 443 start code is followed by a 16-bit length, and that many bytes
                            // are skipped. If they do not fit in the window, scanning stops at the
                            // limit.
                            if (PacketUtils.peekInt(buffer.position, headerData) == 443) {
                                buffer.skip(4);
                                int headerLength = buffer.readUnsignedShort();
                                if (buffer.bytesLeft() < headerLength) {
                                    buffer.setPosition(limit);
                                    break skipPack;
                                }
                                buffer.skip(headerLength);
                            }
                            // Skips each following packet by its 16-bit length. It stops at
                            // another 442 or 441 code, or at any value whose top three bytes are
                            // not 0, 0, 1.
                            while (buffer.bytesLeft() >= 4) {
                                byte[] packetData = buffer.data;
                                int startCode = PacketUtils.peekInt(buffer.position, packetData);
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                buffer.skip(4);
                                if (buffer.bytesLeft() < 2) {
                                    buffer.setPosition(limit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                // A packet longer than the remaining window is clamped to the
                                // limit rather than overrunning it.
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(limit);
                        }
                    }
                }
            }
            // Records where the latest fully skipped pack ended, for the type -2 result below.
            lastPackEnd = buffer.position;
        }
        // Every pack seen had a timestamp at or before the target minus 100000. The result reports
        // the last such timestamp and the end of its pack, so the caller can continue searching
        // further on.
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastTimestamp, startPosition + lastPackEnd);
        }
        // Returned when the window held no pack with a usable clock.
        return SeekResult.NO_MATCH;
    }

    @Override
    public RangeInfo getRange() {
        // Kinds 2, 8 and 12 keep another holder in secondary and read the bundle from that
        // holder's secondary. Kinds 7, 11 and 19 reach the bundle through a ServiceWrapper. Any
        // other kind holds the bundle directly.
        switch (this.kind) {
            case 2:
            case 8:
            case 12:
                return ((ServiceBundle) ((DispatchHolder2) this.secondary).secondary).getRange();
            case 7:
            case 11:
            case 19:
                return ((ServiceBundle) ((ServiceWrapper) this.secondary).bundle).getRange();
            default:
                return ((ServiceBundle) this.secondary).range;
        }
    }

    @Override
    public void addItems(ItemSink sink) {
        // Item-source role: copies every element of the array in secondary into the sink.
        Object[] items = (Object[]) this.secondary;
        CollectionUtils.addAll(sink, items);
    }

    @Override
    public void readFully(ByteSource src, int length) throws IOException {
        // Single-element array used as a shared write cursor into the byte array in primary, so
        // successive calls append one after another.
        int[] offset = (int[]) this.secondary;

        try {
            src.read((byte[]) this.primary, offset[0], length);
            // The cursor advances only when the read returns normally. For example, offset 10 and
            // length 6 leave it at 16.
            offset[0] += length;
        } finally {
            // The source is closed in every case, so each source can be read only once by this
            // method.
            src.close();
        }
    }

    @Override
    public void putToCache(MemoryCache.Key key, Bitmap bitmap, Map extras) {
        // The bitmap's allocation size is compared with the LRU's maximum size, which is read
        // under the cache lock.
        int size = BitmapUtils.allocationSize(bitmap);
        LruMap cache = (LruStore) this.secondary;
        int cacheSize;
        synchronized ((CacheLock) cache.lock) {
            cacheSize = cache.maxSize;
        }

        LruMap store = (LruStore) this.secondary;
        // A bitmap that fits within the whole LRU budget goes into the strong cache. A bigger one,
        // for example 1500 against a budget of 1000, goes to the weak store.
        if (size <= cacheSize) {
            store.put(key, new CacheEntry(bitmap, extras, size));
        } else {
            // Any stale strong entry for the key is removed first, so a lookup cannot return the
            // old bitmap.
            store.remove(key);
            ((WeakStore) this.primary).set(key, bitmap, extras, size);
        }

    }

    @Override
    public void onTrimLevel(int level) {
        LruMap cache = (LruStore) this.secondary;
        // Level 40 and above empties the strong cache entirely by trimming to -1.
        if (level >= 40) {
            cache.trimToSize(-1);
        } else if (10 <= level && level < 20) {
            // For levels 10 through 19, the current size is read under the lock and the cache is
            // trimmed to half of it. For example, 30 becomes 15. Other levels do nothing.
            synchronized ((CacheLock) cache.lock) {
                level = cache.size;
            }

            cache.trimToSize(level / 2);
        }

    }

    @Override
    public CachedValue getFromCache(MemoryCache.Key key) {
        // Looks only in the strong LRU and never consults the weak store, returning null on a
        // miss.
        CacheEntry value = (CacheEntry) ((LruStore) this.secondary).get(key);
        CachedValue cached;
        if (value != null) {
            cached = new CachedValue(value.bitmap, value.extras);
        } else {
            cached = null;
        }

        return cached;
    }

    @Override
    public SpanStartInfo getSpanStart() {
        switch (this.kind) {
            case 2:
            case 8:
            case 12:
                return ((ServiceBundle) ((DispatchHolder2) this.secondary).secondary).getSpanStart();
            case 7:
            case 11:
            case 19:
                return ((ServiceBundle) ((ServiceWrapper) this.secondary).bundle).getSpanStart();
            default:
                return ((ServiceBundle) this.secondary).spanStart;
        }
    }

    @Override
    public PlacementInfo getPlacement() {
        switch (this.kind) {
            case 2:
            case 8:
            case 12:
                return ((ServiceBundle) ((DispatchHolder2) this.secondary).secondary).getPlacement();
            case 7:
            case 11:
            case 19:
                return ((ServiceBundle) ((ServiceWrapper) this.secondary).bundle).getPlacement();
            default:
                return ((ServiceBundle) this.secondary).placement;
        }
    }

    @Override
    public EndInfo getEnd() {
        switch (this.kind) {
            case 2:
            case 8:
            case 12:
                return ((ServiceBundle) ((DispatchHolder2) this.secondary).secondary).getEnd();
            case 7:
            case 11:
            case 19:
                return ((ServiceBundle) ((ServiceWrapper) this.secondary).bundle).getEnd();
            default:
                return ((ServiceBundle) this.secondary).end;
        }
    }

    @Override
    public Long getValue(Object thisRef, PropertyRef property) {
        // Key comes from primary. A missing key reads as 0.
        return ((PreferencesHolder) this.secondary).prefs.getLong((String) this.primary, 0L);
    }

    public void putLongPreference(Object thisRef, PropertyRef property, long preference) {
        ((PreferencesHolder) this.secondary).prefs.edit().putLong((String) this.primary, preference).apply();
    }

    @Override
    public boolean isEmpty() {
        // The queue is empty when the consumer end has caught up with the producer end, that is,
        // both point to the same node.
        return ((AtomicReference) this.secondary).get() == ((AtomicReference) this.primary).get();
    }

    @Override
    public boolean offer(Object e) {
        // Null elements are rejected because a null value is what poll returns to mean empty.
        if (e != null) {
            QueueNode node = new QueueNode();
            node.value = e;
            // The atomic swap makes the new node the producer end, so concurrent producers each
            // get a distinct predecessor.
            QueueNode previous = (QueueNode) ((AtomicReference) this.primary).getAndSet(node);
            // Links the predecessor to the new node. Between the swap and this link, a consumer
            // can see a node with no successor while the queue is not empty, which is the case
            // poll waits out.
            previous.lazySet(node);
            return true;
        } else {
            // Reports the null and returns false without changing the queue.
            Checks.reportNull("Null is not a valid element");
            return false;
        }
    }

    @Override
    public Object poll() {
        // The consumer end is advanced with plain lazySet and no compare-and-set, so only one
        // thread may call poll or clear at a time.
        AtomicReference consumerNode = (AtomicReference) this.secondary;
        QueueNode current = (QueueNode) consumerNode.get();
        QueueNode next = (QueueNode) current.get();
        // The successor becomes the new stub node. Its value is cleared so the queue does not keep
        // a reference to an element it has handed out.
        if (next != null) {
            Object value = next.value;
            next.value = null;
            consumerNode.lazySet(next);
            return value;
        } else if (current != ((AtomicReference) this.primary).get()) {
            // A producer has swapped the node but not yet linked it; wait for the link.
            while (true) {
                // Busy-waits until the producer's link becomes visible, then consumes exactly as
                // in the fast path.
                QueueNode linked = (QueueNode) current.get();
                if (linked != null) {
                    Object value = linked.value;
                    linked.value = null;
                    consumerNode.lazySet(linked);
                    return value;
                }
            }
        } else {
            // Returns null only when both ends point to the same node, meaning the queue is truly
            // empty.
            return null;
        }
    }

    @Override
    public void clear() {
        // Drains by repeated polls and stops at the first null or once the ends meet.
        while (poll() != null && !isEmpty()) {
        }
    }

    @Override
    public Task then(Object value) throws InterruptedException, ExecutionException, JSONException {
        // Fetches settings JSON on the background executor and blocks on it. A null result leaves
        // the caches and the settings task untouched.
        SettingsController controller = (SettingsController) this.secondary;
        // Any exception from the fetch task surfaces here through ExecutionException and fails the
        // continuation.
        JSONObject data = (JSONObject) ((ExecutorService) ((ExecutorGroup) ((BackgroundServices) this.primary).executors).backgroundExecutor)
                .submit(new FetchTask(this, (byte) 6)).get();
        if (data != null) {
            AppSettings setting = ((SettingsProvider) controller.parserProvider).parse(data);
            CacheFile cache = (CacheFile) controller.cacheFile;
            // The parsed expiry time is written into the JSON as expires_at before it is cached.
            long currentTimestampMillis = setting.expiresAt;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", (Throwable) null);
            }

            FileWriter writer = null;
            try {
                // Write failures are only logged. The settings are still applied in memory and the
                // task still completes.
                data.put("expires_at", currentTimestampMillis);
                writer = new FileWriter(cache.file);
                writer.write(data.toString());
                writer.flush();
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", (Throwable) e);
            } finally {
                IoUtils.closeQuietly(writer, "Failed to close settings writer.");
            }

            SettingsController.logSettings("Loaded settings: ", data);
            String instanceId = ((SettingsRequest) controller.request).instanceId;
            // Saves the request's instance id in the Crashlytics preferences, written
            // asynchronously through apply.
            SharedPreferences prefs = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("existing_instance_identifier", instanceId);
            editor.apply();
            ((AtomicReference) controller.settings).set(setting);
            ((TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(setting);
        }

        // The returned task completes with null whether or not settings were loaded. Success is
        // signalled through the settings task above.
        return Tasks.forResult(null);
    }

    @Override
    public Object get() {
        // Kind 0 resolves both providers and returns a DefaultCollector that takes neither value.
        // Every other kind builds a CollectorService from the holder's context and the collector
        // provider's value.
        switch (this.kind) {
            case 0: {
                Context context = (Context) ((ValueProvider) this.primary).get();
                ((SettingsProvider) this.secondary).get();
                return new DefaultCollector();
            }
            default: {
                Context context = (Context) ((ContextHolder) this.primary).context;
                Object collector = ((CollectorProvider) this.secondary).get();
                return new CollectorService(context, (BackgroundServices) collector);
            }
        }
    }

    @Override
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        // Property-delegate setter: any Number is narrowed to long before it is stored.
        this.putLongPreference(thisRef, property, ((Number) value).longValue());
    }

    @Override
    public void handleBidResponse(BidWithNotification bidWithNotification) {
        // Resumes the suspended caller with the result only while the continuation is active. A
        // late response is then dropped.
        ResumableTask continuation = (ResumableTask) this.secondary;
        BidRequestSource rbs = (BidRequestSource) this.primary;
        String TAG = rbs.tag;
        Logger2 logger = rbs.log;
        // A null bid is treated as no fill with no message.
        if (bidWithNotification == null) {
            Level lvl = Level.CONFIG;
            if (logger.enabled) {
                logger.logger.log(lvl, TAG.concat(" no bid"));
            }

            BidFailure resp = new BidFailure(BidFailureReason.NO_FILL, (String) null);
            if (continuation.state() instanceof ActiveState) {
                continuation.resumeWith(resp);
            }

        } else {
            ReceivedBid bid = new ReceivedBid(bidWithNotification);
            Level lvl = Level.CONFIG;
            if (logger.enabled) {
                Logger l = logger.logger;
                LogHelper.logJoined(TAG, " bid received: ", String.valueOf(bid.price), l, lvl);
            }

            BidSuccess resp = new BidSuccess(bid);
            if (continuation.state() instanceof ActiveState) {
                continuation.resumeWith(resp);
            } else {
                // A bid that arrives after the caller stopped waiting is discarded rather than
                // left outstanding.
                bid.discard();
            }

        }
    }

    @Override
    public void handleBidResponseFailure(String s) {
        // A failed request is also reported as no fill, this time carrying the failure message.
        BidRequestSource rbs = (BidRequestSource) this.primary;
        Logger2 logger = rbs.log;
        Level lvl = Level.CONFIG;
        if (logger.enabled) {
            Logger l = logger.logger;
            LogHelper.logJoined(rbs.tag, " bid request failed: ", s, l, lvl);
        }

        ResumableTask continuation = (ResumableTask) this.secondary;
        BidFailure resp = new BidFailure(BidFailureReason.NO_FILL, s);
        if (continuation.state() instanceof ActiveState) {
            continuation.resumeWith(resp);
        }

    }

    /**
     * SingleCallback role: both onError and onSuccess forward unchanged to the callback in
     * secondary.
     */
    @Override
    public void onError(Throwable throwable) {
        ((SingleCallback) this.secondary).onError(throwable);
    }

    @Override
    public void onSuccess(Object o) {
        ((SingleCallback) this.secondary).onSuccess(o);
    }

    /**
     * Encodes with the encoder map in primary, while the context also gets the map in secondary. A
     * null value writes nothing.
     */
    public void encodeTo(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap encoders = (HashMap) this.primary;
        EncoderContext objectEncoderContext = new EncoderContext(stream, encoders, (HashMap) this.secondary);
        if (value == null) {
            return;
        }
        // Lookup uses the value's exact runtime class, so a subclass without its own registered
        // encoder throws.
        ObjectEncoder encoder = (ValueEncoder) encoders.get(value.getClass());
        if (encoder != null) {
            encoder.encode(value, objectEncoderContext);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(value.getClass()));
        }
    }

    /**
     * Every state goes to the relay first. The recorder sees only loaded and failed states.
     */
    public void handleState(BaseState state) {
        StateRecorder recorder = (StateRecorder) this.secondary;
        ((StateRelay) this.primary).accept(state);
        if (state instanceof LoadedState) {
            recorder.onLoaded((LoadedState) state);
        } else if (state instanceof FailedState) {
            recorder.onFailed(((FailedState) state).error);
        }
    }

    @Override
    public void onInitSuccess() {
        // Maps the Mobile Ads request configuration to the Mintegral COPPA flag, then reports
        // initialization success.
        Context context = (Context) this.primary;
        MBridgeSDK sdk = MintegralMediationAdapter.e;
        int defaultStatus = AdapterSettings.defaultStatus;
        // -1 means undecided, and the SDK flag is left unset.
        int coppaValue = -1;
        int childDirected = MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment();
        int underAge = MobileAds.getRequestConfiguration().getTagForUnderAgeOfConsent();
        boolean ageRestricted = AdsCompat.supportsAgeRestrictedTreatment() && MobileAds.getRequestConfiguration().getAgeRestrictedTreatment() == AgeRestrictedTreatment.CHILD;
        // A tag of 1 for child-directed or under-age treatment wins over a 0 from the other. For
        // example, 0 and 1 give 1. The value is 0 only when neither tag is 1 and at least one is
        // 0.
        if (childDirected == 1 || underAge == 1) {
            coppaValue = 1;
        } else if (childDirected == 0 || underAge == 0) {
            coppaValue = 0;
        }
        // Age-restricted CHILD treatment, where supported, forces the flag on whatever the two
        // tags say.
        if (ageRestricted) {
            coppaValue = 1;
        }
        if (coppaValue == 1) {
            sdk.setCoppaStatus(context, true);
        } else if (coppaValue == 0) {
            sdk.setCoppaStatus(context, false);
        }

        ((InitializationCompleteCallback) this.secondary).onInitializationSucceeded();
    }

    @Override
    public void onInitFail(String errMsg) {
        // The failure message is wrapped in an AdError, and its message goes to the initialization
        // callback before the error is logged.
        AdError error = AdErrors.create(105, errMsg);
        ((InitializationCompleteCallback) this.secondary).onInitializationFailed(error.getMessage());
        Log.w(MintegralMediationAdapter.TAG, error.toString());
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        // Resumes the waiting caller with the product list or a billing error.
        ResumableTask continuation = (ResumableTask) this.secondary;
        Logger2 logger = BillingLog.LOG;
        Level lvl = Level.FINE;
        boolean enabled = logger.enabled;
        Logger l = logger.logger;
        if (enabled) {
            l.log(lvl, "[ProductDetailsAction] subscribe: queryProductDetailsAsync(billingResult:" + billingResult
                    + ", productDetailsResult:" + productDetailsResult + ")");
        }

        // The first callback sets the flag. Any later callback for the same query is only logged,
        // so the continuation is resumed at most once.
        if (!((AtomicBoolean) this.primary).compareAndSet(false, true)) {
            Level severe = Level.SEVERE;
            if (logger.enabled) {
                l.log(severe, "[ProductDetailsAction] double callback handled");
            }

        } else if (!(continuation.state() instanceof ActiveState)) {
            Level severe = Level.SEVERE;
            if (logger.enabled) {
                l.log(severe, "[ProductDetailsAction] continuation is not active");
            }

        } else {
            Object outcome;
            try {
                // Response code 0 resumes with the product list. Any other code resumes with the
                // matching BillingError wrapped in a FailureResult.
                if (billingResult.getResponseCode() == 0) {
                    continuation.resumeWith(productDetailsResult.getProductDetailsList());
                } else {
                    BillingError error = BaseState.billingErrorFor(billingResult.getResponseCode());
                    continuation.resumeWith(new FailureResult(error));
                }
                outcome = kotlin.Unit.INSTANCE;
            } catch (Throwable t) {
                outcome = new FailureResult(t);
            }

            // A throw from resumeWith is caught above and only logged here. It is not rethrown to
            // the billing library.
            Throwable failure = Results.exceptionOrNull(outcome);
            if (failure != null) {
                Logger2 errorLogger = BillingLog.LOG;
                Level severe = Level.SEVERE;
                if (errorLogger.enabled) {
                    Logger errorLog = errorLogger.logger;
                    LogHelper.logPair("[ProductDetailsAction] continuation error ", failure.getMessage(), errorLog, severe);
                }
            }
        }
    }

    @Override
    public void registerReceiver(EventEmitter emitter) {
        // A new receiver is created for each registration, wrapping the emitter.
        com.facebook.internal.d receiver = new com.facebook.internal.d(emitter, (byte) 8);
        Looper looper = Looper.myLooper();
        // Receivers are registered to deliver on the calling thread, so that thread must have a
        // Looper. Otherwise the emitter is failed, or the error is reported if the emitter can no
        // longer accept it.
        if (looper == null) {
            Exception e = new Exception("Check your thread looper");
            if (!emitter.tryFail(e)) {
                SharedHelpers.reportError(e);
            }
            return;
        }

        // On the main thread no Handler is passed. On any other looper thread a Handler bound to
        // that looper is passed.
        boolean isMainLooper = looper.equals(Looper.getMainLooper());
        Context context = (Context) this.primary;
        IntentFilter intentFilter = (IntentFilter) this.secondary;
        // Registers the receiver, then sets a cancellation action on the emitter built around the
        // receiver and a cleanup variant chosen by the thread.
        if (isMainLooper) {
            ReceiverUtils.register(context, receiver, intentFilter, null, 4);
            ReceiverCleanup cleanup = new ReceiverCleanup(this, receiver, (byte) 0);
            EventUtils.setCancellable(emitter, new CancelAction(cleanup, (byte) 0));
            return;
        }

        ReceiverUtils.register(context, receiver, intentFilter, new Handler(looper), 4);
        ReceiverCleanup cleanup = new ReceiverCleanup(this, receiver, (byte) 1);
        EventUtils.setCancellable(emitter, new CancelAction(cleanup, (byte) 0));
    }

    @Override
    public Object invokeWith(ActionContext context, Object continuator) {
        // Action-handler role: calls the two-argument function in primary with the context and
        // continuator.
        return ((PairFunction) this.primary).invoke(context, continuator);
    }

    @Override
    public String getName() {
        // NamedItem role: the name is the string stored in primary.
        return (String) this.primary;
    }
}
