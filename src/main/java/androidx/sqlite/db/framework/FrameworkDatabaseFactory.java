/*
 * Supplies whatever FrameworkSQLiteDatabase.newDelegate returns, on every call to invoke.
 */
package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

public final class FrameworkDatabaseFactory implements Function0 {
    @Override
    public final Object invoke() {
        return FrameworkSQLiteDatabase.newDelegate();
    }
}
