package androidx.compose.ui.text;

import functions.Factory;

public final class SpanStyleDefaultFactory implements Factory {
    @Override // functions.Factory
    public final Object invoke() {
        // Nothing is cached, so each invoke calls the delegate again.
        return SpanStyleKt.a();
    }
}
