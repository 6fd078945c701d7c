/*
 * A one-argument function that picks its action by b: 0 passes its argument, cast to
 * EmbeddingBackend, to the companion's a, and any other value passes it as a semantics receiver to
 * c_2.a with the tag timer_container.
 */
package androidx.window.embedding;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.c_2;

import kotlin.jvm.functions.Function1;

public final class t implements Function1 {
    public final int b;

    public t(int i) {
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (b) {
            case 0:
                return EmbeddingBackend.Companion.a((EmbeddingBackend) obj);
            default:
                return c_2.a("timer_container", (SemanticsPropertyReceiver) obj);
        }
    }
}
