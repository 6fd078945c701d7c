/*
 * Closeable source of prepared statements: isOpen reports whether it is open, and prepare turns
 * SQL text into a StatementContract.
 */
package unnamed;

public interface StatementPreparer extends AutoCloseable {
    boolean isOpen();

    StatementContract prepare(String sql);
}
