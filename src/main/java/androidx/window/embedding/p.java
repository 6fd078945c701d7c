/*
 * A one-argument function that binds a split rule and a context; on invoke it casts its argument
 * to WindowMetrics and passes all three to the adapter's static e.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import kotlin.jvm.functions.Function1;

public final class p implements Function1 {
    public final SplitRule b;
    public final Context c;

    public p(Context context, SplitRule splitRule) {
        this.b = splitRule;
        this.c = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return EmbeddingAdapter.VendorApiLevel1Impl.e(this.b, this.c, (WindowMetrics) obj);
    }
}
