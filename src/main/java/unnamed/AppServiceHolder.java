/*
 * Serves as one adapter class for many unrelated callback roles. The constructor used sets a kind
 * byte and an untyped payload, and each interface method casts payload to the one type its role
 * needs, such as a ContentInfo.Builder, a SequentialLoader array, a CallFuture, Resources, a
 * ValueSerializer or a SessionFileStore. An instance therefore works only through the methods that
 * match how it was built; any other role's method fails with a ClassCastException or acts on null.
 * The loader methods treat the array as one composite loader, and the track-label helpers share
 * Resources to format and join text.
 */
package unnamed;

import android.content.ClipData;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.lorrafen.block.puzzle.games.R;
import com.google.android.gms.internal.play_billing.zzfo;
import com.google.android.gms.tasks.Task;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppServiceHolder implements MenuPresenterCallback, DTBAdCallback, PageScrollCallback, PageChangeListener,
        MenuItemHoverListener, Callback, InstanceProvider, SequentialLoader, ContentInfoBuilder, ResponseCallAdapter,
        AppExceptionEventLogger, PreferenceAdapter {
    /**
     * Kind 0 instance whose payload is a nine-value float array; toString reports it as Bradford.
     */
    public static final AppServiceHolder BRADFORD;
    /**
     * Built by the (byte, boolean) constructor, so its payload starts null and logDebug and
     * logWarning drop messages until a logger is assigned to it.
     */
    public static final AppServiceHolder DEFAULT_INSTANCE;
    public static final SimpleInfoFactory FACTORY;

    /**
     * Role object whose run-time type must match the methods called on this instance; it is public
     * and non-final, so other code can replace it.
     */
    public Object payload;
    /**
     * Chooses the payload in the byte constructor's switch and the text in toString; other
     * constructors fix it (5, 19, 28) or take it as an argument.
     */
    public final byte kind;

    static {
        float[] bradfordMatrix = {0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f};
        BRADFORD = new AppServiceHolder(bradfordMatrix, (byte) 0);
        DEFAULT_INSTANCE = new AppServiceHolder((byte) 1, false);
        // FACTORY is assigned last, yet the default branch of the byte constructor puts it into a
        // new CompositeHolder, so such an instance built earlier in this block would capture null;
        // the two instances above use constructors that never read it.
        FACTORY = new SimpleInfoFactory((byte) 13);
    }

    public AppServiceHolder(ActivityTracker activityTracker, AdScope adScope) {
        this.kind = (byte) 5;
        // getClass on a null argument throws NullPointerException before any state is set.
        adScope.getClass();
        activityTracker.getClass();
        this.payload = activityTracker;

        // Collection of the scope's flow is launched on AppScope with a CoroutineTask2 bound to
        // this holder, so it continues after the constructor returns.
        FlowSource useCaseListFlow = adScope.observe();
        CoroutineTask2 task = new CoroutineTask2(this, null, (byte) 1);
        CoroutineLauncher.launchIn(new ChannelLauncher(useCaseListFlow, task, (byte) 3), AppScope.INSTANCE);
    }
    /**
     * Sets only the kind; payload stays null and the boolean is not used.
     */
    public AppServiceHolder(byte type, boolean isKsClass) {
        this.kind = type;
    }
    public AppServiceHolder(byte type) {
        this.kind = type;
        // Kind 7 gets the three CSV column names parseProviders reads, 11 a counter at zero, 13 an
        // empty CopyOnWriteArrayList, and any other value a CompositeHolder over GeneratedInfo and
        // FACTORY.
        switch (this.kind) {
            case 7:
                this.payload = new String[]{"provider_id", "provider_name", "policy_url"};
                break;
            case 11:
                this.payload = new AtomicInteger(0);
                break;
            case 13:
                this.payload = new CopyOnWriteArrayList();
                break;
            default:
                SchemaRegistry schemaRegistry = SchemaRegistry.INSTANCE;
                InfoFactory[] factories = new InfoFactory[]{GeneratedInfo.INSTANCE, FACTORY};
                CompositeHolder composite = new CompositeHolder(factories, (byte) 29);
                Charset charset = zzfo.a;
                this.payload = composite;
                break;
        }
    }
    public AppServiceHolder(Object obj, byte type) {
        this.kind = type;
        this.payload = obj;
    }
    public AppServiceHolder(Resources resources) {
        this.kind = (byte) 28;
        resources.getClass();
        this.payload = resources;
    }
    public AppServiceHolder(ClipData clipData, int source) {
        this.kind = (byte) 19;
        this.payload = ContentInfoHelper.createBuilder(clipData, source);
    }

    /**
     * Reads the logger from DEFAULT_INSTANCE on every call; logWarning works the same way at
     * warning level.
     */
    public static void logDebug(String str, Object... objArr) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) DEFAULT_INSTANCE.payload;
        if (logger != null) {
            logger.d(str, objArr);
        }
    }

    public static void logWarning(String str, Object... objArr) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) DEFAULT_INSTANCE.payload;
        if (logger != null) {
            logger.w(str, objArr);
        }
    }

    /**
     * Runs under the session store's lock, so concurrent crashes are handled one at a time. It
     * clears the shared session, submits a CrashHandlingTask stamped with the current time to the
     * common worker and blocks until it finishes; a timeout or any other failure is only logged
     * and does not propagate.
     */
    public void handleUncaughtException(CrashSettingsProvider settingsProvider, Thread thread, Throwable th) {
        SessionFileStore sessionFileStore = (SessionFileStore) this.payload;
        synchronized (sessionFileStore) {
            String name = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG; the message is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", name, null);
            }
            AppUtils2.clearSharedSession();
            long currentTimeMillis = System.currentTimeMillis();
            Task task = ((TaskExecutor2) sessionFileStore.workers.commonWorker)
                    .submitTask(new CrashHandlingTask(sessionFileStore, currentTimeMillis, th, thread, settingsProvider));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
            }
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // A closing submenu closes its whole root menu before the host's callback, if any, is
        // told.
        if (menuBuilder instanceof SubMenuHolder) {
            ((SubMenuHolder) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterHost) this.payload).callback;
        if (callback != null) {
            callback.onCloseMenu(menuBuilder, z);
        }
    }

    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.payload).build()));
    }

    /**
     * Cancels only the delayed hover action that onItemHoverEnter posted with this menu as its
     * token.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingPopup) this.payload).hoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public boolean continueLoading(long j) {
        // Each pass finds the earliest next-load position and advances every loader at that
        // position or at or before j, repeating while any loader makes progress. Example:
        // positions 100 and 500 with j = 300 advance only the first loader. The result is true if
        // any pass made progress; Long.MIN_VALUE means every loader is finished.
        boolean z = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z;
            }
            boolean contLoading = false;
            for (SequentialLoader loader : (SequentialLoader[]) this.payload) {
                long nextLoadPositionUs2 = loader.getNextLoadPositionUs();
                // A loader at the minimum position is advanced even when it lies past j, so the
                // earliest loader is never skipped.
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= j)) {
                    contLoading |= loader.continueLoading(j);
                }
            }
            z |= contLoading;
            if (contLoading) {
                z = contLoading;
            } else {
                return z;
            }
        }
    }

    @Override
    public Object read(String str, Object obj, SharedPreferences sharedPreferences) {
        str.getClass();
        sharedPreferences.getClass();
        // An absent key returns the default; a stored string goes to the serializer with no check
        // against the default's type.
        String string = sharedPreferences.getString(str, null);
        if (string == null) {
            return obj;
        }
        return ((ValueSerializer) this.payload).deserialize(string);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    /**
     * Completes the future with the call's failure.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        ((CallFuture) this.payload).completeExceptionally(th);
    }

    /**
     * Fails on a null dialog from the lazy holder instead of returning it.
     */
    @Override
    public Object get() {
        BannerDialog bannerDialog = (BannerDialog) ((DependencyGraph) this.payload).bannerLazy.get();
        ObjectsUtil.checkNotNull(bannerDialog);
        return bannerDialog;
    }

    /**
     * Returns the smallest position among loaders that report one, where Long.MIN_VALUE means
     * none; no reports or an empty array give Long.MIN_VALUE. Example: MIN_VALUE, 2000 and 1500
     * give 1500.
     */
    @Override
    public long getBufferedPositionUs() {
        long j = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.payload) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, bufferedPositionUs);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    /**
     * Same minimum rule as getBufferedPositionUs; continueLoading stops on its Long.MIN_VALUE
     * result.
     */
    @Override
    public long getNextLoadPositionUs() {
        long j = Long.MAX_VALUE;
        for (SequentialLoader loader : (SequentialLoader[]) this.payload) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = Math.min(j, nextLoadPositionUs);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    /**
     * Only stages the serialized string; the caller must apply or commit the editor.
     */
    @Override
    public void write(String str, Object obj, SharedPreferences.Editor editor) {
        str.getClass();
        editor.getClass();
        editor.putString(str, ((ValueSerializer) this.payload).serialize(obj));
    }

    @Override
    public void setFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, i);
    }

    /**
     * An empty loader array gives false.
     */
    @Override
    public boolean isLoading() {
        SequentialLoader[] loaders = (SequentialLoader[]) this.payload;
        int length = loaders.length;
        for (int i = 0; i < length; i++) {
            if (loaders[i].isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Page scroll and selection events are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int conn) {
    }

    @Override
    public void onPageSelected(int conn) {
    }

    @Override
    public Type responseType() {
        return (Type) this.payload;
    }

    /**
     * Returns the future at once and enqueues the call asynchronously with a MultiRoleDelegate
     * that is given the future; payload is not read.
     */
    @Override
    public Object adapt(Call call) {
        CallFuture future = new CallFuture(call);
        call.enqueue(new MultiRoleDelegate(future, (byte) 24));
        return future;
    }

    /**
     * Clears all pending hover actions, finds the hovered menu among the shown menus by identity,
     * and posts a HoverRunnable 200 ms later with the following shown menu, or null if it is last,
     * using the menu as token so onItemHoverExit can cancel it. Example: shown A, B, C and
     * hovering in B passes C; a menu not shown posts nothing.
     */
    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuEntry item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.shownMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuBuilder == ((ShownMenuInfo) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            ShownMenuInfo nextInfo = i2 < arrayList.size() ? (ShownMenuInfo) arrayList.get(i2) : null;
            popup.hoverHandler.postAtTime(new HoverRunnable(this, nextInfo, item, menuBuilder, (byte) 1), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Resumes the waiting ad continuation with a failure result; onSuccess below resumes it with
     * the response.
     */
    @Override
    public void onFailure(AdError adError) {
        adError.getClass();
        ((AdResultContinuation) this.payload).resumeWith(new AdLoadFailure(adError));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object obj;
        // A non-successful status completes the future exceptionally with a ParseException
        // carrying the response, not with its body.
        if (response.a.isSuccessful()) {
            obj = response.b;
            ((CallFuture) this.payload).complete(obj);
        } else {
            ((CallFuture) this.payload).completeExceptionally(new ParseException(response));
        }
    }

    @Override
    public void onSuccess(DTBAdResponse dTBAdResponse) {
        dTBAdResponse.getClass();
        ((AdResultContinuation) this.payload).resumeWith(new AdLoadResponse(dTBAdResponse));
    }

    @Override
    public void onPageScrolled(int i, float f) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuPresenterHost host = (MenuPresenterHost) this.payload;
        // The host's own menu returns false; any other menu must be a SubMenuHolder, because it is
        // cast before the callback, if present, decides the result.
        if (menuBuilder != host.menu) {
            MenuEntry menuEntry = ((SubMenuHolder) menuBuilder).item;
            MenuPresenterCallback callback = host.callback;
            if (callback != null) {
                return callback.onOpenSubMenu(menuBuilder);
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void reevaluateBuffer(long j) {
        for (SequentialLoader loader : (SequentialLoader[]) this.payload) {
            loader.reevaluateBuffer(j);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    /**
     * Joins the language name and role labels, falling back to mediaTrack.b, then to an empty
     * string. The language is skipped when empty or "und"; otherwise its name in the display
     * locale gets its first code point upper-cased, and an index error there leaves the name as it
     * was.
     */
    public String getTrackLabel(androidx.media3.common.d mediaTrack) {
        String str;
        String str2 = mediaTrack.d;
        String str3 = mediaTrack.b;
        if (!TextUtils.isEmpty(str2) && !"und".equals(str2)) {
            Locale locale = Locale.forLanguageTag(str2);
            String deviceInfo = PlatformUtil.DEVICE_INFO;
            Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            str = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Upper-case the first code point of the language name.
                    int offset = str.offsetByCodePoints(0, 1);
                    str = str.substring(0, offset).toUpperCase(displayLocale) + str.substring(offset);
                } catch (IndexOutOfBoundsException e) {
                }
            } else {
                str = "";
            }
        } else {
            str = "";
        }
        String joinNonEmpty = joinNonEmpty(str, buildRoleFlagsLabel(mediaTrack));
        return TextUtils.isEmpty(joinNonEmpty) ? TextUtils.isEmpty(str3) ? "" : str3 : joinNonEmpty;
    }

    @Override
    public void logAppException(Bundle bundle) {
        ((AnalyticsEventSinkImpl) ((AnalyticsEventSink) this.payload)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }

    /**
     * Adds a label for each set bit of f in this order: 2 alternate, 4 supplementary, 8
     * commentary, and bit 64 or 1024 (mask 1088) closed captions. Example: f = 6 gives the
     * alternate and supplementary labels joined; f = 1 gives an empty string.
     */
    public String buildRoleFlagsLabel(androidx.media3.common.d mediaTrack) {
        Resources resources = (Resources) this.payload;
        String string = "";
        int i = mediaTrack.f;
        if ((i & 2) != 0) {
            string = joinNonEmpty(resources.getString(R.string.exo_track_role_alternate));
        }
        if ((i & 4) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 8) != 0) {
            string = joinNonEmpty(string, resources.getString(R.string.exo_track_role_commentary));
        }
        return (i & 1088) != 0 ? joinNonEmpty(string, resources.getString(R.string.exo_track_role_closed_captions)) : string;
    }

    /**
     * Runs a SuspendTask2 built from the key and parameters on the default dispatcher, passing the
     * caller's continuation through.
     */
    public Object loadData(String str, RequestParams requestParams, SuspendContinuation continuation) {
        Dispatcher dispatcher = Defaults2.DEFAULT_DISPATCHER;
        return CoroutineLauncher2.runWith(new SuspendTask2(requestParams, this, str, null, (byte) 7), dispatcher, continuation);
    }

    /**
     * Status 1 gives a fixed true state; otherwise a state starting false is returned and a
     * StateSetter holding it is registered as a status listener, so later status changes can
     * update it.
     */
    public State createConsentState() {
        ConsentInfo consentInfo = ConsentInfo.getInstance();
        if (consentInfo.getConsentStatus() == 1) {
            return new FixedState(true);
        }
        MutableState canShowPrivacyMessageState = androidx.compose.runtime.e.e(Boolean.FALSE);

        StateSetter stateSetter = new StateSetter(canShowPrivacyMessageState, this);
        consentInfo.addStatusListener(stateSetter);
        return canShowPrivacyMessageState;
    }

    /**
     * Skips empty strings and folds the rest left to right through the exo_item_list format,
     * passing the text so far and the next string. Example: ("", "A", "B") formats A with B; no
     * arguments give an empty string, and a null element throws.
     */
    public String joinNonEmpty(String... strArr) {
        int length = strArr.length;
        int i = 0;
        String str = "";
        while (i < length) {
            String str2 = strArr[i];
            if (!str2.isEmpty()) {
                if (TextUtils.isEmpty(str)) {
                    str = str2;
                } else {
                    str = ((Resources) this.payload).getString(R.string.exo_item_list, new Object[]{str, str2});
                }
            }
            i++;
        }
        return str;
    }

    /**
     * Parses comma-separated rows using the three column names in payload as the header, skipping
     * the input's own header row. Rows with a missing or empty policy_url are dropped; each kept
     * row needs provider_name and an integer provider_id, or parsing throws. The stream is closed
     * on success and on failure.
     */
    public ArrayList parseProviders(InputStream inputStream) {
        try {
            ArrayList providers;
            try {
                CsvFormatBuilder formatBuilder = CsvFormatBuilder.create();
                String[] columns = (String[]) this.payload;
                // The header is copied, so the format never shares the payload array.
                Object[] header = (String[]) Arrays.copyOf(columns, columns.length);
                CsvFormatSpec defaultFormat = CsvFormatSpec.DEFAULT;
                formatBuilder.header = (String[]) (Object[]) header.clone();
                formatBuilder.skipHeaderRecord = true;
                formatBuilder.setDelimiter(",");
                CsvFormatSpec format = new CsvFormatSpec(formatBuilder);
                InputStreamReader reader = new InputStreamReader(inputStream);
                CsvReaderSession mappedCSVParser = new CsvReaderSession();
                mappedCSVParser.configured = true;
                mappedCSVParser.source = new ReaderSource(reader);
                CsvFormatBuilder parserFormatBuilder = CsvFormatBuilder.from(format);
                mappedCSVParser.format = new CsvFormatSpec(parserFormatBuilder);
                CsvParseResult result = mappedCSVParser.parse();
                providers = new ArrayList<>();
                CsvRecordIterator iterator = result.records;
                while (iterator.hasNext()) {
                    CsvRow mappedCSVData = (CsvRow) iterator.next();
                    String a = mappedCSVData.get("policy_url");
                    CsvRowModel csvRowModel;
                    if (a != null && a.length() != 0) {
                        String providerId = mappedCSVData.get("provider_id");
                        providerId.getClass();
                        int parseInt = Integer.parseInt(providerId);
                        String providerName = mappedCSVData.get("provider_name");
                        providerName.getClass();
                        csvRowModel = new CsvRowModel(parseInt, providerName, a);
                    } else {
                        csvRowModel = null;
                    }
                    if (csvRowModel != null) {
                        providers.add(csvRowModel);
                    }
                }
            } catch (Throwable th) {
                // Closes the stream through Closeables.closeFinally before th propagates.
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(inputStream, th);
                }
            }
            inputStream.close();
            return providers;
        } catch (Throwable th2) {
            // Checked exceptions, such as an IOException from reading, escape unwrapped although
            // none is declared.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves unchanged; the method never
        // returns, and its return type only lets callers write throw.
        throw (T) thrown;
    }
}
