/*
 * One object serves several SDK callback interfaces, and the type byte picks what a(Bundle), apply
 * and get return; the other interface methods ignore it. Static helpers each build a message and
 * throw, several of them through sneakyThrow so no throws clause is needed.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzhpc;
import com.google.android.gms.internal.ads.zzigd;
import com.google.android.gms.internal.ads.zzige;
import com.google.android.gms.internal.measurement.zzaeg;
import com.google.android.gms.internal.play_billing.zzfq;

import java.util.List;

public final class MultiTypeDispatcher implements com.zmaticoo.sdk.video.exo.extractor.i, com.zmaticoo.sdk.video.guava.d,
        com.zmaticoo.sdk.video.exo.k, com.zmaticoo.sdk.video.exo.mediacodec.u, com.zmaticoo.sdk.video.guava.k0,
        com.zmaticoo.sdk.video.exo.util.m, com.applovin.impl.w3.b {
    public final byte type;

    public MultiTypeDispatcher(byte type) {
        this.type = type;
    }

    /**
     * Always throws an AssertionError with no message.
     */
    public static void unreachable() {
        throw new AssertionError();
    }

    /**
     * new StringBuilder(i) takes i as the capacity, not as text, so the message is obj then i2:
     * obj "x" and i2 5 give "x5".
     */
    public static void throwIllegalArgumentWithArgs(int i, int i2, Object obj) {
        throw new IllegalArgumentException(new StringBuilder(i).append(obj).append(i2).toString());
    }

    /**
     * The message is obj, the read-result text, i, and then a line about the InputStream.
     */
    public static void throwInvalidRead(int i, Object obj) {
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append("#read(byte[]) returned invalid result: ");
        sb.append(i);
        sb.append("\nThe InputStream implementation is buggy.");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * The message is str followed by i.
     */
    public static void throwIllegalStateWithCode(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwIllegalArgumentWithPair(Object obj, Object obj2, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    public static void throwIllegalArgumentMessage(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * sneakyThrow rethrows zzfq as is, with no throws clause needed here.
     */
    public static void throwCheckedAsUnchecked(String str) {
        throw sneakyThrow(new zzfq(str));
    }

    public static void throwAssertionError(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }

    /**
     * The cause is wrapped in zzhpc rather than thrown directly.
     */
    public static void throwAsRuntime(Throwable th) {
        throw new zzhpc(th);
    }

    public static void throwSneakyDefault() {
        throw sneakyThrow(new zzaeg());
    }

    /**
     * Same capacity rule as the IllegalArgumentException variant: only obj and i2 appear in the
     * message.
     */
    public static void throwIllegalStateWithArgs(int i, int i2, Object obj) {
        throw new IllegalStateException(new StringBuilder(i).append(obj).append(i2).toString());
    }

    public static void throwIllegalStateMessage(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwSneakyString(String str) {
        throw sneakyThrow(new zzige(str));
    }

    public static void throwSneakyEmpty() {
        throw sneakyThrow(new zzigd());
    }

    @Override
    public com.zmaticoo.sdk.video.exo.l a(Bundle bundle) {
        // Types 4, 5, 6, 10, 15, 17 and 22 each restore through their own class; every other value
        // falls through to offline.b.
        switch (this.type) {
            case 4:
                return com.zmaticoo.sdk.video.exo.r1.b(bundle);
            case 5:
                return com.zmaticoo.sdk.video.exo.r2.a(bundle);
            case 6:
                return com.zmaticoo.sdk.video.exo.s0.a(bundle);
            case 10:
                return com.zmaticoo.sdk.video.exo.u0.a(bundle);
            case 15:
                return com.zmaticoo.sdk.video.exo.x0.a(bundle);
            case 17:
                return com.zmaticoo.sdk.video.exo.y0.a(bundle);
            case 22:
                return com.zmaticoo.sdk.video.exo.z0.a(bundle);
            default:
                return com.zmaticoo.sdk.video.exo.offline.b.a(bundle);
        }
    }

    @Override
    public Object apply(Object input) {
        // Type 1 maps through mp4.q.a; any other type wraps the input in analytics.d.
        if (this.type != 1) {
            return new com.zmaticoo.sdk.video.exo.analytics.d((com.zmaticoo.sdk.video.exo.util.d) input);
        }
        return com.zmaticoo.sdk.video.exo.extractor.mp4.q.a((com.zmaticoo.sdk.video.exo.extractor.mp4.v) input);
    }

    @Override
    public com.zmaticoo.sdk.video.exo.extractor.d[] b() {
        // Ignores type and returns mp4.q.c().
        return com.zmaticoo.sdk.video.exo.extractor.mp4.q.c();
    }

    @Override
    public Object get() {
        // Type 11 gets a new exo.o on each call; every other type gets w.a().
        if (this.type != 11) {
            return com.zmaticoo.sdk.video.exo.w.a();
        }
        return new com.zmaticoo.sdk.video.exo.o();
    }

    @Override
    public Object a_6(Object obj) {
        return com.applovin.impl.y3.b((Long) obj);
    }

    @Override
    public List a(String str, boolean z, boolean z2) throws com.zmaticoo.sdk.video.exo.mediacodec.w {
        return com.zmaticoo.sdk.video.exo.mediacodec.b0.a(str, z, z2);
    }

    /**
     * Casts the listener to x1 and calls onRenderedFirstFrame; any other type throws
     * ClassCastException.
     */
    @Override
    public void a(Object listener) {
        ((com.zmaticoo.sdk.video.exo.x1) listener).onRenderedFirstFrame();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
