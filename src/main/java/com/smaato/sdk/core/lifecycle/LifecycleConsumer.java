/*
 * Wrapper serving three callback types with one target; each method casts target differently, so
 * only the method matching its real type succeeds.
 */
package com.smaato.sdk.core.lifecycle;

import com.adsurge.adn.d.o;
import com.adsurge.adn.k.c_2;
import com.smaato.sdk.core.util.fi.Consumer;

import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class LifecycleConsumer implements Consumer, o.a_2, IOTriConsumer {
    public final Object target;

    public LifecycleConsumer(Object obj) {
        this.target = obj;
    }

    public final void a(Object obj) {
        c_2.d((com.adsurge.adn.k.b_2.a_2) this.target, (com.adsurge.adn.k.b_2) obj);
    }

    /**
     * The one-argument accept serves Consumer and hands the observer to deliverToObserver.
     */
    public final void accept(Object obj) {
        LifecycleAdapter.deliverToObserver((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
    }

    /**
     * The three-argument overload serves IOTriConsumer and expects a String and two Integer
     * values.
     */
    public final void accept(Object obj, Object obj2, Object obj3) {
        UncheckedFilterWriter.d((UncheckedFilterWriter) this.target, (String) obj, (Integer) obj2, (Integer) obj3);
    }
}
