/*
 * A supplier that keeps a kind b and a source c and casts c by kind: 0 passes it to the provider's
 * n, 1 reads it as a RewardedImpl, and any other value passes it as a Zc to Lc.a.
 */
package androidx.window.embedding;

import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.inmobi.media.Lc;
import com.inmobi.media.Zc;

import concurrency.ContextElement;
import concurrency.Jobs;
import concurrency.WorkDispatchers;

import execution.ExecutionContext;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class g0_2 implements Function0 {
    public final int b;
    public final Object c;

    public g0_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.b;
        Object obj = this.c;
        switch (i) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.n((SafeActivityEmbeddingComponentProvider) obj);
            case 1:
                List<AdNetwork> list = RewardedImpl.NETWORKS;
                // Combines the result of Jobs.create with WorkDispatchers.DEFAULT, then adds the
                // RewardedImpl's contextElement value cast to ContextElement. Jobs.create runs
                // again on every invoke.
                return ExecutionContext.Element.Defaults.combine(Jobs.create(), WorkDispatchers.DEFAULT).plus((ContextElement) ((RewardedImpl) obj).contextElement.getValue());
            default:
                return Lc.a((Zc) obj);
        }
    }
}
