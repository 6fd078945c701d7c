/*
 * Wraps one target for two roles: accept hands an observer to LifecycleAdapter.forwardToObserver,
 * and getAsLong returns FileUtils.i for a File target; the wrong role throws ClassCastException.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.function.IOLongSupplier;

public final class LifecycleFileLength implements Consumer, IOLongSupplier {
    public final Object target;

    public LifecycleFileLength(Object obj) {
        this.target = obj;
    }

    public final void accept(Object obj) {
        LifecycleAdapter.forwardToObserver((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
    }

    public final long getAsLong() {
        return FileUtils.i((File) this.target);
    }
}
