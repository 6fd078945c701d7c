/*
 * Groups three unrelated helpers: a static grid-index formula, a listener callback that only casts
 * its argument, and a Bundleable creator that delegates to VideoSize.a.
 */
package androidx.compose.runtime;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.video.VideoSize;

import io.bidmachine.media3.common.util.o;

public final class b_2 implements Bundleable.Creator, o.a_2 {
    /**
     * Computes a row-major index shifted by columnStart. For example, y=2, numColumns=5, x=3 and
     * columnStart=10 give 2*5+3+10=23, and int overflow is not checked.
     */
    public static int a(int y, int numColumns, int x, int columnStart) {
        return (y * numColumns) + x + columnStart;
    }

    @Override // io.bidmachine.media3.common.util.o.a_2
    public void invoke(Object obj) {
        // Only casts the listener; no callback is invoked on it.
        ((io.bidmachine.media3.exoplayer.analytics.b_2) obj).getClass();
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return VideoSize.a(bundle);
    }
}
