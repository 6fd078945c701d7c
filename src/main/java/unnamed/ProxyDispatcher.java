/*
 * Implements many unrelated callback interfaces in one class, where the variant byte fixed at
 * construction selects the behaviour inside the methods that have several cases. fromBundle
 * rebuilds a rating, media item, timer state, live settings, request info or media metadata from
 * Bundle keys, with defaults for absent keys. d(boolean) either installs a crash handler and
 * uploads crash-shield reports, uploads stored error reports, or starts ANR monitoring. The
 * remaining instance methods delegate directly or return a constant. The static helpers build a
 * message and throw, and some use sneakyThrow to raise a checked IOException without declaring it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.mbridge.msdk.config.component.log.LogCpt;
import com.ogury.ad.interstitial.ui.InterstitialActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProxyDispatcher implements BundleCreator, ObjectConsumer, FiveIntPredicate, com.facebook.internal.h, OnApplyInsetsListener, ServiceCallback, com.mbridge.msdk.tracker.f, CodecScorer, CodecScoreProvider {
    public final byte variant;

    public ProxyDispatcher(byte b) {
        this.variant = b;
    }

    public static void throwIndexOutOfBounds() {
        throw new IndexOutOfBoundsException();
    }

    /**
     * The message includes both the subfield index and the source's string form.
     */
    public static void throwNullSubfield(int index, Object source) {
        String message = "Source subfield " + index + " is present but null: " + source;
        throw new IllegalStateException(message);
    }

    /**
     * Concatenating onto an empty string turns null arguments into the text null instead of
     * throwing.
     */
    public static void throwIoException(Object first, Object second) throws IOException {
        throw new IOException("" + first + second);
    }

    /**
     * The message is prefix, from, " to ", to. For example, prefix "Cannot move ", a and b give
     * "Cannot move a to b".
     */
    public static void throwIoExceptionFromTo(Object from, Object to, String prefix) {
        throw sneakyThrow(new IOException(new StringBuilder(prefix).append(from).append(" to ").append(to).toString()));
    }

    /**
     * The message is the prefix followed directly by the value's string form.
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Raises a checked IOException from a method with no throws clause.
     */
    public static void throwUncheckedIoException(String message) {
        throw sneakyThrow(new IOException(message));
    }

    /**
     * The double is appended in Java's default text form, e.g. prefix "x=" with 0.5 gives "x=0.5".
     */
    public static void throwIllegalArgumentForDouble(String prefix, double value) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The int suffix is cast to a char before appending, so 93 adds a closing bracket rather than
     * the digits 93.
     */
    public static void throwIllegalArgumentWithChar(String prefix, Object value, int suffix) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }

    /**
     * Appends to the caller's builder, so any text already in it becomes the start of the message.
     */
    public static void throwNegativeIndex(StringBuilder builder, Object value) {
        builder.append(value);
        builder.append(" expects only non-negative indices");
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntime(Throwable cause) {
        throw new RuntimeException(cause);
    }

    /**
     * The two values are appended with no separator, e.g. prefix "p:", 1 and 2 give "p:12".
     */
    public static void throwIllegalArgumentPair(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithTrailingChar(String prefix, Object value, int suffix) {
        String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * Shuts down the given ExecutorService, which must be the argument type: tasks already
     * submitted still run, but new ones are rejected.
     */
    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    /**
     * Returns false for every variant and every argument combination.
     */
    @Override
    public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        switch (this.variant) {
            case 8:
                return false;
            default:
                return false;
        }
    }

    // Ranks codecs: software codecs first; on old SDKs the MTK raw audio decoder is ranked last.
    @Override
    public final int score(Object obj) {
        // Variant 21 and the default case return 1 for names starting with OMX.google or
        // c2.android and 0 for other names, while variant 22 also handles the raw-decoder case
        // described above.
        byte b = this.variant;
        int i = 1;
        switch (b) {
            case 21: {
                String str = ((DecoderInfo) obj).name;
                if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
                    if (Util2.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                        i = -1;
                    } else {
                        i = 0;
                    }
                }
                return i;
            }
            // Only the OMX.google prefix counts here, so c2.android.aac.decoder scores 1 under
            // variant 21 but 0 under variant 22.
            case 22:
                return ((DecoderInfo) obj).name.startsWith("OMX.google") ? 1 : 0;
            default: {
                // The default case reads a CodecDescriptor instead of a DecoderInfo, so the
                // argument type must match the variant.
                String str2 = ((CodecDescriptor) obj).name;
                return !str2.startsWith("OMX.google") && !str2.startsWith("c2.android") ? 0 : i;
            }
        }
    }

    @Override
    public final BundleableValue fromBundle(Bundle bundle) {
        byte b = this.variant;
        boolean z = true;
        switch (b) {
            case 3:
                // The type key must be exactly 0; an absent key reads as -1 and also makes the
                // check fail.
                if (bundle.getInt(RatingValue.KEY_TYPE, -1) != 0) {
                    z = false;
                }
                Preconditions2.checkArgument(z);
                // When the rated flag is false, an unrated value is returned and the heart key is
                // ignored.
                if (bundle.getBoolean(HeartRatingValue.KEY_RATED, false)) {
                    return new HeartRatingValue(bundle.getBoolean(HeartRatingValue.KEY_HEART, false));
                }
                return new HeartRatingValue();
            case 24:
                return MediaItem.a(bundle);
            case 25:
                TimerState timerState = new TimerState();
                String str = TimerConfig.KEY_ELAPSED;
                TimerConfig defaults = TimerConfig.DEFAULT;
                // Absent keys fall back to the TimerConfig.DEFAULT values, and elapsed time must
                // not be negative.
                long j = bundle.getLong(str, defaults.elapsedMillis);
                Preconditions2.checkArgument(j >= 0);
                timerState.elapsedMillis = j;
                long j2 = bundle.getLong(TimerConfig.KEY_START_TIME, defaults.startTime);
                // The start time is either Long.MIN_VALUE or non-negative; any other negative
                // value fails the check.
                Preconditions2.checkArgument(j2 == Long.MIN_VALUE || j2 >= 0);
                timerState.startTime = j2;
                timerState.paused = bundle.getBoolean(TimerConfig.KEY_PAUSED, defaults.paused);
                timerState.active = bundle.getBoolean(TimerConfig.KEY_ACTIVE, defaults.active);
                timerState.ended = bundle.getBoolean(TimerConfig.KEY_ENDED, defaults.ended);
                return new TimerSnapshot(timerState);
            case 26:
                // Absent offset keys default to Long.MIN_VALUE + 1 and absent speed keys to
                // -Float.MAX_VALUE.
                return new LiveSettings(bundle.getLong(LiveSettings.KEY_TARGET_OFFSET, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MIN_OFFSET, -9223372036854775807L), bundle.getLong(LiveSettings.KEY_MAX_OFFSET, -9223372036854775807L), bundle.getFloat(LiveSettings.KEY_MIN_SPEED, -3.4028235E38f), bundle.getFloat(LiveSettings.KEY_MAX_SPEED, -3.4028235E38f));

            case 27:
                RequestInfoBuilder requestBuilder = new RequestInfoBuilder();
                // Each of the three fields stays null when its key is absent.
                requestBuilder.mediaUri = (Uri) bundle.getParcelable(RequestInfo.KEY_MEDIA_URI);
                requestBuilder.searchQuery = bundle.getString(RequestInfo.KEY_SEARCH_QUERY);
                requestBuilder.extras = bundle.getBundle(RequestInfo.KEY_EXTRAS);
                return new RequestInfo(requestBuilder);
            default:
                MetadataBuilder metadataBuilder = new MetadataBuilder();
                metadataBuilder.title = bundle.getCharSequence(MediaMetadata.K);
                metadataBuilder.artist = bundle.getCharSequence(MediaMetadata.L);
                metadataBuilder.albumTitle = bundle.getCharSequence(MediaMetadata.M);
                metadataBuilder.albumArtist = bundle.getCharSequence(MediaMetadata.N);
                metadataBuilder.displayTitle = bundle.getCharSequence(MediaMetadata.O);
                metadataBuilder.subtitle = bundle.getCharSequence(MediaMetadata.P);
                metadataBuilder.description = bundle.getCharSequence(MediaMetadata.Q);
                byte[] byteArray = bundle.getByteArray(MediaMetadata.T);
                String str2 = MediaMetadata.m0;
                // The artwork type is left null unless its key is present, because getInt would
                // otherwise return 0.
                Integer artworkType = bundle.containsKey(str2) ? Integer.valueOf(bundle.getInt(str2)) : null;
                // The artwork bytes are cloned so the builder does not share the array held by the
                // bundle.
                metadataBuilder.artworkData = byteArray != null ? (byte[]) byteArray.clone() : null;
                metadataBuilder.artworkDataType = artworkType;
                metadataBuilder.artworkUri = (Uri) bundle.getParcelable(MediaMetadata.U);
                metadataBuilder.writer = bundle.getCharSequence(MediaMetadata.f0);
                metadataBuilder.composer = bundle.getCharSequence(MediaMetadata.g0);
                metadataBuilder.conductor = bundle.getCharSequence(MediaMetadata.h0);
                metadataBuilder.genre = bundle.getCharSequence(MediaMetadata.k0);
                metadataBuilder.compilation = bundle.getCharSequence(MediaMetadata.l0);
                metadataBuilder.station = bundle.getCharSequence(MediaMetadata.n0);
                metadataBuilder.extras = bundle.getBundle(MediaMetadata.q0);
                String str3 = MediaMetadata.R;
                // Nested ratings are decoded through RatingValue.CREATOR only when the key exists
                // and holds a non-null bundle.
                if (bundle.containsKey(str3)) {
                    Bundle bundle2 = bundle.getBundle(str3);
                    if (bundle2 != null) {
                        metadataBuilder.userRating = (RatingValue) RatingValue.CREATOR.fromBundle(bundle2);
                    }
                }
                String str4 = MediaMetadata.S;
                if (bundle.containsKey(str4)) {
                    Bundle bundle3 = bundle.getBundle(str4);
                    if (bundle3 != null) {
                        metadataBuilder.overallRating = (RatingValue) RatingValue.CREATOR.fromBundle(bundle3);
                    }
                }
                String str5 = MediaMetadata.V;
                // Number fields are set only when their key is present, so an absent key leaves
                // the builder default instead of reading as 0.
                if (bundle.containsKey(str5)) {
                    metadataBuilder.trackNumber = bundle.getInt(str5);
                }
                String str6 = MediaMetadata.W;
                if (bundle.containsKey(str6)) {
                    metadataBuilder.totalTrackCount = bundle.getInt(str6);
                }
                String str7 = MediaMetadata.X;
                if (bundle.containsKey(str7)) {
                    metadataBuilder.folderType = bundle.getInt(str7);
                }
                String str8 = MediaMetadata.p0;
                // Boolean fields follow the same rule, so an absent key does not read as false.
                if (bundle.containsKey(str8)) {
                    metadataBuilder.isBrowsable = bundle.getBoolean(str8);
                }
                String str9 = MediaMetadata.Y;
                if (bundle.containsKey(str9)) {
                    metadataBuilder.isPlayable = bundle.getBoolean(str9);
                }
                String str10 = MediaMetadata.Z;
                if (bundle.containsKey(str10)) {
                    metadataBuilder.recordingYear = bundle.getInt(str10);
                }
                String str11 = MediaMetadata.a0;
                if (bundle.containsKey(str11)) {
                    metadataBuilder.recordingMonth = bundle.getInt(str11);
                }
                String str12 = MediaMetadata.b0;
                if (bundle.containsKey(str12)) {
                    metadataBuilder.recordingDay = bundle.getInt(str12);
                }
                String str13 = MediaMetadata.c0;
                if (bundle.containsKey(str13)) {
                    metadataBuilder.releaseYear = bundle.getInt(str13);
                }
                String str14 = MediaMetadata.d0;
                if (bundle.containsKey(str14)) {
                    metadataBuilder.releaseMonth = bundle.getInt(str14);
                }
                String str15 = MediaMetadata.e0;
                if (bundle.containsKey(str15)) {
                    metadataBuilder.releaseDay = bundle.getInt(str15);
                }
                String str16 = MediaMetadata.i0;
                if (bundle.containsKey(str16)) {
                    metadataBuilder.discNumber = bundle.getInt(str16);
                }
                String str17 = MediaMetadata.j0;
                if (bundle.containsKey(str17)) {
                    metadataBuilder.totalDiscCount = bundle.getInt(str17);
                }
                String str18 = MediaMetadata.o0;
                if (bundle.containsKey(str18)) {
                    metadataBuilder.mediaType = bundle.getInt(str18);
                }
                return new MediaMetadata(metadataBuilder);
        }
    }

    /**
     * Delegates the tracker event check to LogCpt.h.
     */
    @Override
    public final boolean a(com.mbridge.msdk.tracker.e event) {
        return LogCpt.h(event);
    }

    /**
     * Hands inset handling to InterstitialActivity.a and returns its result unchanged.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        return InterstitialActivity.a(view, insets);
    }

    /**
     * Variant 10 sets up crash handling and crash-shield uploads, 11 uploads stored error reports,
     * and others start ANR monitoring; a false argument does nothing in every case.
     */
    @Override
    public final void d(boolean enabled) {
        switch (this.variant) {
            case 10:
                if (enabled) {
                    // Under the lock the handler is installed once and wraps the previous default
                    // handler; a repeated call only logs a warning.
                    synchronized (CrashExceptionHandler.LOCK) {
                        com.facebook.p sdk = com.facebook.p.a;
                        if (com.facebook.e0.c()) {
                            ConsentMigrator.uploadCrashReports();
                        }
                        if (CrashExceptionHandler.instance != null) {
                            Log.w("oc2", "Already enabled!");
                        } else {
                            CrashExceptionHandler.instance = new CrashExceptionHandler(Thread.getDefaultUncaughtExceptionHandler(), (byte) 0);
                            Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler.instance);
                        }
                    }
                    if (com.facebook.internal.m.b(com.facebook.internal.j.CrashShield)) {
                        DeviceUtils.crashShieldEnabled = true;
                        if (com.facebook.e0.c()) {
                            if (!com.facebook.internal.c0.z()) {
                                File reportDir = ReportFiles.getReportDirectory();
                                // A missing directory, or a null result from listFiles, becomes an
                                // empty array.
                                File[] listedFiles = reportDir == null ? new File[0] : reportDir.listFiles(new ReportFileFilter((byte) 8));
                                File[] reportFiles = listedFiles != null ? listedFiles : new File[0];
                                ArrayList arrayList = new ArrayList();
                                for (File file : reportFiles) {
                                    InstrumentReport report = InstrumentReports.load(file);
                                    // Reports that fail validation are dropped before any request
                                    // is built.
                                    if (!report.isValid()) {
                                        report = null;
                                    }
                                    if (report != null) {
                                        JSONObject jsonObject = new JSONObject();
                                        // A JSONException skips only the current report; the
                                        // others are still queued.
                                        try {
                                            jsonObject.put("crash_shield", report.toString());
                                            String domain = com.facebook.x.j;
                                            // One request is built per report, posted to the path
                                            // formed from com.facebook.p.b() plus "/instruments",
                                            // with a callback holding that report.
                                            arrayList.add(com.facebook.appevents.i.s(null, String.format("%s/instruments", Arrays.copyOf(new Object[]{com.facebook.p.b()}, 1)), jsonObject, new ReportCallback(report, (byte) 1)));
                                        } catch (JSONException unused) {
                                        }
                                    }
                                }
                                // The batch is sent only when at least one request was built, and
                                // it runs on the executor from com.facebook.p.c().
                                if (!arrayList.isEmpty()) {
                                    com.facebook.y batch = new com.facebook.y(arrayList);
                                    String batchDomain = com.facebook.x.j;
                                    io.bidmachine.e2.o(batch);
                                    new BatchRequestTask(batch).executeOnExecutor(com.facebook.p.c(), new Void[0]);
                                }
                            }
                        }
                        // This flag is set whenever the CrashShield feature check passes, whether
                        // or not anything was uploaded.
                        ErrorReporter2.enabled = true;
                    }
                    com.facebook.internal.m.b(com.facebook.internal.j.ThreadCheck);
                    return;
                }
                return;
            case 11:
                if (enabled) {
                    com.facebook.p sdk2 = com.facebook.p.a;
                    if (com.facebook.e0.c() && !com.facebook.internal.c0.z()) {
                        File reportDir2 = ReportFiles.getReportDirectory();
                        File[] errorFiles = reportDir2 == null ? new File[0] : reportDir2.listFiles(new ReportFileFilter((byte) 5));
                        ArrayList arrayList2 = new ArrayList();
                        for (File errorFile : errorFiles) {
                            ErrorReportEntry entry = new ErrorReportEntry();
                            String name = errorFile.getName();
                            entry.fileName = name;
                            JSONObject reportJson = ReportFiles.readJson(name);
                            if (reportJson != null) {
                                // A missing timestamp reads as 0; when the file's JSON cannot be
                                // read, the entry keeps its initial field values.
                                entry.timestamp = reportJson.optLong("timestamp", 0L);
                                entry.errorMessage = reportJson.optString("error_message", null);
                            }
                            // Only entries holding both an error message and a timestamp are kept.
                            if (entry.errorMessage != null && entry.timestamp != null) {
                                arrayList2.add(entry);
                            }
                        }
                        // The entries are sorted with comparator variant 24 before the cap is
                        // applied.
                        ListSorter.sortWith(arrayList2, new MultiComparator((byte) 24));
                        JSONArray jsonArray = new JSONArray();
                        int i = 0;
                        // At most 1000 entries go into the array, so with 1500 entries only the
                        // first 1000 after sorting are sent, while the callback gets the full
                        // list.
                        while (i < arrayList2.size() && i < 1000) {
                            jsonArray.put(arrayList2.get(i));
                            i++;
                        }
                        ReportFiles.sendReports("error_reports", jsonArray, new ReportCallback(arrayList2, (byte) 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                break;
        }
        // This branch runs only for variants other than 10 and 11.
        if (enabled) {
            AtomicBoolean atomicBoolean = AnrReporter.started;
            Class cls = AnrReporter.class;
            // The class lock, the disabled-class check and getAndSet together make monitoring
            // start at most once, even across repeated calls.
            synchronized (AnrReporter.class) {
                Set set = ErrorReporter2.disabledClasses;
                if (!set.contains(AnrReporter.class)) {
                    try {
                        if (!AnrReporter.started.getAndSet(true)) {
                            com.facebook.p sdk3 = com.facebook.p.a;
                            if (com.facebook.e0.c()) {
                                AnrReporter.sendPendingReports();
                            }
                            int monitorState = AnrMonitor.status;
                            if (!set.contains(AnrMonitor.class)) {
                                try {
                                    // The check task runs with no initial delay and then 500 ms
                                    // after each run finishes.
                                    AnrMonitor.executor.scheduleWithFixedDelay(AnrMonitor.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
                                } catch (Throwable th) {
                                    // A scheduling failure is passed to ErrorReporter2 instead of
                                    // propagating to the caller.
                                    ErrorReporter2.handle(AnrMonitor.class, th);
                                }
                            }
                        }
                    } catch (Throwable th2) {
                        // Any failure while starting is passed to ErrorReporter2 under
                        // AnrReporter's class.
                        ErrorReporter2.handle(cls, th2);
                    }
                }
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
