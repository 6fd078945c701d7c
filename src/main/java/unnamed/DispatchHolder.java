/*
 * Holds a byte tag and two untyped slots, first and second, and implements many unrelated
 * callback, factory and driver interfaces, each method casting the slots to whatever the matching
 * constructor stored there. The constructors set the tag and fill the slots. A few methods and
 * constructors switch on the tag, but most assume one fixed slot layout, so calling a method on an
 * instance built by another constructor fails with a cast or null error. The uses covered include
 * a charging-state watcher, billing callbacks that resume a continuation, Retrofit callbacks,
 * opening a database under a file lock, a cache metadata table, intent dispatch to a messaging
 * service, atomic file writing and media codec creation.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Choreographer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.lorrafen.block.puzzle.games.R;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DispatchHolder implements Callback, AcknowledgePurchaseResponseListener, BannerConfigHolder, CompletableSupplier, SessionSource, SourceBinding, ActionModeCallback, StateBinding, CodecAdapterFactory, DatabaseDriver, BillingClientStateListener, ConsumeResponseListener {
    /**
     * Set by every constructor; the multi-purpose constructors and the ad getters branch on it, so
     * it must agree with what first and second hold.
     */
    public byte type;
    /**
     * Content depends on the constructor, e.g. the base File for openAtomicFile, the continuation
     * for the acknowledge and billing-client callbacks, or the ConsumeAction for
     * onConsumeResponse.
     */
    public Object first;
    /**
     * Paired with first; e.g. the ".bak" File, the AcknowledgePurchaseParams, or the cache table
     * name written by ensureMetadataTable.
     */
    public Object second;

    /**
     * Shared client for bindService, created on first use while LOCK is held, so concurrent first
     * calls still end up with a single instance.
     */
    public static ServiceConnectionClient instance;

    public static final Object LOCK = new Object();

    /**
     * Projection for loadMetadata; its order fixes the cursor indexes 0, 1 and 2 read there and
     * must match the columns created in ensureMetadataTable.
     */
    public static final String[] COLUMNS = new String[]{"name", "length", "last_touch_timestamp"};

    /**
     * Extractor placed in second by the ResponseCallback-only constructor; onResponse passes a
     * successful body through it.
     */
    public static final TaggedExtractor DEFAULT_OPTIONS = new TaggedExtractor((byte) 25);

    /**
     * Tag 21 sets up charging tracking, tag 25 reads calendar styles, and any other tag stores the
     * context and an executor for handleIntent.
     */
    public DispatchHolder(Context context, byte type) {
        this.type = type;
        switch (type) {
            case 21:
                {
                    this.first = context;
                    // readBatteryState reads first, which is why first is assigned on the line
                    // above; seeding second with the current charging state gives observers a
                    // value before any power broadcast arrives.
                    this.second = TaggedView.of(readBatteryState().isCharging);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                    filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                    // Power connected and disconnected broadcasts become a flow run on the IO
                    // context, pass through MappedFlow and DistinctFlow stages, and are collected
                    // in the process scope by a ChargingCollector bound to this holder.
                    ReceiverFlow receiverFlow = new ReceiverFlow(context, filter, 4);
                    FlowSource flow = FlowUtils.flowOn(FlowFactory.fromBlock(new ReceiverBlock(receiverFlow, null, (byte) 21)), AppDispatchers.ioContext);
                    MappedFlow mapped = new MappedFlow(flow, (byte) 5);
                    DistinctFlow distinct = new DistinctFlow(mapped, (byte) 9);
                    ChargingCollector collector = new ChargingCollector(this, null, (byte) 1);
                    CoroutineLauncher.launchIn(new CollectingFlow(distinct, collector, (byte) 3), ProcessScope.INSTANCE);
                    return;
                }
            case 25:
                {
                    // The theme's materialCalendarStyle attribute supplies the style whose
                    // calendarStyle entries are read by index below.
                    TypedArray array = context.obtainStyledAttributes(AttrResolver.resolveOrThrow(context, R.attr.materialCalendarStyle,
                            com.google.android.material.datepicker.f.class.getCanonicalName()).data, StyleableArrays.calendarStyle);
                    ItemStyle.fromResource(context, array.getResourceId(4, 0));
                    ItemStyle.fromResource(context, array.getResourceId(2, 0));
                    ItemStyle.fromResource(context, array.getResourceId(3, 0));
                    ItemStyle.fromResource(context, array.getResourceId(5, 0));
                    ColorStateList list = ColorResolver.colorStateList(context, array, 7);
                    // Only the styles at indexes 9 and 10 are kept, in first and second.
                    this.first = ItemStyle.fromResource(context, array.getResourceId(9, 0));
                    ItemStyle.fromResource(context, array.getResourceId(8, 0));
                    this.second = ItemStyle.fromResource(context, array.getResourceId(10, 0));
                    new Paint().setColor(list.getDefaultColor());
                    // Must follow the last read from the array, since a recycled TypedArray cannot
                    // be read again.
                    array.recycle();
                    return;
                }
            default:
                // handleIntent casts first to Context and second to TaskExecutor, so this default
                // layout is what that method needs.
                this.first = context;
                this.second = new TaskExecutor((byte) 2);
                return;
        }
    }

    /**
     * Both slots get a TaggedHolder built with the same count but different tags; createAdapter
     * takes one HandlerThread from each.
     */
    public DispatchHolder(int maxConnections) {
        this.type = 17;
        final TaggedHolder pool = new TaggedHolder((byte) 0, maxConnections);
        final TaggedHolder pool2 = new TaggedHolder((byte) 2, maxConnections);

        this.first = pool;
        this.second = pool2;
    }

    public DispatchHolder(Object parent, byte type) {
        this.type = type;
        this.first = parent;
    }

    /**
     * The parameters are stored crosswise: first receives the second argument and second receives
     * the first.
     */
    public DispatchHolder(Object closed, Object reading, byte type) {
        this.type = type;
        this.first = reading;
        this.second = closed;
    }

    public DispatchHolder(Object parent, Object child, boolean interceptDownstream, byte type) {
        this.type = type;
        this.first = parent;
        this.second = child;
    }

    @Override
    public boolean hasConnectionPool() {
        // Valid only on instances from the DatabaseConfigurator constructor, whose first slot is
        // the wrapped driver.
        return ((DatabaseDriver) first).hasConnectionPool();
    }

    @Override
    public void onDestroyActionMode(ActionModeBase mode) {
        ((ActionModeCallback) first).onDestroyActionMode(mode);
        // The wrapped callback in first is told first, then the activity delegate in second is
        // cleaned up.
        ActivityDelegate actionBar = (ActivityDelegate) second;
        // Removing the queued popup runnable keeps a popup from appearing after the mode has
        // ended.
        if (actionBar.modePopup != null) {
            actionBar.window.getDecorView().removeCallbacks(actionBar.showModePopup);
        }
        if (actionBar.modeView != null) {
            ViewAnimationHandle animator = actionBar.fadeAnimation;
            // A running fade is cancelled so two animations do not both drive the mode view's
            // alpha.
            if (animator != null) {
                animator.cancel();
            }

            ViewAnimationHandle animator2 = ViewSupport.animate(actionBar.modeView);
            animator2.setAlpha(0.0f);
            actionBar.fadeAnimation = animator2;
            // The new fade to alpha 0 is stored on the delegate so a later call can cancel it;
            // FadeEndListener receives its end event.
            animator2.setListener(new FadeEndListener(this, (byte) 2));
        }

        // The host is notified with the ending mode before the field is cleared, so it still
        // receives that mode.
        actionBar.callback.onSupportActionModeFinished(actionBar.actionMode);
        actionBar.actionMode = null;
        ViewGroup actionModeView = actionBar.subDecor;
        WeakHashMap weakMap = ViewSupport.weakMap;
        // Insets are requested again on the sub-decor now that the mode view is going away.
        ViewHelper.requestInsets(actionModeView);
        actionBar.updateState();
    }

    @Override
    public AbstractCompletableSource createCompletable() {
        DispatcherContext context = AppDispatchers.defaultContext;
        // The coroutine block is built from the worker in first and the context in second.
        SuspendStateMachine block = new SuspendStateMachine((ContextWorker) first, (Context) second, null, (byte) 6);
        // A context carrying a job is refused with failWith; otherwise the block is wrapped as a
        // Completable whose lifecycle the Disposable handle controls.
        if (context.get(JobElement.KEY) == null) {
            CoroutineSourceAdapter source = new CoroutineSourceAdapter(context, block, (byte) 22);
            return new CompletableWrapper(source, (byte) 0);
        }
        Checks.failWith(context, "Completable context cannot contain job in it. Its lifecycle should be managed via Disposable handle. Had ");
        return null;
    }

    @Override
    public AdCallbacks getCallbacks() {
        AdCallbacks result;
        // Tags 5, 6, 9 and 15 read through a nested DispatchHolder's first slot, tag 16 through a
        // DispatchHolder2's secondary, tag 19 straight from the dispatcher in first, and tag 8 and
        // all other tags through the PayloadHolder delegate in second.
        switch (this.type) {
            case 5:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getAdSlot();
                break;
            case 6:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getAdSlot();
                break;
            case 8:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getCurrentState();
                break;
            case 9:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getAdSlot();
                break;
            case 15:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getAdSlot();
                break;
            case 16:
                result = ((AdStateDispatcher) ((DispatchHolder2) second).secondary).getAdSlot();
                break;
            case 19:
                result = ((AdStateDispatcher) first).adSlot;
                break;
            default:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getCurrentState();
                break;
        }

        return result;
    }

    @Override
    public EventsHost getEventSource() {
        EventsHost result;
        // Uses the same tag routing as getCallbacks, returning the events object instead.
        switch (this.type) {
            case 5:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getEvents();
                break;
            case 6:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getEvents();
                break;
            case 8:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getLatestItem();
                break;
            case 9:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getEvents();
                break;
            case 15:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getEvents();
                break;
            case 16:
                result = ((AdStateDispatcher) ((DispatchHolder2) second).secondary).getEvents();
                break;
            case 19:
                result = ((AdStateDispatcher) first).events;
                break;
            default:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getLatestItem();
                break;
        }

        return result;
    }

    @Override
    public Clock2 getDataSource() {
        Clock2 result;
        // Uses the same tag routing as getCallbacks, returning the source or status config.
        switch (this.type) {
            case 5:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getSource();
                break;
            case 6:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getSource();
                break;
            case 8:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getStatusConfig();
                break;
            case 9:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getSource();
                break;
            case 15:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getSource();
                break;
            case 16:
                result = ((AdStateDispatcher) ((DispatchHolder2) second).secondary).getSource();
                break;
            case 19:
                result = ((AdStateDispatcher) first).adSource;
                break;
            default:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getStatusConfig();
                break;
        }

        return result;
    }

    @Override
    public EventTracker getMetadata() {
        EventTracker result;
        // Uses the same tag routing as getCallbacks, returning the loader.
        switch (this.type) {
            case 5:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getLoader();
                break;
            case 6:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getLoader();
                break;
            case 8:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getLoader();
                break;
            case 9:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getLoader();
                break;
            case 15:
                result = ((AdStateDispatcher) ((DispatchHolder) second).first).getLoader();
                break;
            case 16:
                result = ((AdStateDispatcher) ((DispatchHolder2) second).secondary).getLoader();
                break;
            case 19:
                result = ((AdStateDispatcher) first).loader;
                break;
            default:
                result = ((SessionDelegate) ((PayloadHolder) second).delegate).getLoader();
                break;
        }

        return result;
    }

    @Override
    public boolean onCreateActionMode(ActionModeBase mode, Menu menu) {
        // Insets are requested on the sub-decor before the wrapped callback builds the mode.
        ViewGroup decorView = ((ActivityDelegate) second).subDecor;
        WeakHashMap weakMap = ViewSupport.weakMap;
        ViewHelper.requestInsets(decorView);
        return ((ActionModeCallback) first).onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onMenuItemSelected(ActionModeBase mode, MenuItem item) {
        return ((ActionModeCallback) first).onMenuItemSelected(mode, item);
    }

    @Override
    public boolean onPrepareActionMode(ActionModeBase mode, MenuModel menu) {
        return ((ActionModeCallback) first).onPrepareActionMode(mode, menu);
    }

    public void registerKey(Object object, String key) {
        ((HashMap) first).put(key, object);
        ((ArrayList) second).remove(key);
    }

    public boolean isSet(int index) {
        // SparseBooleanArray.get yields false for an index that was never put.
        return ((PreparedResult) first).flags.get(index);
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration info) throws IOException {
        String codecName = info.codecInfo.name;
        CodecAdapter codec = null;
        MediaCodec mediaCodec = null;
        try {
            // The trace section spans codec creation and adapter construction; configure runs
            // after endTrace.
            CoroutineLauncher.beginTrace("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            // The adapter gets one HandlerThread from each TaggedHolder built by the int
            // constructor.
            codec = new CodecAdapter(mediaCodec, (HandlerThread) ((TaggedHolder) this.first).get(), (HandlerThread) ((TaggedHolder) this.second).get());
            CoroutineLauncher.endTrace();
            codec.configure(info.format, info.surface, info.crypto);

            return codec;
        } catch (Exception e) {
            // On failure the adapter is released if it exists, since it was built around the
            // codec; otherwise the bare codec is released if it was created.
            if (codec == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                codec.release();
            }

            // The original exception is rethrown after cleanup, so callers see the real cause.
            throw e;
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Logs only when the billing logger is enabled, at FINE level.
        Logger2 logger = Logging2.billing;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "[AcknowledgeAction] subscribe: acknowledgePurchase(billingResult:" + billingResult + ")");
        }

        int responseCode = billingResult.getResponseCode();
        ResumeHandle continuation = (ResumeHandle) first;
        // Response code 0 counts as success and resumes with the purchase token from the params in
        // second; any other code is mapped to a BillingException and delivered as a FailureResult.
        if (responseCode == 0) {
            continuation.resumeWith(((AcknowledgePurchaseParams) second).getPurchaseToken());
            return;
        }
        BillingException error = ErrorMapper.fromResponseCode(responseCode);
        continuation.resumeWith(new FailureResult(error));
    }

    @Override
    public void onBillingServiceDisconnected() {
        ResumeHandle continuation = (ResumeHandle) first;
        Logger2 logger = Logging2.billing;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "[BillingClient] onBillingServiceDisconnected");
        }

        // Acts only while the continuation is still in ActiveState, so a continuation already
        // resumed or cancelled is not resumed again.
        if (continuation.getState() instanceof ActiveState) {
            BillingClient client = (BillingClient) second;
            try {
                // Errors from endConnection are ignored so the failure below is still delivered.
                client.endConnection();
            } catch (Throwable ignored) {
            }

            BillingException error = ErrorMapper.fromThrowable(new Throwable("Billing service disconnected"));
            continuation.resumeWith(new FailureResult(error));
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        ResumeHandle continuation = (ResumeHandle) first;
        BillingClient client = (BillingClient) second;
        Logger2 logger = Logging2.billing;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "[BillingClient] onBillingSetupFinished(billingResult:" + billingResult + ")");
        }

        // While the continuation is active, code 0 resumes it with the ready client and any other
        // code resumes it with a mapped failure.
        if (continuation.getState() instanceof ActiveState) {
            if (billingResult.getResponseCode() == 0) {
                continuation.resumeWith(client);
                return;
            }
            BillingException error = ErrorMapper.fromResponseCode(billingResult.getResponseCode());
            continuation.resumeWith(new FailureResult(error));
            return;
        }
        // With the continuation no longer active, nothing is waiting for the client, so a ready
        // connection is ended here.
        if (client.isReady()) {
            client.endConnection();
        }
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
        Logger2 logger = Logging2.billing;
        // The slots are the reverse of the acknowledge layout: first is the ConsumeAction and
        // second the continuation.
        ConsumeAction action = (ConsumeAction) first;
        Level level = Level.FINE;
        if (logger.enabled) {
            logger.logger.log(level, "[ConsumeAction] subscribe: consumeAsync(billingResult:" + billingResult + ", token:" + action.purchaseToken + ")");
        }

        int responseCode = billingResult.getResponseCode();
        ResumeHandle continuation = (ResumeHandle) second;
        if (responseCode == 0) {
            // On success the continuation receives the response code itself, which is 0 here.
            continuation.resumeWith(responseCode);
            return;
        }
        BillingException error = ErrorMapper.fromResponseCode(responseCode);
        continuation.resumeWith(new FailureResult(error));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        ResponseCallback callback = (ResponseCallback) this.first;
        // A null callback means both failures and responses are dropped silently.
        if (callback != null) {
            // The throwable is wrapped in an IntPreference built with tag 2 so onError has one
            // argument type for both failure paths.
            IntPreference intPreference = new IntPreference((byte) 2, false);

            intPreference.error = th;
            callback.onError(intPreference);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseCallback callback = (ResponseCallback) this.first;
        if (callback != null) {
            if (response.a.isSuccessful()) {
                // A successful response is turned into a result by the extractor in second before
                // onSuccess receives it.
                callback.onSuccess(((ResponseExtractor) this.second).extract(response.b));
                return;
            }
            // An unsuccessful HTTP response goes to onError with the whole response attached
            // instead of a throwable.
            IntPreference intPreference = new IntPreference((byte) 2, false);

            intPreference.response = response;
            callback.onError(intPreference);
        }
    }

    @Override
    public StatementPreparer open(String fileName) {
        try {
            DatabaseConfigurator configurator = (DatabaseConfigurator) second;
            // Any name other than ":memory:" is resolved to an absolute path under the app's
            // database directory.
            if (!fileName.equals(":memory:")) {
                fileName = configurator.configuration.context.getDatabasePath(fileName).getAbsolutePath();
            }
            // The file lock is only taken while the database has never been set up.
            DatabaseOpenLock openLock = new DatabaseOpenLock(fileName,
                    !configurator.isInitialized && !configurator.isInitializing && !fileName.equals(":memory:"));
            ReentrantLock reentrantLock = openLock.lock;
            // The open lock is held for the whole open, initialization and configuration sequence.
            reentrantLock.lock();
            try {
                TaggedHolder2 fileLock = openLock.fileLock;
                if (fileLock != null) {
                    try {
                        // A failure to lock the file is rethrown with a hint that the database
                        // name or path may be wrong.
                        fileLock.lockFile();
                    } catch (Throwable e) {
                        throw new IllegalStateException("Unable to open database '" + fileName
                                + "'. Was a proper path / name used in Room's database builder?", e);
                    }
                }
                try {
                    // The flag is still set only when open is reached again while initialize is
                    // running, which is refused instead of initializing twice.
                    if (configurator.isInitializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    // The real connection comes from the driver in first; this method only wraps
                    // it with locking and setup.
                    StatementPreparer connection = ((DatabaseDriver) this.first).open(fileName);
                    // The first open runs initialize with isInitializing set; the finally clears
                    // the flag even when initialize throws, so a later open can try again.
                    if (!configurator.isInitialized) {
                        try {
                            configurator.isInitializing = true;
                            configurator.initialize(connection);
                        } finally {
                            configurator.isInitializing = false;
                        }
                    } else {
                        // Later opens only configure the connection, pick the synchronous level
                        // from the journal mode and fire the onOpen callback.
                        DatabaseConfigurator.configureConnection(connection);
                        // Write-ahead logging uses synchronous NORMAL; every other journal mode
                        // uses FULL.
                        if (configurator.configuration.journalMode == DbJournalMode.WRITE_AHEAD_LOGGING) {
                            AppUtils.executeStatement(connection, "PRAGMA synchronous = NORMAL");
                        } else {
                            AppUtils.executeStatement(connection, "PRAGMA synchronous = FULL");
                        }
                        configurator.callbacks.onOpen(connection);
                    }
                    return connection;
                } finally {
                    if (fileLock != null) {
                        // Closing the channel releases the file lock taken above, and it runs even
                        // when opening or initializing throws.
                        FileChannel channel = (FileChannel) fileLock.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                fileLock.channel = null;
                            }
                        }
                    }
                }
            } finally {
                reentrantLock.unlock();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is passed on unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    public HashMap loadMetadata() throws CacheDatabaseException {
        try {
            ((String) this.second).getClass();
            Cursor cursor = ((CacheDatabaseImpl) (CacheDatabase) this.first).openHelper.getReadableDatabase()
                    .query((String) this.second, COLUMNS, null, null, null, null, null);
            HashMap hashMap;
            try {
                // The map is sized to the row count, and each row becomes name mapped to
                // FileMetadataEntry(length, last touch timestamp).
                hashMap = new HashMap<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    name.getClass();
                    long j = cursor.getLong(1);
                    long j2 = cursor.getLong(2);
                    hashMap.put(name, new FileMetadataEntry(j, j2));
                }
            } catch (Throwable th) {
                // On error the cursor is closed, a close failure is added as suppressed to the
                // original error, and the original is rethrown; the normal path closes it after
                // the loop.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
            return hashMap;
        } catch (SQLException e) {
            // SQLExceptions from opening or querying the database are wrapped in
            // CacheDatabaseException.
            throw new CacheDatabaseException(e, 0);
        }
    }

    public BatteryState readBatteryState() {
        Intent registerReceiver = ResponseCloser.registerReceiver((Context) this.first, null, new IntentFilter("android.intent.action.BATTERY_CHANGED"), null, 4);

        // Each field has a fallback for a null intent: level 0, temperature 0, health 1 and not
        // plugged.
        int level = registerReceiver != null ? registerReceiver.getIntExtra("level", 0) : 0;
        // The reading is divided by ten, so an extra of 287 gives 28.7.
        float temperature = (registerReceiver != null ? registerReceiver.getIntExtra("temperature", 0) : 0) / 10.0f;
        int health = registerReceiver != null ? registerReceiver.getIntExtra("health", 1) : 1;
        // Any nonzero plugged value counts as charging.
        boolean z = (registerReceiver != null ? registerReceiver.getIntExtra("plugged", 0) : 0) != 0;

        return new BatteryState(z, temperature, level, health);
    }

    public void ensureMetadataTable(long uid) throws CacheDatabaseException {
        CacheDatabase database = (CacheDatabase) this.first;
        try {
            // The uid in hex names the table, e.g. uid 255 gives the suffix "ff".
            String hexString = Long.toHexString(uid);
            // The table name is stored before the version check, so loadMetadata, putMetadata and
            // deleteKeys can use it even when nothing is rebuilt.
            this.second = "ExoPlayerCacheFileMetadata" + hexString;
            // When the recorded version for this hex id is not 1, the version is set and the table
            // is dropped and recreated in one transaction, discarding any old rows.
            if (SchemaVersions.getVersion(((CacheDatabaseImpl) database).openHelper.getReadableDatabase(), 2, hexString) != 1) {
                SQLiteDatabase writableDatabase = ((CacheDatabaseImpl) database).openHelper.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    SchemaVersions.setVersion(writableDatabase, 2, hexString, 1);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + (String) this.second);
                    writableDatabase.execSQL("CREATE TABLE " + (String) this.second
                            + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
            }
        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    public void scheduleRetry(Throwable th) {

        zzlj zzljVar = (zzlj) second;
        // Marks the instance in second, clears its flag and puts the item from first back in its
        // collection before deciding whether to retry.
        zzljVar.T();

        zzic zzicVar = (zzic) zzljVar.b;
        zzljVar.j = false;
        zzljVar.r0().add((zzoh) first);

        int intValue = ((Integer) zzfy.v0.a(null)).intValue();

        // With a limit of 8, for example, delays would run 1, 2, 4 and 8 seconds; the next failure
        // finds 16 above the limit, resets the value to 1 and only logs, scheduling nothing.
        if (zzljVar.k > intValue) {
            zzljVar.k = 1;
            zzgu zzguVar = zzicVar.g;
            zzic.l(zzguVar);
            zzguVar.j.c(
                    zzgu.X(zzicVar.p().Z()),
                    zzgu.X(th.toString()),
                    "registerTriggerAsync failed. May try later. App ID, throwable"
            );

            return;
        }

        zzgu zzguVar2 = zzicVar.g;
        zzic.l(zzguVar2);
        zzguVar2.j.d(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                zzgu.X(zzicVar.p().Z()),
                zzgu.X(String.valueOf(zzljVar.k)),
                zzgu.X(th.toString())
        );

        // Retries after the current delay in seconds, then doubles it.
        int i = zzljVar.k;
        DelayedRunner runner = zzljVar.l;
        // The runner is created on first use and reused for later retries.
        if (runner == null) {
            runner = new DelayedRunner(zzljVar, zzicVar, (byte) 1, false);
            zzljVar.l = runner;
        }
        runner.schedule(i * 1000L);

        int i2 = zzljVar.k;
        zzljVar.k = i2 + i2;
    }

    public Task handleIntent(Intent intent) {

        String stringExtra = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (stringExtra != null) {
            // A base64 payload is decoded into the "rawData" extra and the encoded extra removed,
            // so the service receives raw bytes.
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }

        Context context = (Context) first;
        TaskExecutor executor = (TaskExecutor) second;

        // Binding is used only on Android O or later for apps targeting API 26 or above, and only
        // when the intent lacks the flag tested below.
        boolean wakeByServiceMessageHandler =
            PlatformVersion.isAtLeastO()
            && context.getApplicationInfo().targetSdkVersion >= 26;
        if ((intent.getFlags() & 268435456) != 0) {
            foreground = true;
        }

        if (wakeByServiceMessageHandler && !foreground) {
            return bindService(context, intent, foreground);
        }

        // Otherwise the service start runs on the executor, and ServiceFallbackContinuation
        // handles its outcome on the same executor.
        return Tasks.call(executor, new ServiceStartCallable(context, intent, (byte) 1))
                .continueWithTask(executor, new ServiceFallbackContinuation(foreground, context, intent));

    }

    public void deleteKeys(Set set) throws CacheDatabaseException {
        ((String) second).getClass();
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseImpl) (CacheDatabase) first).openHelper.getWritableDatabase();
            // All deletes share one transaction, so they commit together or not at all; an empty
            // set commits an empty transaction.
            writableDatabase.beginTransactionNonExclusive();

            try {
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    String[] strArr = {(String) iterator.next()};
                    writableDatabase.delete((String) second, "name = ?", strArr);
                }

                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }

        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    @Override
    public SessionParams getSession() {
        SessionParams sessionParams;
        // Both branches read the playback info from the PayloadHolder delegate in second.
        PayloadHolder holder = (PayloadHolder) second;
        switch (this.type) {
            case 8:
                sessionParams = ((SessionDelegate) holder.delegate).getPlaybackInfo();
                break;
            default:
                sessionParams = ((SessionDelegate) holder.delegate).getPlaybackInfo();
                break;
        }

        return sessionParams;
    }

    /**
     * j is stored as length and j2 as last touch timestamp for the row named str.
     */
    public void putMetadata(long j, long j2, String str) throws CacheDatabaseException {
        ((String) this.second).getClass();
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseImpl) (CacheDatabase) this.first).openHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", str);
            contentValues.put("length", j);
            contentValues.put("last_touch_timestamp", j2);
            // replaceOrThrow replaces any row with the same primary-key name, so writing a name
            // again updates its length and timestamp.
            writableDatabase.replaceOrThrow((String) this.second, null, contentValues);
        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    public void setCardPadding(int left, int top, int right, int bottom) {

        CardView cardView = (CardView) this.second;
        // The given padding is stored on the card first; each side passed on is that value plus
        // the same side of the card's Rect, e.g. left 8 with rect.left 4 gives 12.
        cardView.e.set(left, top, right, bottom);
        Rect rect = cardView.d;

        CardView.a(cardView,
                left + rect.left,
                top + rect.top,
                right + rect.right,
                bottom + rect.bottom
        );
    }

    public AtomicOutputStream openAtomicFile() {

        File baseName = (File) first;
        File backupName =  (File) second;

        // A leftover backup wins over a possibly half-written base file.
        if (baseName.exists()) {
            // A base file without a backup is renamed to the backup so the old content survives
            // until the new write completes; a failed rename is only logged.
            if (backupName.exists()) {
                baseName.delete();
            } else if (!baseName.renameTo(backupName)) {
                StringBuilder sb = new StringBuilder("Couldn't rename file ");
                sb.append(baseName);
                sb.append(" to backup file ");
                sb.append(backupName);
                CollectionFactory.logWarning("AtomicFile", sb.toString());
            }
        }

        try {
            return new AtomicOutputStream(baseName, (byte) 1);
        } catch (FileNotFoundException e) {
            // On FileNotFoundException the parent directories are created and the open is retried
            // once; null is returned when there is no parent, mkdirs returns false (also the case
            // when the directory already exists), or the retry fails.
            File parentFile = baseName.getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                ErrorReporter.report(Messages.describe(baseName, "Couldn't create "), e);
                return null;
            }

            try {
                return new AtomicOutputStream(baseName, (byte) 1);
            } catch (FileNotFoundException e2) {
                ErrorReporter.report(Messages.describe(baseName, "Couldn't create "), e2);
                return null;
            }
        }
    }

    public static Task bindService(
            Context context,
            Intent intent,
            boolean foreground
    ) {

        ServiceConnectionClient client;

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }

        // The shared client is created once under LOCK and then used outside the lock.
        synchronized (LOCK) {
            if (instance == null) {
                instance = new ServiceConnectionClient(context);
            }
            client = instance;
        }

        if (foreground) {
            // Without wake-lock permission the intent is sent without holding a wake lock.
            if (EventsHost.getInstance().hasWakeLockPermission(context)) {
                Object wakeLock;
                wakeLock = AppUtils.wakeLockMonitor;
                synchronized (wakeLock) {
                    AppUtils.initWakeLock(context);
                    // The wakeful extra is read before it is set, and the wake lock is acquired
                    // only when the intent was not already marked, so a resent intent does not
                    // acquire twice.
                    boolean booleanExtra =
                            intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!booleanExtra) AppUtils.wakeLock.acquire();

                    // DispatchingCallback receives the completion of the send.
                    client.sendIntent(intent).addOnCompleteListener(new DispatchingCallback(intent, (byte) 0));
                }
            } else {
                client.sendIntent(intent);
            }
            // The foreground path returns -1 at once instead of waiting for the send result.
            return Tasks.forResult(-1);
        } else {
            // The background path maps the send result through TaskResultMapper on a TaskExecutor.
            return client.sendIntent(intent).continueWith(new TaskExecutor((byte) 2), new TaskResultMapper((byte) 5));
        }
    }

    public DispatchHolder(ApiClientHolder holder, TypedHolder typedHolder) {
        this.type = 7;
        this.first = holder;
        this.second = typedHolder;
    }

    public DispatchHolder(DispatcherProvider dispatcherProvider) {
        this.type = 27;
        // Starts from a state holding only empty constraint lists and sets with both range values
        // at 0.
        MutableStateHolder f = TaggedView.of(
                new CombinedConstraints(
                        new ConstraintListHolder(NoItems.INSTANCE, false),
                        new ConstraintSetHolder(false, NoEntries.INSTANCE, NoItems.INSTANCE),
                        new ConstraintSetB(false, NoEntries.INSTANCE, NoItems.INSTANCE),
                        new RangePair(new RangeValue(false, 0), new RangeValue(false, 0))
                )
        );
        this.first = f;
        // second wraps the same state holder that first holds, so both slots see the same updates.
        this.second = new StateFlowWrapper(f);

        // The coroutine receives this holder together with the dispatcher provider and the
        // constraint defaults, running in the global scope.
        CoroutineLauncher.launch(
                GlobalScopeHolder.scope,
                null,
                null,
                new SuspendStateMachine(
                        dispatcherProvider,
                        ConstraintDefaults.INSTANCE, this, null, (byte) 18
                ),
                3
        );
    }

    public DispatchHolder(File file) {
        this.type = 18;
        this.first = file;
        // The backup path appends ".bak" to the full path, e.g. "scores.dat" becomes
        // "scores.dat.bak"; openAtomicFile uses both files.
        this.second = new File(file.getPath() + ".bak");
    }

    public DispatchHolder(
            PurchaseWrapper wrapper,
            ResumeHandle billingClientDeferred,
            AcknowledgePurchaseParams params
    ) {
        this.type = 4;
        // The wrapper argument is not stored; only the continuation and the params are needed by
        // onAcknowledgePurchaseResponse.
        this.first = billingClientDeferred;
        this.second = params;
    }

    public DispatchHolder(DatabaseConfigurator configurator, DatabaseDriver driver) {
        this.type = 20;
        // Storage is crosswise to the parameters: open reads the configurator from second and the
        // driver from first.
        this.second = configurator;
        this.first = driver;
    }

    public DispatchHolder(ResponseCallback responseCallback) {
        // Uses the default extractor and tag 3, as onResponse expects.
        this(responseCallback, DEFAULT_OPTIONS, false, (byte) 3);
    }

    public DispatchHolder(PreparedResult result, SparseArray array) {
        this.type = 11;
        this.first = result;
        SparseBooleanArray flags = result.flags;
        SparseArray copy = new SparseArray<>(flags.size());
        // For each of the flags.size() keys, the entry is looked up in the given array; a missing
        // entry makes getClass throw, so every key must be present there.
        for (int i = 0; i < flags.size(); i++) {
            int key = result.keyAt(i);
            SparseEntry entry = (SparseEntry) array.get(key);
            entry.getClass();
            copy.append(key, entry);
        }
        this.second = copy;
    }

    public DispatchHolder(byte type) {
        this.type = type;
        switch (type) {
            case 29:
                this.first = new HashMap<>();
                this.second = new ArrayList<>();
                return;
            default:
                // Choreographer.getInstance throws when the calling thread has no Looper, so this
                // default path must run on a looper thread.
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
        }
    }

    public DispatchHolder(CardView cardView) {
        this.type = 26;
        // Only second is set; setCardPadding reads it as the CardView.
        this.second = cardView;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked at runtime, so a checked exception passes
        // through unchanged; the return type lets callers write throw before the call.
        throw (T) thrown;
    }

}
