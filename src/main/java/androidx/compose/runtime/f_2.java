/*
 * Chooses between two two-argument static calls by the code fixed at construction. Code 0 pairs a
 * Composer with p2 unboxed from Integer, and any other code passes a Bundle and a String to Mc.a.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import com.inmobi.media.Mc;

import kotlin.jvm.functions.Function2;

public final class f_2 implements Function2 {
    public final int b;

    public f_2(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.b) {
            case 0:
                return ComposableSingletons$RecomposerKt.a((Composer) p1, ((Integer) p2).intValue());
            default:
                return Mc.a((Bundle) p1, (String) p2);
        }
    }
}
