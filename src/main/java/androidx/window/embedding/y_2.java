/*
 * Forwards each OverlayInfo this Consumer receives, with the stored producer channel, to
 * OverlayController$overlayInfo$1.c.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import channels.ProducerChannel;

public final class y_2 implements Consumer {
    public final ProducerChannel b;

    public y_2(ProducerChannel channel) {
        this.b = channel;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        OverlayController$overlayInfo$1.c(this.b, (OverlayInfo) obj);
    }
}
