/*
 * Bridges a Consumer callback to a producer channel: each accepted value is cast to
 * EmbeddedActivityWindowInfo and passed, with the channel, to the static k.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import channels.ProducerChannel;

public final class a_2 implements Consumer {
    public final ProducerChannel b;

    public a_2(ProducerChannel channel) {
        this.b = channel;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ActivityEmbeddingController$embeddedActivityWindowInfo$1.k(this.b, (EmbeddedActivityWindowInfo) obj);
    }
}
