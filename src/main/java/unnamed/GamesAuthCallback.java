/*
 * Multi-role callback whose three fields, primary, secondary and flag, mean something different to
 * each method. The roles are a shader choice, a Games auth remote call, an entry-list lookup, a
 * set-to-map move, one-shot ads error reporting, a sign-in retry continuation, and success or
 * failure hooks. Each method casts the fields to the types its role expects, so an instance must
 * be built with values that match the role it will serve. The synchronized methods share the
 * instance lock, and reportError uses flag so that it dispatches only once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.graphics.Shader;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.games.gamessignin.AuthScope;
import com.google.android.gms.games.internal.zzai;
import com.google.android.gms.games.internal.zzao;
import com.google.android.gms.games.internal.zzf;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzdey;
import com.google.android.gms.internal.ads.zzemt;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzers;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.games_v2.zzfy;
import com.google.android.gms.internal.games_v2.zzgq;
import com.google.android.gms.internal.games_v2.zzgv;
import com.google.android.gms.internal.games_v2.zzi;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class GamesAuthCallback implements io.bidmachine.util.gradient.e, Continuation, RemoteCall, zzdey, zzhcv {

    public Object primary;
    public Object secondary;
    public boolean flag;

    public GamesAuthCallback(boolean flag, Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
    }

    /**
     * The secondary shader is returned only when flag is set, secondary is non-null and light is
     * true; every other case returns primary.
     */
    @Override
    public Shader a(boolean light) {
        if (this.flag) {
            final io.bidmachine.util.gradient.b adaptive = (io.bidmachine.util.gradient.b) this.secondary;
            if (adaptive != null && light) {
                return adaptive;
            }
        }
        return (io.bidmachine.util.gradient.a) this.primary;
    }

    /**
     * Collects the names of the AuthScope list held in secondary, then calls the Games service
     * with the client id in primary, the refresh flag and the scope set. The call completes
     * taskSource through a CompletionCallback.
     */
    @Override
    public void accept(Object service, Object taskSource) throws RemoteException {
        final TaskCompletionSource completionSource = (TaskCompletionSource) taskSource;
        final BaseGmsClient client = (zzai) service;
        AuthScopeCompanion scopeCompanion = AuthScope.c;
        List scopes = (List) this.secondary;
        // A null scope list fails here with this message, before any service call is made.
        Objects.requireNonNull(scopes, "Input scopes list cannot be null");
        // A LinkedHashSet drops duplicate scope names but keeps their first-seen order; for
        // example, [games, profile, games] becomes [games, profile].
        LinkedHashSet scopeNames = new LinkedHashSet<>();
        for (AuthScope authScope : (List<AuthScope>) scopes) {
            scopeNames.add(authScope.b);
        }
        boolean refresh = this.flag;
        String clientId = (String) this.primary;
        int emptySetMarker = zzgq.c;
        Object[] scopeArray = scopeNames.toArray();
        int length = scopeArray.length;
        zzgv.a(length, scopeArray);
        // An empty scope list reuses the static a.f instance; otherwise the array and its length
        // are wrapped in a new instance.
        com.google.android.gms.internal.games_v2.a scopeSet = length == 0 ? com.google.android.gms.internal.games_v2.a.f
                : new com.google.android.gms.internal.games_v2.a(scopeArray, length);
        ((zzao) client.getService()).L(new CompletionCallback(completionSource, (byte) 13), clientId, refresh, scopeSet);
    }

    /**
     * Scans secondary's entry list linearly and returns the visible flag of the first entry whose
     * key matches value according to EntryKeys.matches. When several entries match, the earliest
     * one decides. The result is false when nothing matches or the list is empty.
     */
    public boolean isVisibleAt(long value) {
        ArrayList entries = (ArrayList) ((EntryListHolder) this.secondary).entries;
        int size = entries.size();
        int i = 0;
        Object found;
        // first entry whose key matches, or null
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = entries.get(i);
            if (EntryKeys.matches(((EntryHolder) found).key, value)) {
                break;
            }
            i++;
        }
        EntryHolder entry = (EntryHolder) found;
        if (entry != null) {
            return entry.visible;
        }
        return false;
    }

    /**
     * Removes s from the set held in primary and maps s to rc8 in the map held in secondary. A key
     * absent from the set is still added to the map.
     */
    public void putEntry(final String s, final rc8 rc8) {
        ((LinkedHashSet) this.primary).remove(s);
        ((LinkedHashMap) this.secondary).put(s, rc8);
    }

    /**
     * Calls zzc(null) on the object in secondary while holding the same lock as reportError and
     * dispatchError.
     */
    public synchronized void flush() {
        ((zzcgo) this.secondary).zzc(null);
    }

    /**
     * One-shot reporting: the first call sets flag and dispatches an error built from code and a
     * description from zzers.c, and later calls return at once. Because the method is
     * synchronized, two concurrent callers cannot both get past the check.
     */
    public synchronized void reportError(final int code) {
        if (this.flag) {
            return;
        }
        this.flag = true;
        String description = zzers.c(code, ((zzemt) this.primary).a);
        this.dispatchError(new zze(code, description, "undefined", null, null));
    }

    public synchronized void dispatchError(final zze error) {
        AdsConfigFlag setting = zzbjg.F6;
        // The failure carries code 3 when the zzbjg.F6 setting reads true and 1 otherwise, and is
        // handed to zzd on the object in secondary.
        int code = true == ((Boolean) zzba.zzc().a(setting)).booleanValue() ? 3 : 1;
        zzemu failure = new zzemu(code, error);
        ((zzcgo) this.secondary).zzd(failure);
    }

    /**
     * Continuation for a sign-in task. A successful task is returned unchanged, and so is any
     * failure other than an ApiException with status 20. Status 20 triggers one new sign-in
     * attempt using the options in secondary and flag as the multi argument.
     */
    @Override
    public Object then(Task task) {
        SignInHolder holder = (SignInHolder) primary;
        zzq options = (zzq) secondary;
        boolean multi = flag;
        if (task.isSuccessful()) {
            return task;
        }
        Exception e = task.getException();
        SignInClient client;
        // Status 20 is the case named in the log message: the service connection was suspended
        // during the first attempt.
        if (e instanceof ApiException && ((ApiException) e).getStatusCode() == 20) {
            zzfy.a("GamesAuthenticator", "Service connection suspended during the first sign-in attempt. Trying again.");
            Activity activity = ((zzf) holder.activitySource).b();
            SignInContext context = (SignInContext) holder.state;
            zzi gamesOptions = (zzi) context.options;
            // The retry client is built on the current activity from the holder's source when
            // there is one, and otherwise on the application stored in the sign-in context.
            if (activity != null) {
                client = new SignInClient(activity, SignInClient.API, gamesOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
            } else {
                Application application = (Application) context.application;
                client = new SignInClient(application, SignInClient.API, gamesOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
            }
            // The retry's task is returned directly and does not pass through this continuation
            // again, so at most one retry happens here.
            return client.signIn(options, multi);
        } else {
            return task;
        }
    }

    /**
     * Failure hook that acts only when zzb() on secondary is true. It records the throwable, marks
     * the object with zzd(false), passes it to the reporter in primary, and calls i() on the
     * reporter when flag is set.
     */
    @Override
    public void zza(Throwable ex) {
        final zzfqw zzfqw = (zzfqw) this.secondary;
        if (zzfqw.zzb()) {
            final zzfrg reporter = (zzfrg) this.primary;
            zzfqw.e(ex);
            zzfqw.zzd(false);
            reporter.a(zzfqw);
            if (this.flag) {
                reporter.i();
            }
        }
    }

    /**
     * Success hook with no guard, unlike zza: it always marks zzd(true) and reports, and calls i()
     * only when flag is set.
     */
    @Override
    public void zzb(Object result) {
        final zzfqw zzfqw = (zzfqw) this.secondary;
        zzfqw.zzd(true);
        final zzfrg reporter = (zzfrg) this.primary;
        reporter.a(zzfqw);
        if (this.flag) {
            reporter.i();
        }
    }

    /**
     * Leaves primary and secondary null and flag false, so the fields must be assigned before any
     * method that casts them runs.
     */
    public GamesAuthCallback() {
    }
}
