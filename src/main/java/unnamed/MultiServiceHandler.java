/*
 * One object implementing many unrelated callback interfaces, each method treating the single
 * untyped delegate as the type that method needs. Which interface an instance can serve depends on
 * what its creator stored: a delegate of another type makes a method fail with ClassCastException,
 * and the no-argument constructor leaves it null. Methods cover message factory lookup over two
 * sources, a binder call carrying a payload, event logging, running a callable, string splitting,
 * audio error forwarding and analytics session tracking. The session methods share persisted
 * settings, reading and writing startNewSession, lastSessionActivity and sessionId across
 * checkForegroundSession, updateSession and startSession.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzabc;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzggu;
import com.google.android.gms.internal.ads.zzghf;
import com.google.android.gms.internal.ads.zzguz;
import com.google.android.gms.internal.ads.zzgvc;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzibp;
import com.google.android.gms.internal.ads.zzjw;
import com.google.android.gms.internal.ads.zzlv;
import com.google.android.gms.internal.ads.zzlw;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.ads.zzqq;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzyg;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.concurrent.Callable;

import javax.crypto.NoSuchPaddingException;

public final class MultiServiceHandler implements zzhcv, SplitStrategy, SessionTracker, MessageFactorySource, zzgm,
        zzgvc, PlaybackUpdateListener, RemoteCall, zzlw, LogLevelProvider, AudioSinkErrorListener, zzeb, zzqq,
        zzsf, zzyg {
    /**
     * Only zza_4 reads this: kind 5 returns the delegate itself, and every other kind returns the
     * context of a ContextHolder delegate.
     */
    public final byte kind;
    public Object delegate;

    public MultiServiceHandler() {
        this.kind = 13;
    }

    public MultiServiceHandler(Object object, byte kind) {
        this.kind = kind;
        this.delegate = object;
    }

    /**
     * The first argument is not stored; only the second becomes the delegate.
     */
    public MultiServiceHandler(Object object, Object object2, byte kind) {
        this.kind = kind;
        this.delegate = object2;
    }

    /**
     * The delegate must be an array of at least two sources. Only the first two are asked, in
     * order, so extra entries in a longer array are ignored.
     */
    @Override
    public boolean supports(final Class messageType) {
        MessageFactorySource[] sources = (MessageFactorySource[]) this.delegate;
        for (int i = 0; i < 2; i++) {
            if (sources[i].supports(messageType)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Writes the callback binder and then the payload from the delegate's d() into one Parcel and
     * sends it as transaction 31; the receiving side reads the values in the order they were
     * written.
     */
    @Override
    public void accept(final Object object, final Object object2) throws DeadObjectException {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
        zzku client = (zzku) object;
        final int i = zzkk.a;
        final TaskResultCallback callback = new TaskResultCallback(taskCompletionSource);
        zzkt service = (zzkt) client.getService();
        final byte[] payload = ((zzme) this.delegate).d();

        final Parcel parcel = service.b0();
        zzbn.c(parcel, callback);
        parcel.writeByteArray(payload);
        service.z1(31, parcel);
    }

    /**
     * The first of the two sources that supports the type wins, so if both do, the second is never
     * consulted. When neither does, the miss is reported through ErrorLog and null is returned.
     */
    @Override
    public MessageFactory factoryFor(final Class messageType) {
        MessageFactorySource[] sources = (MessageFactorySource[]) this.delegate;
        for (int i = 0; i < 2; i++) {
            MessageFactorySource factory = sources[i];
            if (factory.supports(messageType)) {
                return factory.factoryFor(messageType);
            }
        }

        ErrorLog.report("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }

    /**
     * With an empty or null origin, the event is logged as a warning only when the measurement
     * object exists, and is dropped silently otherwise. A non-empty origin hands an EventLogTask
     * built from this handler, the origin, event and bundle to c().c0.
     */
    @Override
    public void c(final String targetOrigin, final Bundle b, final String event) {
        if (TextUtils.isEmpty(targetOrigin)) {
            zzpg measurementService = (zzpg) this.delegate;
            final zzic measurement = measurementService.m;
            if (measurement != null) {
                final zzgu logger = measurement.g;
                zzic.l(logger);
                logger.g.b(event, "AppId not known when logging event");
                return;
            }
        } else {
            zzpg measurementService = (zzpg) this.delegate;
            measurementService.c().c0(new EventLogTask(this, targetOrigin, event, b, (byte) 18));
        }
    }

    /**
     * Wraps the delegate Callable in a RunnableFutureTask, executes it through
     * InlineExecutor.INSTANCE, and returns that same task as the observable result.
     */
    @Override
    public ObservableFuture call() {
        final Callable callable = (Callable) this.delegate;
        final RunnableFutureTask task = new RunnableFutureTask(callable);
        InlineExecutor.INSTANCE.execute(task);
        return task;
    }

    @Override
    public Object zza_4() {
        switch (this.kind) {
            case 5:
                int ignored = zzjw.l;
                return (zzabc) this.delegate;
            default:
                return ((ContextHolder) this.delegate).context;
        }
    }

    /**
     * If the stored session has expired at the current time, this marks a new session as needed.
     * The session is started here only when the process importance check passes; otherwise the
     * flag stays set and the next updateSession call starts it.
     */
    public void checkForegroundSession() {
        final zzoc sessionManager = (zzoc) this.delegate;
        sessionManager.T();
        zzic measurement = (zzic) sessionManager.b;
        PersistedSettings settings = measurement.f;
        zzic.j(settings);
        Clock clock = measurement.l;
        if (settings.isSessionExpired(clock.currentTimeMillis())) {
            PersistedSettings currentSettings = measurement.f;
            zzic.j(currentSettings);
            currentSettings.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is IMPORTANCE_FOREGROUND
            if (info.importance == 100) {
                final zzgu logger = measurement.g;
                zzic.l(logger);
                logger.o.a("Detected application was in foreground");
                // The elapsed argument is the real elapsed time only when measurement.e.e0(null,
                // zzfy.e1) is true, and 0 otherwise.
                startSession(clock.currentTimeMillis(),
                        measurement.e.e0(null, zzfy.e1) ? clock.elapsedRealtime() : 0L);
            }
        }
    }

    /**
     * Creates the delegate's matcher for the whole sequence once and passes it to the iterator
     * together with the splitter and the sequence.
     */
    @Override
    public Iterator splitIterator(final zzguz splitter, final CharSequence charSequence) {
        RegexWrapper regexWrapper = (RegexWrapper) this.delegate;
        return new CharSearchIterator(splitter, charSequence, regexWrapper.matcher(charSequence), (byte) 1);
    }

    /**
     * The error is logged first so it is recorded even when the event dispatcher has no handler,
     * in which case no event is posted.
     */
    public void reportAudioSinkError(final Exception ex) {
        zzeh.f("MediaCodecAudioRenderer", "Audio sink error", ex);
        final zzry eventDispatcher = ((zzuc) this.delegate).A0;
        final Handler handler = eventDispatcher.a;
        if (handler != null) {
            handler.post(new ListenerEventTask(eventDispatcher, ex, (byte) 5));
        }
    }

    /**
     * 3 is Log.DEBUG, so this is true when debug logging is enabled for the tag the logger returns
     * from Z().
     */
    public boolean isLoggable() {
        zzic measurement = (zzic) delegate;
        final zzgu logger = measurement.g;
        zzic.l(logger);
        return Log.isLoggable(logger.Z(), 3);
    }

    public void scheduleTask(final zzlv update) {
        PlaybackDispatcher dispatcher = (PlaybackDispatcher) this.delegate;
        DispatchRunnable runnable = new DispatchRunnable(dispatcher, update, (byte) 14);
        // Unlike reportAudioSinkError, this does not check the handler for null before posting.
        dispatcher.handler.post(runnable);
    }

    /**
     * Does nothing unless measurement.f() is true. The session id is the timestamp in whole
     * seconds, truncated, so 12345678 ms gives 12345. n.e0 records "_sid", and the id is stored
     * and startNewSession cleared, before the "_s" event is logged with the same id. A "_ssr"
     * event follows only when the stored ffr value is non-empty.
     */
    public void startSession(final long timestamp, final long elapsed) {
        zzoc sessionManager = (zzoc) this.delegate;
        sessionManager.T();
        zzic measurement = (zzic) sessionManager.b;
        if (measurement.f()) {
            PersistedSettings settings = measurement.f;
            zzic.j(settings);
            settings.lastSessionActivity.set(timestamp);
            long elapsedRealtime = measurement.l.elapsedRealtime();
            final zzgu logger = measurement.g;
            zzic.l(logger);
            logger.o.b(elapsedRealtime, "Session started, time");
            long sessionId = timestamp / 1000L;
            Long boxedSessionId = sessionId;
            final String s = "auto";
            final zzlj n = measurement.n;
            zzic.k(n);
            n.e0(timestamp, boxedSessionId, s, "_sid");
            zzic.j(settings);
            settings.sessionId.set(sessionId);
            settings.startNewSession.set(false);
            final Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            zzic.k(n);
            n.b0(timestamp, elapsed, bundle, s, "_s");
            final String ffr = settings.ffrValue.get();
            if (!TextUtils.isEmpty(ffr)) {
                final Bundle ffrBundle = new Bundle();
                ffrBundle.putString("_ffr", ffr);
                zzic.k(n);
                n.b0(timestamp, elapsed, ffrBundle, s, "_ssr");
            }
        }
    }

    /**
     * Expiry is judged against the previous lastSessionActivity before that value is overwritten
     * with this timestamp, so the order of these steps decides whether a gap counts. A new session
     * starts when this call finds expiry, or when an earlier call such as checkForegroundSession
     * left startNewSession set.
     */
    public void updateSession(final long timestamp, final long elapsedRealtime) {
        final zzoc sessionManager = (zzoc) this.delegate;
        sessionManager.T();
        sessionManager.X();
        zzic measurement = (zzic) sessionManager.b;
        PersistedSettings settings = measurement.f;
        zzic.j(settings);
        if (settings.isSessionExpired(timestamp)) {
            zzic.j(settings);
            settings.startNewSession.set(true);
            measurement.p().Y();
        }
        zzic.j(settings);
        settings.lastSessionActivity.set(timestamp);
        if (settings.startNewSession.get()) {
            startSession(timestamp, elapsedRealtime);
        }
    }

    /**
     * Failures reported here are ignored.
     */
    @Override
    public void zza(final Throwable t) {
    }

    /**
     * Returns whatever the delegate's a(s, null) builds; its checked cipher exceptions propagate
     * unchanged.
     */
    @Override
    public Object zza(final String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        zzibp cipherFactory = (zzibp) this.delegate;
        return cipherFactory.a(s, null);
    }

    /**
     * Passes the delegate to the argument's a method.
     */
    @Override
    public void zza_3(final Object object) {
        ((zznt) object).a((zzbv) this.delegate);
        final int a = ((zzbv) this.delegate).a;
    }

    /**
     * Forwards the argument to the delegate's d.c.
     */
    @Override
    public void zzb(final Object object) {
        ((zzghf) this.delegate).d.c((zzggu) object);
    }
}
