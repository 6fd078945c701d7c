/*
 * Forwards each list this Consumer receives, together with the bound producer channel, to
 * SplitController$splitInfoList$1.k.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import channels.ProducerChannel;

import java.util.List;

public final class x1_2 implements Consumer {
    public final ProducerChannel b;

    public x1_2(ProducerChannel channel) {
        this.b = channel;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SplitController$splitInfoList$1.k(this.b, (List) obj);
    }
}
