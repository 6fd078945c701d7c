/*
 * Produces a value on demand from the stored source, with mode choosing the path. Mode 0 creates a
 * delegate for the stored open helper, and any other mode builds a value from the source's held
 * value.
 */
package androidx.sqlite.db.framework;

import factory.ValueFactory;

import kotlin.jvm.functions.Function0;

import source.ValueSource;

public final class FrameworkOpenHelperFactory implements Function0 {

    public final Object source;
    public final int mode;

    public FrameworkOpenHelperFactory(final Object source, final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            default: {
                // Every mode except 0 lands here, so in that case the source must be a ValueSource
                // or the cast throws.
                return ValueFactory.create(((ValueSource) source).value);
            }
            case 0: {
                return FrameworkSQLiteOpenHelper.createDelegate((FrameworkSQLiteOpenHelper) source);
            }
        }
    }
}
