/*
 * Coroutine body with three behaviors chosen by the mode byte, each run against a Context. Mode 0
 * reads a JSON asset and builds StopRules from its db, prefs, files and externalFiles arrays; if
 * anything fails, it logs the error and returns null. Mode 1 restarts the app, and mode 2 starts
 * the Unity Ads initializer and logs any failure. create copies the mode and context into a fresh
 * instance, and invoke runs that copy's invokeSuspend.
 */
package unnamed;

import android.content.Context;

import com.unity3d.services.core.configuration.AdsSdkInitializer;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StartupWorker extends SuspendLambda implements Function2 {
    public final byte mode;
    public final Context context;

    /**
     * mode is fixed for each instance; create carries it forward, so each fresh instance runs the
     * same branch.
     */
    public StartupWorker(Context context, kotlin.coroutines.Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each branch builds a new instance with the same context and mode; any mode other than 0
        // or 1 becomes 2.
        byte b = this.mode;
        Context context = this.context;
        switch (b) {
            case 0:
                return new StartupWorker(context, continuation, (byte) 0);
            case 1:
                return new StartupWorker(context, continuation, (byte) 1);
            default:
                return new StartupWorker(context, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        switch (b) {
            case 0:
                // Mode 0 returns whatever invokeSuspend produced: StopRules, or null after a load
                // failure.
                return ((StartupWorker) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                StartupWorker startupWorker = (StartupWorker) create(scope, continuation);
                startupWorker.invokeSuspend(unit);
                throw null;
            default:
                ((StartupWorker) create(scope, continuation)).invokeSuspend(unit);
                // Mode 2 discards the invokeSuspend result and returns Unit.
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.mode;
        Context context = this.context;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(obj);
                try {
                    // A missing asset, malformed JSON or a missing key is caught below, so the
                    // whitelist is either loaded in full or dropped as a whole.
                    InputStream open = context.getAssets().open("sdk/cache_whitelist.json");
                    open.getClass();
                    String r = StreamUtils.readString(open);
                    JSONObject jSONObject = new JSONObject(r);
                    // Expected shape:
                    // {"db":["a.db"],"prefs":[{"name":"p","fields_for_save":["k"]}],"files":[...],"externalFiles":[...]}.
                    // getJSONArray throws if a key is absent or is not an array.
                    JSONArray jSONArray = jSONObject.getJSONArray("db");
                    int length = jSONArray.length();
                    ArrayList arrayList = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        String string = jSONArray.getString(i);
                        string.getClass();
                        arrayList.add(string);
                    }
                    JSONArray jSONArray2 = jSONObject.getJSONArray("prefs");
                    int length2 = jSONArray2.length();
                    ArrayList arrayList2 = new ArrayList(length2);
                    for (int i2 = 0; i2 < length2; i2++) {
                        JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                        JSONArray jSONArray3 = jSONObject2.getJSONArray("fields_for_save");
                        String string2 = jSONObject2.getString("name");
                        string2.getClass();
                        int length3 = jSONArray3.length();
                        ArrayList arrayList3 = new ArrayList(length3);
                        for (int i3 = 0; i3 < length3; i3++) {
                            String string3 = jSONArray3.getString(i3);
                            string3.getClass();
                            arrayList3.add(string3);
                        }
                        // Each prefs entry becomes a PrefsRule of its name and the fields to save;
                        // an entry lacking either key aborts the whole load.
                        arrayList2.add(new PrefsRule(string2, arrayList3));
                    }
                    JSONArray jSONArray4 = jSONObject.getJSONArray("files");
                    jSONArray4.getClass();
                    int length4 = jSONArray4.length();
                    ArrayList arrayList4 = new ArrayList(length4);
                    for (int i4 = 0; i4 < length4; i4++) {
                        String string4 = jSONArray4.getString(i4);
                        string4.getClass();
                        arrayList4.add(string4);
                    }
                    JSONArray jSONArray5 = jSONObject.getJSONArray("externalFiles");
                    jSONArray5.getClass();
                    int length5 = jSONArray5.length();
                    ArrayList arrayList5 = new ArrayList(length5);
                    for (int i5 = 0; i5 < length5; i5++) {
                        String string5 = jSONArray5.getString(i5);
                        string5.getClass();
                        arrayList5.add(string5);
                    }
                    // The lists are passed in the order db, prefs, files, externalFiles.
                    return new StopRules(arrayList, arrayList2, arrayList4, arrayList5);
                } catch (Exception e) {
                    Logger2 logger2 = CcpaLogs.e;
                    Level level = Level.SEVERE;
                    level.getClass();
                    // The severe log is written only when the logger wrapper is enabled, but null
                    // is returned either way.
                    if (logger2.enabled) {
                        Logger logger = logger2.javaLogger;
                        logger.log(level, "[StopAppManager] Load whitelist error!", e);
                    }
                    return null;
                }
            case 1:
                ResultKt.throwOnFailure(obj);
                context.getClass();
                AppUtils.restartApp(context);
                throw null;
            default:
                ResultKt.throwOnFailure(obj);
                try {
                    // Any Throwable, including Errors, is caught, so a failing initializer is only
                    // logged and this branch still returns Unit.
                    new AdsSdkInitializer().create_2(context);
                } catch (Throwable th) {
                    Logger2 logger2 = Logging.e;
                    Level level = Level.SEVERE;
                    level.getClass();
                    if (logger2.enabled) {
                        LogUtils.log("Unity Ads startup initializer failed: ", th.getMessage(), logger2.javaLogger, level, th);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
