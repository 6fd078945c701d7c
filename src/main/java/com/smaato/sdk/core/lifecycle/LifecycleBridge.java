/*
 * One wrapper that can serve as five callback types; each method casts the same target to a
 * different type, so only the method matching the target's actual type works and the rest throw
 * ClassCastException.
 */
package com.smaato.sdk.core.lifecycle;

import com.adsurge.adn.d.o;
import com.adsurge.adn.k.c_2;
import com.smaato.sdk.core.util.fi.Consumer;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.util.h;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class LifecycleBridge implements Consumer, h, o.a_2, IOSupplier, IOTriFunction {
    public final Object target;

    public LifecycleBridge(Object obj) {
        this.target = obj;
    }

    public final void a(Object obj) {
        c_2.f((com.adsurge.adn.k.b_2.a_2) this.target, (com.adsurge.adn.k.b_2) obj);
    }

    public final void accept(Object obj) {
        LifecycleAdapter.dispatchToObserver((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
    }

    /**
     * Expects a CharSequence and two Integer arguments and returns whatever
     * UncheckedFilterWriter.h gives back.
     */
    public final Object apply(Object obj, Object obj2, Object obj3) {
        return UncheckedFilterWriter.h((UncheckedFilterWriter) this.target, (CharSequence) obj, (Integer) obj2, (Integer) obj3);
    }

    /**
     * target must be the listener nested in MraidAdView; its this$0 reference reaches the owning
     * view, which is passed along with the message string.
     */
    public final void execute(Object obj) {
        MraidAdView.c_2 listener = (MraidAdView.c_2) this.target;
        String message = (String) obj;
        MraidAdView view = listener.this$0;
        view.o_2.o(view, message);
    }

    /**
     * target must be a File here.
     */
    public final Object get() {
        return FileUtils.o((File) this.target);
    }
}
