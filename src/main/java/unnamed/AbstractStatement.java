/*
 * Base for statements that hold a connection and SQL text. The default reset and close only call
 * checkNotClosed, which passes error code 21 to AppUtils.throwSqlError once closed is true.
 */
package unnamed;

public abstract class AbstractStatement implements StatementContract {
    public final SqlConnection connection;
    public final String sql;
    public boolean closed;

    public AbstractStatement(SqlConnection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (this.closed) {
            AppUtils.throwSqlError(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void reset() {
        this.checkNotClosed();
    }

    @Override
    public void close() {
        this.checkNotClosed();
    }
}
