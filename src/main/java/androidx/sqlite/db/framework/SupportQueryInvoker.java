/*
 * Captures one support query and builds cursors through a four-argument function. Its inputs are
 * cast to a database, a cursor driver, a table name string and a compiled query.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.QuadFunction;

public final class SupportQueryInvoker implements QuadFunction {

    public final SupportSQLiteQuery query;

    public SupportQueryInvoker(final SupportSQLiteQuery query) {
        this.query = query;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // The stored query goes first, then the four inputs in their given order. A wrong type in
        // any slot throws ClassCastException.
        return FrameworkSQLiteDatabase.newCursor(this.query, (SQLiteDatabase) o, (SQLiteCursorDriver) o2, (String) o3, (SQLiteQuery) o4);
    }
}
