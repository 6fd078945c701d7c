/*
 * Static helpers for the app's Android and library code. They cover matching intents against
 * component-name rules with trailing-'*' wildcards, starting activities and services, reading
 * package, version, installer and locale data across API levels, building channel buffers from a
 * capacity code, escaping bytes as quoted strings and doing small arithmetic and JSON parsing. The
 * only shared mutable state is the static wakeLock, guarded by wakeLockMonitor.
 * startWakefulService creates it and acquires it for a flagged intent. releaseWakeLock releases it
 * once that intent is handled, so the two calls are meant to pair per intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.consent.ConsentActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.internal.play_billing.zzei;
import com.google.android.gms.stats.WakeLock;
import com.safedk.android.utils.Logger;

import java.util.Locale;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AppUtils implements Resettable {
    public static final AdapterRegistry sharedLock = new AdapterRegistry((byte) 19);
    /**
     * Every access to wakeLock in startWakefulService and releaseWakeLock happens while holding
     * this monitor.
     */
    public static final Object wakeLockMonitor = new Object();
    /**
     * Stays null until initWakeLock first runs; releaseWakeLock does nothing while it is null.
     */
    public static WakeLock wakeLock;

    /**
     * Matches name against a pattern that must contain '*'. A pattern without '*' returns false
     * even when it equals name, so callers test equality first. A lone "*" matches anything.
     * Otherwise the single '*' must be last and the rest acts as a prefix: "com.ex.*" gives the
     * prefix "com.ex.", which matches "com.ex.app". Any other placement reports through
     * requireFailed and then yields false.
     */
    public static boolean matchesWildcard(String name, String pattern) {
        if (!StringUtils.contains(pattern, "*", false)) {
            return false;
        }
        if (pattern.equals("*")) {
            return true;
        }
        // The first and last index of '*' being equal means there is exactly one '*'.
        if (StringUtils.indexOf(pattern, "*", 0, false, 6) == StringUtils.lastIndexOf(6, pattern, "*") && StringUtils2.endsWith(pattern, "*", false)) {
            String prefix = pattern.substring(0, pattern.length() - 1);
            return StringUtils2.startsWith(name, prefix, false);
        }
        ErrorLog.requireFailed("Name pattern with a wildcard must only contain a single wildcard in the end");
        return false;
    }

    /**
     * Despite the parameter names, the first argument is the concrete name and must contain no
     * '*'. The second argument is the rule that may hold wildcards, as matchesIntent passes them.
     * For both package and class, an exact match or a wildcard match of the second argument's part
     * is required.
     */
    public static boolean matchesRule(ComponentPattern rule, ComponentPattern actualName) {
        String actualPackage = actualName.packageName;
        String actualClass = actualName.className;

        // A null concrete name, meaning an intent without a component, matches only the catch-all
        // rule whose package and class are both "*".
        if (rule == null) {
            // Name matches with wildcard if package name is '*',
            // in this case class name is '*' as well.
            return (actualPackage.equals("*")) && (actualClass.equals("*"));
        }
        String rulePackage = rule.packageName;
        String ruleClass = rule.className;

        // The concrete name itself must not contain a wildcard
        if (StringUtils.contains(rule.toString(), "*", false)) {
            ErrorLog.requireFailed("Wildcard can only be part of the rule.");
            return false;
        }

        boolean packageMatch = (rulePackage.equals(actualPackage)) || (matchesWildcard(rulePackage, actualPackage));
        boolean classMatch = (ruleClass.equals(actualClass)) || (matchesWildcard(ruleClass, actualClass));

        return packageMatch && classMatch;

    }

    /**
     * An explicit intent matches when its component fits the rule. An intent with no component
     * falls back to its package, which must equal or wildcard-match the rule's package, and the
     * rule's class must be "*". For example, rule ("com.ex.*", "*") matches an implicit intent
     * with package "com.ex.app".
     */
    public static boolean matchesIntent(Intent intent, ComponentPattern rule) {
        String rulePackage = rule.packageName;
        ComponentName component = intent.getComponent();
        // A component-less intent is passed as null, so the first check succeeds only for the
        // "*"/"*" rule and the package fallback below handles the rest.
        if (!matchesRule(component != null ? new ComponentPattern(component) : null, rule)) {
            if (intent.getComponent() == null) {
                String intentPackage = intent.getPackage();
                if (intentPackage != null && (intentPackage.equals(rulePackage) || matchesWildcard(intentPackage, rulePackage)) && rule.className.equals("*")) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Releases the shared wake lock only for an intent that startWakefulService flagged. The flag
     * is cleared first, so handling the same intent again does not release a second time.
     */
    public static void releaseWakeLock(Intent intent) {
        synchronized (wakeLockMonitor) {
            if ((wakeLock != null) && (intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false))) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLock.c();
            }
        }
    }

    public static void startConsentActivity(Activity activity, ContentSource mode) {
        Intent intent = new Intent(activity, ConsentActivity.class);
        intent.putExtra("mode", mode);
        startActivityWithBundle(activity, intent, null);
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError. Any other throwable makes
     * this return normally, so a caller can call it and then swallow ordinary exceptions.
     */
    public static void rethrowFatal(Throwable $this$rethrowFatal) {
        if ($this$rethrowFatal instanceof VirtualMachineError) {
            throw (VirtualMachineError) $this$rethrowFatal;
        } else if ($this$rethrowFatal instanceof ThreadDeath) {
            throw (ThreadDeath) $this$rethrowFatal;
        } else if ($this$rethrowFatal instanceof LinkageError) {
            throw (LinkageError) $this$rethrowFatal;
        }
    }

    /**
     * Logs a trace line, then does nothing for a null intent instead of passing it to the
     * framework.
     */
    public static void startActivityWithBundle(Context $this$startActivity, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        $this$startActivity.startActivity(intent, options);
    }

    public static void startActivitySimple(Context $this$startActivity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        $this$startActivity.startActivity(intent);
    }

    /**
     * Starts the app's launch intent with a fixed flag set when the package has one. It then kills
     * the process and exits whether or not an intent was found.
     */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setFlags(268468224);
            startActivitySimple(context, intent);
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        // Reached only if System.exit returns, so the method never completes normally.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public void reset() {
    }

    /**
     * Returns null rather than throwing when the "window" service is absent or is not a
     * WindowManager.
     */
    public static final WindowManager getWindowManager(Context context) {
        context.getClass();
        Object systemService = context.getSystemService("window");
        WindowManager windowManager = null;
        if (systemService instanceof WindowManager) {
            windowManager = (WindowManager) systemService;
        }
        return windowManager;
    }

    /**
     * Treats D-pad center, Enter, numeric-keypad Enter and Space as confirm keys.
     */
    public static final boolean isConfirmKey(KeyEvent event) {
        long key = KeyMapping.keyOf(event.getKeyCode());
        return KeyCode.matches(key, KeyCode.DPAD_CENTER) || KeyCode.matches(key, KeyCode.ENTER)
                || KeyCode.matches(key, KeyCode.NUMPAD_ENTER) || KeyCode.matches(key, KeyCode.SPACE);
    }

    public static final boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Returns the EasySharedPreferences store for name. When its "_es_migrated_" flag is not set,
     * it first migrates the matching plain preference file into it through ConsentSource.migrate.
     * A failed migration is only logged at SEVERE, and the store is returned either way.
     */
    public static final EasySharedPreferences getMigratedPreferences(Context context, String name) {
        EasySharedPreferences $this$getMigratedPreferences_u24lambda_u2d0 = new EasySharedPreferences(context, name);
        if (!$this$getMigratedPreferences_u24lambda_u2d0.getBoolean("_es_migrated_", false)) {
            if (ConsentSource.migrate(PreferenceFiles.open(context, name), $this$getMigratedPreferences_u24lambda_u2d0)) {
                Logger2 logger = MetricsLogger.logger;
                Level level = Level.INFO;
                if (logger.enabled) {
                    logger.javaLogger.log(level, "Metrics SharedPreferences -> EasyStorage migration finished.");
                }
            } else {
                Logger2 logger = MetricsLogger.logger;
                Level level = Level.SEVERE;
                if (logger.enabled) {
                    logger.javaLogger.log(level, "Metrics migration to EasyStorage required but failed!");
                }
            }
        }
        return $this$getMigratedPreferences_u24lambda_u2d0;
    }

    /**
     * The long holds two floats: the high 32 bits and the low 32 bits. Each is reduced by other
     * and clamped at 0, then both are packed back. For example, halves 10f and 3f with other 4
     * become 6f and 0f.
     */
    public static final long shrinkPackedSize(long $this$shrinkPackedSize, float other) {
        float computeFromBits = Math.max(0f, Float.intBitsToFloat((int) ($this$shrinkPackedSize >> 32)) - other);
        float computeToBits = Math.max(0f, Float.intBitsToFloat((int) ($this$shrinkPackedSize & 4294967295L)) - other);
        // Masking the low half keeps sign extension of its int bits from overwriting the high
        // half.
        return (((long) Float.floatToRawIntBits(computeFromBits)) << 32) | (((long) Float.floatToRawIntBits(computeToBits)) & 4294967295L);
    }

    /**
     * Trims first, then lowercases with Locale.ROOT, so the result does not depend on the device
     * locale; for example, the Turkish dotless i is not produced.
     */
    public static String toLowerCaseLocale(String str) {
        String lowerCase = StringUtils.trim(str).toString().toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        return lowerCase;
    }

    public static ElementNode applyTransform(ElementNode image, ImagePainter painter, ContentAlignment alignment) {
        return image.then(new PaintElement(painter, alignment));
    }

    /**
     * Always throws SQLException, with a message built from the error code and str.
     */
    public static final void throwSqlError(int i, String str) {
        String message = StringFormat.concatInt(i, "Error code: ").concat(", message: ".concat(str));
        throw new SQLException(message);
    }

    /**
     * Returns a flow seeded synchronously with valueTransform applied to the store's current
     * value. It also launches a coroutine in coroutineScope over the store's changes. When
     * taggedFlow is given, those changes go through a SourceFlow with a BufferConfig of 3. The
     * method returns without waiting for any change.
     */
    public static final FlowSourceType collectIn(TokenStore $this$collectIn, CoroutineScope coroutineScope, TaggedFlow taggedFlow, ValueTransform valueTransform) {
        $this$collectIn.getClass();
        FlowSourceType objectFlow = TaggedView.of(valueTransform.invoke($this$collectIn.currentValue()));
        CoroutineLauncher.launchIn(new ChannelLauncher(taggedFlow != null ?
                new SourceFlow($this$collectIn.changes(), taggedFlow, new BufferConfig(3, null, (byte) 4), (byte) 1) :
                $this$collectIn.changes(),
                new SuspendTaskLambda(objectFlow, valueTransform, null, (byte) 12), (byte) 3), coroutineScope);
        return objectFlow;
    }

    /**
     * Under the monitor, it ensures the wake lock exists, flags the intent and starts the service.
     * It acquires the lock only when the service started and the intent was not already flagged,
     * so resending a flagged intent does not acquire twice. When startService returns null, the
     * result is null, nothing is acquired and the flag stays set on the intent.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (wakeLockMonitor) {
            initWakeLock(context);
            boolean z = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            ComponentName componentNameStartService = context.startService(intent);
            if (componentNameStartService != null) {
                if (!z) {
                    wakeLock.a();
                }
                return componentNameStartService;
            }
            return null;
        }
    }

    /**
     * Creates the shared lock once. The null check and assignment rely on the caller holding
     * wakeLockMonitor, as startWakefulService does.
     */
    public static void initWakeLock(Context context) {
        if (wakeLock == null) {
            WakeLock wakeLock2 = new WakeLock(context);
            wakeLock = wakeLock2;
            synchronized (wakeLock2.a) {
                wakeLock2.g = true;
            }
        }
    }

    /**
     * Chooses the wrapper from the errorRenderer's kind. An IndicatorNodeFactory, or null, goes
     * straight into a TransitionConfig. Any other renderer with a publisher is wrapped in a
     * StyledTextInvoker element that is then chained with a TransitionConfig without an indicator.
     * Without a publisher, it becomes a ComposableFactory. The result is chained after the
     * receiver.
     */
    public static final ElementNode createWrappedFlow(ElementNode $this$createWrappedFlow, SharedEventEmitter publisher, Indicator errorRenderer,
                                                      boolean necessary, String tag, InitState startState, Action trigger) {
        ElementNode wrapped;
        if (errorRenderer instanceof IndicatorNodeFactory) {
            wrapped = new TransitionConfig(publisher, (IndicatorNodeFactory) errorRenderer, necessary, tag, startState, trigger);
        } else if (errorRenderer == null) {
            wrapped = new TransitionConfig(publisher, null, necessary, tag, startState, trigger);
        } else if (publisher != null) {
            LocalValue localIndicator = IndicatorLocals.current;
            ElementNode it;
            if (errorRenderer instanceof IndicatorNodeFactory) {
                it = new IndicatorElement(publisher, (IndicatorNodeFactory) errorRenderer);
            } else {
                it = new ResourceHolder2(new StyledTextInvoker(errorRenderer, publisher, (byte) 0));
            }
            wrapped = it.then(new TransitionConfig(publisher, null, necessary, tag, startState, trigger));
        } else {
            wrapped = new ResourceHolder2(new ComposableFactory(errorRenderer, necessary, tag, startState, trigger));
        }
        return $this$createWrappedFlow.then(wrapped);
    }

    /**
     * Bits of i pick defaults: 4 sets necessary to true, 8 clears tag and 16 clears startState.
     * For example, i = 12 forces necessary = true and tag = null while keeping startState.
     */
    public static ElementNode createWrappedFlowWithDefaults(ElementNode $this$createWrappedFlow, SharedEventEmitter publisher, Indicator errorRenderer, boolean necessary, String tag, InitState startState, Action trigger, int i) {
        if ((i & 4) != 0) {
            necessary = true;
        }
        if ((i & 8) != 0) {
            tag = null;
        }
        if ((i & 16) != 0) {
            startState = null;
        }
        return createWrappedFlow($this$createWrappedFlow, publisher, errorRenderer, necessary, tag, startState, trigger);
    }

    /**
     * The tag is "CTA" unless bit 2 of i is set, in which case it is null. Bit 4 clears
     * startState.
     */
    public static ElementNode applyCtaTrigger(ElementNode $this$ctaTrigger, InitState startState, Action action, int i) {
        String str;
        if ((i & 2) != 0) {
            str = null;
        } else {
            str = "CTA";
        }
        if ((i & 4) != 0) {
            startState = null;
        }
        return $this$ctaTrigger.then(new ResourceHolder2(new TriggerFactory(str, startState, action, (byte) 0)));
    }

    public static final ChannelPair createChannelPair(ForwardingBase base) {
        return new ChannelPair(
                new ChannelSide(base,
                        new ConverterWrapper(new ValueConverter((byte) 0), (byte) 18),
                        (byte) 0),
                new ConverterWrapper(new ValueConverter((byte) 1), (byte) 19),
                (byte) 3);
    }

    /**
     * Every error made here carries the fixed domain string of the InMobi mediation adapter.
     */
    public static AdError createAdError(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.inmobi");
    }

    /**
     * Prepares sql and steps it once. On success the statement is closed with no cause. On failure
     * it is closed with the exception handed to closeFinally, and the exception is rethrown, so
     * the final close runs only after a successful step.
     */
    public static final void execSql(SqlConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Closeables.closeFinally(statement, e);
            }
        }
        Closeables.closeFinally(statement, null);
    }

    /**
     * Builds a queue from a capacity code. Bit 2 of defaults resets overflow to SUSPEND. For -2,
     * SUSPEND uses the ChannelDefaults buffer size and other policies use size 1. For -1, SUSPEND
     * becomes a one-slot DROP_OLDEST queue and other policies are rejected. For 0, SUSPEND gives
     * an empty BufferQueue and other policies get one slot. Integer.MAX_VALUE ignores the policy.
     * Any other capacity is used as given, so capacity 5 with DROP_OLDEST gives OverflowQueue(5,
     * DROP_OLDEST).
     */
    public static BufferQueue createChannel(int capacity, int defaults, OverflowPolicy overflow) {
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if ((defaults & 2) != 0) {
            overflow = suspend;
        }
        if (capacity != -2) {
            if (capacity != -1) {
                if (capacity != 0) {
                    if (capacity != Integer.MAX_VALUE) {
                        if (overflow == suspend) {
                            return new BufferQueue(capacity);
                        }
                        return new OverflowQueue(capacity, overflow);
                    }
                    return new BufferQueue(Integer.MAX_VALUE);
                }
                if (overflow == suspend) {
                    return new BufferQueue(0);
                }
                return new OverflowQueue(1, overflow);
            }
            if (overflow == suspend) {
                OverflowPolicy dropOldest = OverflowPolicy.DROP_OLDEST;
                return new OverflowQueue(1, dropOldest);
            }
            // Returns null only if requireFailed returns instead of throwing.
            ErrorLog.requireFailed("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        if (overflow == suspend) {
            Object sentinel = BufferQueue.sentinel;
            ChannelCapacity.INSTANCE.getClass();
            int bufferSize = ChannelDefaults.bufferSize;
            return new BufferQueue(bufferSize);
        }
        return new OverflowQueue(1, overflow);
    }

    public static ScaleFactor unitScale() {
        return new ScaleFactor(1.0F, 1.0F);
    }

    /**
     * Prefers the override amount when there is one and Double.compare ranks it at or above 0.0.
     * That excludes -0.0 but lets NaN through. Otherwise it uses the base amount, or -1.0 when
     * there is no base entry. For example, override -1 with base 2.5 gives 2.5.
     */
    public static final double resolveAmount(AmountSource source) {
        AmountEntry baseEntry = source.details().baseEntry();
        AmountEntry overrideEntry = source.details().overrideEntry();
        if (overrideEntry != null) {
            double amount = overrideEntry.amount;
            if (Double.compare(amount, 0.0) >= 0) {
                return amount;
            }
        }
        if (baseEntry != null) {
            return baseEntry.amount;
        }
        return -1.0;
    }

    /**
     * Escapes each byte C-style. Double quote, single quote and backslash get a backslash, seven
     * control bytes use their letter escapes and printable ASCII 32 to 126 is copied as is. Every
     * other byte becomes a three-digit octal escape.
     */
    public static String escapeProtoString(zzei zzeiVar) {
        StringBuilder sb2 = new StringBuilder(zzeiVar.q());
        for (int i = 0; i < zzeiVar.q(); i++) {
            byte bD = zzeiVar.d(i);
            if (bD != 34) {
                if (bD != 39) {
                    if (bD != 92) {
                        switch (bD) {
                            case 7:
                                sb2.append("\\a");
                                break;
                            case 8:
                                sb2.append("\\b");
                                break;
                            case 9:
                                sb2.append("\\t");
                                break;
                            case 10:
                                sb2.append("\\n");
                                break;
                            case 11:
                                sb2.append("\\v");
                                break;
                            case 12:
                                sb2.append("\\f");
                                break;
                            case 13:
                                sb2.append("\\r");
                                break;
                            default:
                                if (bD >= 32 && bD <= 126) {
                                    sb2.append((char) bD);
                                } else {
                                    // Octal escape for non-printable bytes
                                    sb2.append('\\');
                                    // The byte is signed, so a byte such as -1 is sign-extended.
                                    // Masking each group of bits still yields the digits 3, 7, 7,
                                    // giving "\377". A zero byte gives "\000".
                                    sb2.append((char) (((bD >>> 6) & 3) + 48));
                                    sb2.append((char) (((bD >>> 3) & 7) + 48));
                                    sb2.append((char) ((bD & 7) + 48));
                                }
                                break;
                        }
                    } else {
                        sb2.append("\\\\");
                    }
                } else {
                    sb2.append("\\'");
                }
            } else {
                sb2.append("\\\"");
            }
        }
        return sb2.toString();
    }

    public static final ApplicationInfo getApplicationInfo2(Context context) throws PackageManager.NameNotFoundException {
        // Both paths request the same flag value. From API 33, the ApplicationInfoFlags overload
        // replaces the int one.
        if (Build.VERSION.SDK_INT < 33) {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            applicationInfo.getClass();
            return applicationInfo;
        }
        ApplicationInfo applicationInfo2 = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.ApplicationInfoFlags.of(128L));
        applicationInfo2.getClass();
        return applicationInfo2;
    }

    public static final boolean isDebuggable(Context context) {
        context.getClass();
        return (context.getApplicationInfo().flags & 2) != 0;
    }

    /**
     * Reads the view from the owner's interop holder. When there is no holder or no view, it
     * reports through checkFailed and returns null if that returns.
     */
    public static final View getInteropView(AttachedNode node) {
        View view;
        InteropHolder stub = DeviceUtils.requireOwner(node.node).interopHolder;
        if (stub != null) {
            view = stub.getInteropView();
        } else {
            view = null;
        }
        if (view != null) {
            return view;
        }
        ErrorLog.checkFailed("Could not fetch interop view");
        return null;
    }

    /**
     * Uses install-source info from API 30 and the older installer query below that. Any
     * throwable, including an unknown package, is captured as a Failure and turned into null. The
     * platform may also return null when no installer is recorded.
     */
    public static final String getInstallerPackage(Context context) {
        context.getClass();
        Object objA;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                objA = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                objA = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Throwable th) {
            objA = new Failure(th);
        }
        return (String) (objA instanceof Failure ? null : objA);
    }

    /**
     * Any exception yields null, including a missing package or an app with no metaData bundle.
     */
    public static final String getMetaDataString(Context context, String str) {
        context.getClass();
        try {
            return getApplicationInfo2(context).metaData.getString(str);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * From API 33 the int flags go through PackageInfoFlags.of; earlier versions take the int
     * directly.
     */
    public static final PackageInfo getPackageInfoCompat(Context context, int i, String str) throws PackageManager.NameNotFoundException {
        if (Build.VERSION.SDK_INT < 33) {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, i);
            packageInfo.getClass();
            return packageInfo;
        }
        PackageInfo packageInfo2 = context.getPackageManager().getPackageInfo(str, PackageManager.PackageInfoFlags.of(i));
        packageInfo2.getClass();
        return packageInfo2;
    }

    public static PackageInfo getCurrentPackageInfo(Context $this$androidPackageInfo) throws PackageManager.NameNotFoundException {
        String packageName = $this$androidPackageInfo.getPackageName();
        packageName.getClass();
        return getPackageInfoCompat($this$androidPackageInfo, 0, packageName);
    }

    /**
     * Returns the last value reached from start by repeated steps without passing end. For a
     * positive step this is end minus the gap between end and start taken modulo step. For
     * example, start 1, end 10, step 4 gives 9 (1, 5, 9), and start 10, end 1, step -4 gives 2
     * (10, 6, 2). An empty or single-value range returns end, and a zero step is rejected.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so each remainder is shifted into [0, step):
                // -3 % 4 = -3 becomes 1.
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                ErrorLog.requireFailed("Step is zero.");
                return 0;
            }
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    public static final String getLocaleTags(Context context) {
        // LocaleList.toLanguageTags joins the configured locales in preference order as
        // comma-separated BCP 47 tags.
        String tags = context.getResources().getConfiguration().getLocales().toLanguageTags();
        tags.getClass();
        return tags;
    }

    /**
     * Maps ACTION_DOWN to 2, ACTION_UP to 1 and any other action, such as ACTION_MULTIPLE, to 0.
     */
    public static final int getKeyEventType(KeyEvent $this$toKeyEventType) {
        int action = $this$toKeyEventType.getAction();
        if (action == 0) {
            return 2;
        }
        if (action != 1) {
            return 0;
        }
        return 1;
    }

    public static String getVersionCode(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getCurrentPackageInfo(context);
        } catch (PackageManager.NameNotFoundException unused) {
        }
        if (packageInfo != null) {
            // From API 28 the long version code is read; older versions read the int field.
            return String.valueOf(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        return "unknown";
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = getCurrentPackageInfo(context);
        } catch (PackageManager.NameNotFoundException unused) {
            packageInfo = null;
        }
        String str2 = packageInfo != null ? packageInfo.versionName : null;
        // The version name may be null in the package info, so both that and a failed lookup yield
        // "unknown".
        return str2 != null ? str2 : "unknown";
    }

    /**
     * Reads data.igniteVersion, with "" as the default. It then scans data.features from the last
     * element to the first for an object whose "type" equals "GET_PROPERTY", ignoring case, and
     * sets isSolo on the first hit. An exception is only logged and keeps whatever was read before
     * it. For example, a non-object feature makes optJSONObject return null, the call on it
     * throws, and the version string already read is kept.
     */
    public static IgniteVersionInfo parseIgniteVersion(JSONObject json) {
        boolean isSolo = false;
        String strOptString = "";
        try {
            if (json.has("data")) {
                JSONObject jsonObjectOptJSONObject = json.optJSONObject("data");
                if (jsonObjectOptJSONObject != null) {
                    strOptString = jsonObjectOptJSONObject.optString("igniteVersion", "");
                    if (jsonObjectOptJSONObject.has("features")) {
                        JSONArray jsonArrayOptJSONArray = jsonObjectOptJSONObject.optJSONArray("features");
                        if (jsonArrayOptJSONArray != null) {
                            int length = jsonArrayOptJSONArray.length() - 1;
                            if (length >= 0) {
                                while (true) {
                                    JSONObject jsonObjectOptJSONObject2 = jsonArrayOptJSONArray.optJSONObject(length);
                                    if (jsonObjectOptJSONObject2.has("type") && "GET_PROPERTY".equalsIgnoreCase(jsonObjectOptJSONObject2.optString("type", ""))) {
                                        isSolo = true;
                                        break;
                                    }
                                    // Index 0 has now been checked, so the loop stops without a
                                    // match.
                                    if (length == 0) {
                                        break;
                                    }
                                    length--;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            AppServiceHolder.logWarning("IgniteVersionParser: exception on parse: %s", e2.getMessage());
        }
        return new IgniteVersionInfo(isSolo, strOptString, (byte) 2);
    }
}
