package androidx.sqlite.db.framework;

import functions.Factory;

public final class FrameworkDatabaseFactory implements Factory {
    @Override
    public final Object invoke() {
        // Calls newDelegate again on each invoke; nothing is cached here.
        return FrameworkSQLiteDatabase.newDelegate();
    }
}
