/*
 * Groups unrelated helpers behind one class whose two untyped slots, first and second, hold
 * different objects depending on the kind byte that each constructor sets. Every method casts the
 * slots to the types it expects, so a method must only be called on a holder built with the
 * matching constructor. The cache-metadata methods share a table name that initialize writes into
 * second, so initialize must run before getAll, set or removeAll. Other groups cover atomic file
 * writes with a backup copy, rounding seek bar drawables, emoji-aware edit text support, codec
 * adapter creation, package certificate checks, Gson map conversion and delegation to a component
 * held in second.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Surface;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;
import com.google.android.gms.internal.ads.zzgei;
import com.google.android.gms.internal.ads.zzhah;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Multi-purpose holder whose behaviour depends on {@link #kind}. */
public class TypedHolder
        implements ResultSource,
                CodecAdapterFactory,
                AdEventSource,
                BannerConfigHolder,
                ComponentAccess,
                ValueSerializer,
                CompletionObserver {

    /**
     * Index 0 is read as the indeterminate drawable and index 1 as the progress drawable in
     * loadFromAttributes, so the order here must match those getDrawable calls.
     */
    public static final int[] PROGRESS_DRAWABLE_ATTRS =
            new int[] {
                android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable,
            };

    /**
     * Column order matters: getAll reads the name at index 0, the length at 1 and the timestamp at
     * 2, and the same names are created by initialize and written by set.
     */
    public static final String[] CACHE_COLUMNS =
            new String[] {
                "name", "length", "last_touch_timestamp",
            };

    /**
     * Shared by every holder built from a FactoryProducer, which stores it in second.
     */
    public static final ExtrasHolder DEFAULT_INSTANCE = new ExtrasHolder((byte) 21);

    /**
     * Final, so a holder cannot switch roles; the switches in the component accessors and in
     * loadFromAttributes branch on it.
     */
    public final byte kind;
    /**
     * Both slots are plain Objects, and their types depend on the kind; several methods, such as
     * initialize and roundDrawable, also replace second after construction.
     */
    public Object first;
    public Object second;

    /**
     * Kind 11 keeps a MaybeSignal in first and the full AnalyticsData list in second, then reads
     * the stored analyticsListVersion preference and signals the result.
     */
    public TypedHolder(ConsentComponents components) {
        this.kind = 11;
        ConsentSettings settings = (ConsentSettings) components.settings;
        MaybeSignal signal = new MaybeSignal();
        this.first = signal;
        List allNames = ArrayUtil.toList(AnalyticsData.values());
        second = allNames;
        Object result;
        // The labelled blocks act as a try/catch producing a result: leaving through break extract
        // keeps the Unit result, while falling out of the failed block wraps the caught error in a
        // FailureResult.
        extract:
        {
            Throwable error;
            failed:
            {
                int version;
                try {
                    version =
                            ((Number)
                                            ((PreferenceStore) settings.store)
                                                    .preference(settings.key("analyticsListVersion"))
                                                    .get())
                                    .intValue();
                } catch (Throwable th) {
                    error = th;
                    // When the preference cannot be read, the signal is neither completed nor
                    // given a value; only the SEVERE log below reports the problem.
                    break failed;
                }
                result = kotlin.Unit.INSTANCE;
                try {
                    // A negative stored version is reset to 0 and reported as success; for
                    // example, a stored -1 becomes 0 and the signal receives Unit. Zero or any
                    // positive version only completes the signal.
                    if (version < 0) {
                        ((PreferenceStore) settings.store)
                                .preference(settings.key("analyticsListVersion"))
                                .set(0);
                        signal.onSuccess(result);
                    } else {
                        signal.onComplete();
                    }
                    LogChannel log = Logs.defaultLog;
                    Level level = Level.CONFIG;
                    // A disabled log channel skips the CONFIG message but still leaves with the
                    // success result.
                    if (!log.enabled) {
                        break extract;
                    }
                    log.logger.log(
                            level,
                            "Ads analytics list info extracted, version=0, bool analytics count="
                                    + allNames.size()
                                    + ", ");
                    break extract;
                } catch (Throwable th) {
                    error = th;
                }
            }
            result = new FailureResult(error);
        }
        // Failures captured in result, whether from reading or from writing the preference, are
        // logged at SEVERE with their message. Nothing is rethrown, so the constructor does not
        // fail because of them.
        Throwable failure = ResultUtil.exceptionOrNull(result);
        if (failure != null) {
            LogChannel log = Logs.defaultLog;
            Level level = Level.SEVERE;
            if (log.enabled) {
                Logger logger = log.logger;
                LogFormat.logWithMessage(
                        "Can't extract ads analytics list info: ", failure.getMessage(), logger, level);
            }
        }
    }

    /** Opens the base file for writing, keeping the previous contents in the backup file. */
    public AtomicOutputStream startWrite() {
        // Second holds the backup path that the File constructor derives by appending ".bak" to
        // the base path.
        File backup = (File) this.second;
        File base = (File) this.first;
        // An existing base with no backup is moved aside so its contents survive a failed write.
        // When a backup already exists, it is kept as the last good copy and the possibly partial
        // base is deleted instead.
        if (base.exists()) {
            if (!backup.exists()) {
                if (!base.renameTo(backup)) {
                    // A failed rename is only logged; the write still goes ahead and overwrites
                    // the base.
                    Logging.warn("AtomicFile", "Couldn't rename file " + base + " to backup file " + backup);
                }
            } else {
                base.delete();
            }
        }
        try {
            return new AtomicOutputStream(base, (byte) 0);
        } catch (FileNotFoundException e) {
            // A missing parent directory is the case handled here: the directories are created and
            // the open is tried once more.
            File parentFile = base.getParentFile();
            // mkdirs returns false both when creation fails and when the directory already exists,
            // and either case falls through to report the original exception.
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    return new AtomicOutputStream(base, (byte) 0);
                } catch (FileNotFoundException e1) {
                    Failures.throwIo(StringConcat.concat(base, "Couldn't create "), e1);
                    return null;
                }
            }
            Failures.throwIo(StringConcat.concat(base, "Couldn't create "), e);
            return null;
        }
    }

    /**
     * Recursively rebuilds a progress drawable with rounded corners. A LayerDrawable is rebuilt
     * layer by layer, where only layers with the progress or secondaryProgress id count as
     * foreground. A BitmapDrawable becomes a rounded shape tiled with its bitmap. Any other
     * drawable is returned unchanged.
     */
    public Drawable roundDrawable(Drawable drawableIn, boolean isForegroundIn) {
        if (drawableIn instanceof LayerDrawable) {
            final LayerDrawable ld = (LayerDrawable) drawableIn;
            final int n = ld.getNumberOfLayers();
            final Drawable[] outD = new Drawable[n];
            for (int i = 0; i < n; i++) {
                final int id = ld.getId(i);
                outD[i] =
                        roundDrawable(
                                ld.getDrawable(i),
                                id == android.R.id.progress
                                        || id == android.R.id.secondaryProgress);
            }
            final LayerDrawable outLd = new LayerDrawable(outD);
            // A LayerDrawable built from an array starts with default ids, gravity, sizes and
            // insets, so each one is copied from the source layer to keep the same layout.
            for (int i = 0; i < n; i++) {
                outLd.setId(i, ld.getId(i));
                outLd.setLayerGravity(i, ld.getLayerGravity(i));
                outLd.setLayerWidth(i, ld.getLayerWidth(i));
                outLd.setLayerHeight(i, ld.getLayerHeight(i));
                outLd.setLayerInsetLeft(i, ld.getLayerInsetLeft(i));
                outLd.setLayerInsetRight(i, ld.getLayerInsetRight(i));
                outLd.setLayerInsetTop(i, ld.getLayerInsetTop(i));
                outLd.setLayerInsetBottom(i, ld.getLayerInsetBottom(i));
                outLd.setLayerInsetStart(i, ld.getLayerInsetStart(i));
                outLd.setLayerInsetEnd(i, ld.getLayerInsetEnd(i));
            }
            return outLd;
        }
        if (drawableIn instanceof BitmapDrawable) {
            final BitmapDrawable bitmapD = (BitmapDrawable) drawableIn;
            final Bitmap bitmap = bitmapD.getBitmap();
            // Only the first bitmap met is stored in second; later tiles, including those found in
            // deeper recursive calls, leave it unchanged.
            if ((Bitmap) second == null) {
                // Remember the first tile bitmap
                second = bitmap;
            }
            // Eight values give the x and y radius for each of the four corners, so every corner
            // is rounded by 5 pixels.
            float[] radii = {5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
            RoundRectShape shape = new RoundRectShape(radii, null, null);
            // Initialize the progress bar shape
            ShapeDrawable drawable = new ShapeDrawable(shape);
            // Sets the progress bar tiles
            BitmapShader shader =
                    new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            // REPEAT tiles the bitmap along the width, while CLAMP stretches its edge pixels
            // vertically; the source colour filter is then copied so tinting is kept.
            drawable.getPaint().setShader(shader);
            drawable.getPaint().setColorFilter(bitmapD.getPaint().getColorFilter());
            if (isForegroundIn) {
                // Gravity 3 is left and orientation 1 is horizontal, so the drawable's level from
                // 0 to 10000 reveals that share of its width from the left; for example, level
                // 5000 shows the left half.
                return new ClipDrawable(drawable, 3, 1);
            }
            return drawable;
        }
        return drawableIn;
    }

    @Override
    public void onSubscribe(Cancellable cancellable) {
        // The cancellable is attached to the slot held in first, so cancelling through that slot
        // reaches the subscription.
        CancellableHelper.attach((CancellableSlot) first, cancellable);
    }

    @Override
    public ValueFlow observe(boolean includeCurrent) {
        IntState state = (IntState) this.second;
        if (includeCurrent) {
            return new StateSource(state);
        }
        return FlowOps.skip(new StateSource(state), 1);
    }

    @Override
    public Object deserialize(String values) {
        // First must be a Gson instance and second a TypeToken, and the parsed value is cast to
        // Map, so the token must describe a map type.
        Object result = ((Gson) this.first).fromJson(values, ((TypeToken) second).getType());
        return (Map) result;
    }

    /**
     * Checks the package's signing certificates and reports through the callback; the returned
     * value is "" on every path. Below API 31, no check is made and "" is reported at once.
     */
    public Object verifyCertificates(ResultCallback callback) {
        Context context = (Context) this.first;
        zzgei signatures = (zzgei) this.second;
        if (Build.VERSION.SDK_INT < 31) {
            callback.onResult("");
            return "";
        }
        try {
            String packageName = context.getPackageName();
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            // The configured certificate wins; the built-in one is the fallback
            String[] releaseCandidates = new String[2];
            // The configured certificate hex from the signature source takes priority over the
            // built-in hex string at index 1.
            String configured = signatures.e0();
            // Declared here but used only by the loop that picks the second certificate.
            int debugIndex = 0;
            releaseCandidates[0] = configured;
            releaseCandidates[1] = "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a";
            int releaseIndex = 0;
            String releaseHex;
            // Picks the first non-empty candidate: index 0 when configured, otherwise index 1. If
            // both were empty, the result would be "".
            while (true) {
                if (releaseIndex >= 2) {
                    releaseHex = "";
                    break;
                }
                releaseHex = releaseCandidates[releaseIndex];
                if (!TextUtils.isEmpty(releaseHex)) {
                    break;
                }
                releaseIndex++;
            }
            TextEncoding encoding = zzhah.c;
            // The chosen hex string is decoded with the lower-case codec and parsed as an X.509
            // certificate; a parse failure raises CertificateException, which is caught below.
            byte[] releaseBytes = encoding.lowerCase().decode(releaseHex);
            ArrayList certList = new ArrayList<>();
            certList.add(certFactory.generateCertificate(new ByteArrayInputStream(releaseBytes)));
            // Non-user builds also accept the debug certificate
            if (!Build.TYPE.equals("user")) {
                String[] debugCandidates = {signatures.f0(),
                        "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                String debugHex;
                while (true) {
                    if (debugIndex >= 2) {
                        debugHex = "";
                        break;
                    }
                    debugHex = debugCandidates[debugIndex];
                    if (!TextUtils.isEmpty(debugHex)) {
                        break;
                    }
                    debugIndex++;
                }
                byte[] debugBytes = encoding.lowerCase().decode(debugHex);
                certList.add(certFactory.generateCertificate(new ByteArrayInputStream(debugBytes)));
            }
            // The whole certificate list goes to verifyPackage, which reports its outcome through
            // the adapter wrapping the callback rather than through this method's return value.
            SignatureChecks.verifyPackage(
                    context.getPackageManager(),
                    packageName,
                    certList,
                    new ResultCallbackAdapter(callback, (byte) 1));
            return "";
        } catch (PackageManager.NameNotFoundException | CertificateException | NoClassDefFoundError e) {
            callback.onResult("");
            return "";
        }
    }

    @Override
    public EventTracker eventTracker() {
        switch (kind) {
            case 6:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).eventTracker();
            case 7:
                return ((BaseComponent) ((ComponentHolder) second).component).eventTracker();
            case 8:
                return ((BaseComponent) ((ComponentWrapper) second).component).eventTracker();
            case 9:
                return ((BaseComponent) ((ComponentHolder) second).component).eventTracker();
            case 10:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).eventTracker();
            case 16:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).eventTracker();
            case 23:
                return ((BaseComponent) ((ComponentWrapper) second).component).eventTracker();
            default:
                return ((BaseComponent) ((ComponentHolder) second).component).eventTracker();
        }
    }

    @Override
    public StateStore stateStore() {
        byte kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 6:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).stateStore();
            case 7:
                return ((BaseComponent) ((ComponentHolder) second).component).stateStore();
            case 8:
                return ((BaseComponent) ((ComponentWrapper) second).component).stateStore();
            case 9:
                return ((BaseComponent) ((ComponentHolder) second).component).stateStore();
            case 10:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).stateStore();
            case 16:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).stateStore();
            case 23:
                return ((BaseComponent) ((ComponentWrapper) second).component).stateStore();
            default:
                return ((BaseComponent) ((ComponentHolder) second).component).stateStore();
        }
    }

    @Override
    public SessionInfo sessionInfo() {
        switch (kind) {
            case 6:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).sessionInfo();
            case 7:
                return ((BaseComponent) ((ComponentHolder) second).component).sessionInfo();
            case 8:
                return ((BaseComponent) ((ComponentWrapper) second).component).sessionInfo();
            case 9:
                return ((BaseComponent) ((ComponentHolder) second).component).sessionInfo();
            case 10:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).sessionInfo();
            case 16:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).sessionInfo();
            case 23:
                return ((BaseComponent) ((ComponentWrapper) second).component).sessionInfo();
            default:
                return ((BaseComponent) ((ComponentHolder) second).component).sessionInfo();
        }
    }

    @Override
    public AppSettings appSettings() {
        byte kind = this.kind;
        Object second = this.second;
        switch (kind) {
            case 6:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).appSettings();
            case 7:
                return ((BaseComponent) ((ComponentHolder) second).component).appSettings();
            case 8:
                return ((BaseComponent) ((ComponentWrapper) second).component).appSettings();
            case 9:
                return ((BaseComponent) ((ComponentHolder) second).component).appSettings();
            case 10:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).appSettings();
            case 16:
                return ((ExtendedComponent) ((ExtendedComponentHolder) second).component).appSettings();
            case 23:
                return ((BaseComponent) ((ComponentWrapper) second).component).appSettings();
            default:
                return ((BaseComponent) ((ComponentHolder) second).component).appSettings();
        }
    }

    /**
     * Expects the kind 28 layout, a HashMap in first and an ArrayList in second. A repeated key
     * overwrites the earlier value, and remove takes out only the first matching key from the
     * list.
     */
    public void onCacheEntry(Object value, String key) {
        HashMap entries = (HashMap) this.first;
        entries.put(key, value);
        ((ArrayList) second).remove(key);
    }

    public boolean contains(int flag) {
        // SparseBooleanArray.get returns false for a flag that was never set.
        return ((FlagSet) first).flags.get(flag);
    }

    @Override
    public AsyncCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        String codecName = ((CodecInfo) configuration.codecInfo).name;
        AsyncCodecAdapter adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            AsyncCodecCallback callback =
                    new AsyncCodecCallback(codec, (HandlerThread) ((HandlerThreadSupplier) second).get());
            adapter =
                    new AsyncCodecAdapter(
                            codec,
                            (HandlerThread) ((HandlerThreadSupplier) first).get(),
                            callback,
                            (LoudnessControl) configuration.loudnessController);
            Trace.endSection();
            Surface surface = (Surface) configuration.surface;
            // Flag 8 requests a detached surface when none is given
            int flags =
                    surface == null
                                    && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported
                                    && Build.VERSION.SDK_INT >= 35
                            ? 8
                            : 0;
            // For example, a null surface on an API 35 device whose codec supports detached
            // surfaces gives flags 8; a supplied surface gives 0.
            adapter.initialize(
                    (MediaFormat) configuration.mediaFormat,
                    surface,
                    (MediaCrypto) configuration.crypto,
                    flags);
            return adapter;
        } catch (Exception e) {
            // Once the adapter exists it owns the codec, so the adapter is released. Before that,
            // only a codec that was already created needs releasing. The exception is then
            // rethrown unchanged.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    public void disabled(DecoderStats stats) {
        // Synchronizes with writers so the latest counter values are visible
        synchronized (stats) {}
        Handler handler = (Handler) this.first;
        // With no handler in first, the stats are not dispatched at all.
        if (handler != null) {
            handler.post(new DispatchTask(this, stats, (byte) 1));
        }
    }

    public HashMap getAll() throws CacheDatabaseException {
        try {
            // The table name comes from initialize; without it, this throws NullPointerException
            // before any query is made.
            Objects.requireNonNull((String) second);
            Cursor cursor =
                    ((CacheDatabaseHelper) this.first)
                            .getReadableDatabase()
                            .query((String) second, CACHE_COLUMNS, null, null, null, null, null);
            HashMap map;
            try {
                // Builds a map from each file name to its length and last touch time; an empty
                // table gives an empty map.
                map = new HashMap<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String name = Objects.requireNonNull(cursor.getString(0));
                    long length = cursor.getLong(1);
                    long lastTouchTimestamp = cursor.getLong(2);
                    map.put(name, new FileMetadata(length, lastTouchTimestamp));
                }
            } catch (Throwable e) {
                // On any failure while reading, the cursor is still closed, and a failure during
                // close is attached as suppressed so the original error is the one thrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
            return map;
        } catch (SQLException e) {
            // Database errors are wrapped in CacheDatabaseException, while the
            // NullPointerException from a missing table name is not.
            throw new CacheDatabaseException(e, 0);
        }
    }

    /**
     * Number-based listeners and listeners that are already emoji-aware are returned as they are,
     * null stays null, and any other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            if (listener instanceof EmojiAwareKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new EmojiAwareKeyListener(listener);
        }
        return listener;
    }

    @Override
    public void onComplete() {
        ((CompletionObserver) second).onComplete();
    }

    @Override
    public void onError(Throwable e) {
        ((CompletionObserver) second).onError(e);
    }

    /**
     * Second is set before any database work, so the table name stays set even if the following
     * steps throw.
     */
    public void initialize(long uid) throws CacheDatabaseException {
        SQLiteOpenHelper helper = (CacheDatabaseHelper) this.first;
        try {
            // The table name ends with the uid in hex; for example, uid 255 gives the suffix "ff",
            // while a negative uid such as -1 gives sixteen f digits.
            String hexUid = Long.toHexString(uid);
            second = "ExoPlayerCacheFileMetadata" + hexUid;
            // Unless the stored version for this uid is 1, the table is recreated. Recording the
            // version, dropping the table and creating it again all share one transaction, so a
            // failure rolls all three back.
            if (SchemaVersions.getVersion(helper.getReadableDatabase(), 2, hexUid) != 1) {
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                writableDatabase.beginTransactionNonExclusive();
                try {
                    SchemaVersions.setVersion(writableDatabase, 2, hexUid);
                    writableDatabase.execSQL("DROP TABLE IF EXISTS " + (String) second);
                    writableDatabase.execSQL("CREATE TABLE " + (String) second
                            + " (name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL)");
                    writableDatabase.setTransactionSuccessful();
                } finally {
                    writableDatabase.endTransaction();
                }
                return;
            }
            return;
        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    public boolean isStarted() {
        // True only when the state equals 101; the kind 5 constructor starts the state at 100.
        return ((Number) ((IntState) second).getValue()).intValue() == 101;
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        byte kind = this.kind;
        boolean enabledByDefault = true;
        // Kind 1 treats first as a seek bar and rounds its drawables. Any other kind treats first
        // as an EditText and reads only the emoji-enabled flag.
        switch (kind) {
            case 1:
                {
                    AbsSeekBar seekBar = (AbsSeekBar) this.first;
                    StyledAttributes attributes =
                            StyledAttributes.obtain(
                                    seekBar.getContext(), set, PROGRESS_DRAWABLE_ATTRS, defStyleAttr);
                    Drawable drawable = attributes.getDrawable(0);
                    if (drawable != null) {
                        // Each animation frame is rounded as foreground and set to level 10000,
                        // the maximum level, so its clip shows the full width. The one-shot
                        // setting and frame durations are copied.
                        if (drawable instanceof AnimationDrawable) {
                            AnimationDrawable animation = (AnimationDrawable) drawable;
                            int numberOfFrames = animation.getNumberOfFrames();
                            AnimationDrawable rounded = new AnimationDrawable();
                            rounded.setOneShot(animation.isOneShot());
                            for (int i = 0; i < numberOfFrames; i++) {
                                Drawable frame = roundDrawable(animation.getFrame(i), true);
                                frame.setLevel(10000);
                                rounded.addFrame(frame, animation.getDuration(i));
                            }
                            rounded.setLevel(10000);
                            drawable = rounded;
                        }
                        seekBar.setIndeterminateDrawable(drawable);
                    }
                    Drawable progress = attributes.getDrawable(1);
                    if (progress != null) {
                        // The progress drawable is rounded as non-foreground at the top level,
                        // while its progress and secondaryProgress layers are still clipped by the
                        // recursion.
                        seekBar.setProgressDrawable(roundDrawable(progress, false));
                    }
                    attributes.recycle();
                    return;
                }
            default:
                {
                    TypedArray array =
                            ((EditText) this.first)
                                    .getContext()
                                    .obtainStyledAttributes(
                                            set, StyleableIds.APP_COMPAT_TEXT_VIEW, defStyleAttr, 0);
                    boolean enabled;
                    try {
                        // Index 14 of the styleable array is read only when present; otherwise the
                        // flag defaults to true. The array is recycled even if reading throws.
                        enabled = array.hasValue(14) ? array.getBoolean(14, true) : enabledByDefault;
                    } finally {
                        array.recycle();
                    }
                    setEnabled(enabled);
                    return;
                }
        }
    }

    public AutofillId newAutofillId(long virtualId) {
        // From API 29, the id combines the capture session in first, the view's own autofill id
        // from second and the virtual id; on older versions, null is returned.
        if (Build.VERSION.SDK_INT >= 29) {
            return CaptureSessionCompat.newAutofillId(
                    (ContentCaptureSession) first, ((View) second).getAutofillId(), virtualId);
        }
        return null;
    }

    @Override
    public String serialize(Object anyOrMapIn) {
        Map map = (Map) anyOrMapIn;
        // Uses the same Gson and TypeToken layout as deserialize, so the type describes the map
        // being written.
        return ((Gson) this.first).toJson(map, ((TypeToken) second).getType());
    }

    public EmojiInputConnection onCreateInputConnection(InputConnection connection, EditorInfo info) {
        EmojiEditHelper helper = (EmojiEditHelper) this.second;
        InputConnection wrapped;
        // A null connection stays null, and a connection that is already an EmojiInputConnection
        // is not wrapped again. Any other connection is wrapped with the editor info and the edit
        // text from the helper.
        if (connection == null) {
            wrapped = null;
        } else {
            EmojiEditImpl impl = (EmojiEditImpl) helper.impl;
            wrapped =
                    !(connection instanceof EmojiInputConnection)
                            ? new EmojiInputConnection(info, connection, (EditText) impl.editText)
                            : connection;
        }
        return (EmojiInputConnection) wrapped;
    }

    public void onAnalyticsMessage(int id, Bundle bundle) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
        // Priority 2 is Log.VERBOSE, so the message is written only when verbose logging is on for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = bundle.getString("name");
        // Messages without a name are ignored, and a missing params bundle is replaced by an empty
        // one so the origin check below cannot fail on null.
        if (name != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // Events raised by Crashlytics itself go to the second receiver
            EventReceiver receiver;
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CrashlyticsEventReceiver) second;
            } else {
                receiver = (BreadcrumbReceiver) this.first;
            }
            // A receiver slot left null means the event is dropped without an error.
            if (receiver != null) {
                receiver.onEvent(params, name);
            }
        }
    }

    @Override
    public ConfigSource configSource() {
        byte kind = this.kind;
        ExtendedComponentHolder holder = (ExtendedComponentHolder) this.second;
        switch (kind) {
            case 6:
                return ((ExtendedComponent) holder.component).configSource();
            case 10:
                return ((ExtendedComponent) holder.component).configSource();
            default:
                return ((ExtendedComponent) holder.component).configSource();
        }
    }

    public void onTypefaceResult(TypefaceResult typefaceResult) {
        MainExecutor executor = (MainExecutor) this.second;
        FontCallback callback = (FontCallback) this.first;
        int result = typefaceResult.result;
        // Result 0 is the only success case and delivers the typeface; any other value is passed
        // on as the failure code. Both tasks run through the executor in second.
        if (result == 0) {
            Typeface typeface = typefaceResult.typeface;
            executor.execute(new TypefaceReadyTask(callback, typeface, (byte) 6));
            return;
        }
        executor.execute(new FontFailedTask(callback, result, (byte) 0));
    }

    public void removeAll(Set names) throws CacheDatabaseException {
        // Requires the table name from initialize; this check sits outside the try, so its
        // NullPointerException is not wrapped.
        Objects.requireNonNull((String) second);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.first).getWritableDatabase();
            writableDatabase.beginTransactionNonExclusive();
            // All deletes share one transaction: names not in the table delete zero rows, and a
            // failing delete skips setTransactionSuccessful so every earlier delete is rolled
            // back.
            try {
                Iterator iterator = names.iterator();
                while (iterator.hasNext()) {
                    String[] whereArgs = {(String) iterator.next()};
                    writableDatabase.delete((String) second, "name = ?", whereArgs);
                }
                writableDatabase.setTransactionSuccessful();
            } finally {
                writableDatabase.endTransaction();
            }
            return;
        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    public void set(long length, long timestamp, String name) throws CacheDatabaseException {
        Objects.requireNonNull((String) second);
        try {
            SQLiteDatabase writableDatabase = ((CacheDatabaseHelper) this.first).getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("length", Long.valueOf(length));
            values.put("last_touch_timestamp", Long.valueOf(timestamp));
            // Because name is the primary key, replaceOrThrow overwrites any existing row for the
            // same file, so calling this twice with one name keeps only the latest length and
            // timestamp.
            writableDatabase.replaceOrThrow((String) second, null, values);
            return;
        } catch (SQLException e) {
            throw new CacheDatabaseException(e, 0);
        }
    }

    public void setEnabled(boolean enabled) {
        EmojiTextWatcher watcher =
                (EmojiTextWatcher) ((EmojiEditImpl) ((EmojiEditHelper) this.second).impl).textWatcher;
        // Nothing happens when the flag is unchanged. On a change, any pending init callback is
        // first removed from the shared registry under its write lock.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.get();
                InitCallback callback = watcher.initCallback;
                Checks.notNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.initCallbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                // Turning the flag on reprocesses the text already in the edit text, using the
                // registry's current load state.
                EmojiTextWatcher.processText(watcher.editText, EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * Generic layout: the caller supplies both slots and chooses the kind.
     */
    public TypedHolder(Object firstIn, Object secondIn, byte kindIn) {
        kind = kindIn;
        first = firstIn;
        second = secondIn;
    }

    /**
     * Leaves second null.
     */
    public TypedHolder(Object firstIn, byte kindIn) {
        kind = kindIn;
        first = firstIn;
    }

    /**
     * Kind 5 keeps the application in first and a state starting at 100 in second. It then starts
     * two collectors on the background dispatcher, one for the ad scope's events and one for the
     * state.
     */
    public TypedHolder(Application appIn, AdScope adScopeIn) {
        this.kind = 5;
        this.first = appIn;
        second = StateFlows.of(100);
        EventFlow events = adScopeIn.events();
        StartupCollector collector = new StartupCollector(this, null, (byte) 0);
        ChannelLauncher launcher = new ChannelLauncher(events, collector, (byte) 3);
        TaskDispatcher dispatcher = AppDispatchers.background;
        CoroutineLauncher.launchIn(launcher, dispatcher);
        // Uses observe(false), so the tracker sees only values that differ from the initial 100.
        ValueFlow values = observe(false);
        AdApplicationTrackerLambda tracker = new AdApplicationTrackerLambda(2, null, (byte) 0);
        CoroutineLauncher.launchIn(new ChannelLauncher(values, tracker, (byte) 3), dispatcher);
    }

    /**
     * Kind 4 keeps the context in first and, in second, a Gson with a custom adapter for AppRun.
     */
    public TypedHolder(Context contextIn) {
        kind = 4;
        Gson gson =
                new GsonBuilder()
                        .registerTypeAdapter(AppRun.class, new DeserializerRectResizeRectSize())
                        .create();
        this.first = contextIn;
        second = gson;
    }

    public TypedHolder(FactoryProducer factoryProducerIn) {
        kind = 3;
        this.first = factoryProducerIn;
        second = DEFAULT_INSTANCE;
    }

    /**
     * Kind 19 derives the backup path by appending ".bak"; for example, "data/x.json" pairs with
     * "data/x.json.bak".
     */
    public TypedHolder(File baseFile) {
        kind = 19;
        this.first = baseFile;
        second = new File(baseFile.getPath() + ".bak");
    }

    public TypedHolder(EditText editText) {
        kind = 15;
        this.first = editText;
        second = new EmojiEditHelper(editText);
    }

    /**
     * For each key in the flag set, its handler is taken from handlers and appended under the same
     * key. A flag without a handler makes requireNonNull throw, so construction fails.
     */
    public TypedHolder(FlagSet flagSet, SparseArray handlers) {
        kind = 12;
        this.first = flagSet;
        SparseBooleanArray flags;
        SparseArray selected = new SparseArray<>((flags = flagSet.flags).size());
        for (int i = 0; i < flags.size(); i++) {
            int flag = flagSet.keyAt(i);
            FlagHandler handler = (FlagHandler) handlers.get(flag);
            Objects.requireNonNull(handler);
            selected.append(flag, handler);
        }
        second = selected;
    }

    public TypedHolder(CallbackTarget holderIn) {
        kind = 13;
        this.second = holderIn;
    }

    /**
     * Kind 28 creates the map and list used by onCacheEntry, kind 29 leaves both slots null, and
     * any other kind gets two empty Rects.
     */
    public TypedHolder(byte kindIn) {
        kind = kindIn;
        switch (kindIn) {
            case 28:
                first = new HashMap<>();
                second = new ArrayList<>();
                return;
            case 29:
                return;
            default:
                first = new Rect();
                second = new Rect();
                return;
        }
    }
}
