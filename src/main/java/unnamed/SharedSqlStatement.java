/*
 * Hands out compiled SQL statements, reusing one lazily created shared statement while it is free
 * and compiling a fresh one when it is taken. acquire checks the thread and then claims the shared
 * statement through the atomic flag. release frees it only when the caller passes back that same
 * instance. Subclasses supply the SQL through createQuery.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public abstract class SharedSqlStatement {

    @NotNull
    private final SqlDatabase database;

    @NotNull
    private final LazyValue statementDelegate;

    @NotNull
    private final AtomicBoolean lock = new AtomicBoolean(false);

    public SharedSqlStatement(@NotNull SqlDatabase database) {
        this.database = database;
        ProcessInfoInitializer initializer = new ProcessInfoInitializer(this, (byte) 29);
        this.statementDelegate = new LazyHolder(initializer);
    }

    public final SqlStatement compileNewStatement() {
        String createQuery = createQuery();
        return this.database.compileStatement(createQuery);
    }

    @NotNull
    public abstract String createQuery();

    @NotNull
    public SqlStatement acquire() {
        assertNotMainThread();
        // Only one holder can own the shared statement at a time; concurrent callers get a newly
        // compiled statement instead of waiting.
        if (this.lock.compareAndSet(false, true)) {
            return (SqlStatement) this.statementDelegate.getValue();
        }
        return compileNewStatement();
    }

    public void assertNotMainThread() {
        this.database.assertNotMainThread();
    }

    public void release(@NotNull SqlStatement statement) {
        // The comparison is by identity, so releasing a freshly compiled statement leaves the flag
        // set for the current owner of the shared one.
        if (statement == (SqlStatement) this.statementDelegate.getValue()) {
            this.lock.set(false);
        }
    }
}
