/*
 * Event loop element that reports the thread it was given at construction.
 */
package unnamed;

public final class ThreadElement extends EventLoopBase {
    public final Thread thread;

    public ThreadElement(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
