/*
 * Produces a value on each invoke, choosing the source by mode. Mode 0 asks
 * FrameworkSQLiteDatabase for a provider, and any other mode builds a new DefaultValue.
 */
package androidx.sqlite.db.framework;

import defaults.DefaultValue;

import kotlin.jvm.functions.Function0;

public final class FrameworkFactory implements Function0 {

    public final int mode;

    public FrameworkFactory(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return FrameworkSQLiteDatabase.newProvider();
            }
            default: {
                return new DefaultValue();
            }
        }
    }
}
