package unnamed;

public final class Waiter {
    /**
     * Shared marker instance, built without capturing any thread.
     */
    public static final Waiter SENTINEL = new Waiter(0);
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        ThreadSupport.INSTANCE.setThread(this, Thread.currentThread());
    }

    // Creates a waiter without an attached thread.
    public Waiter(int literalNull) {
    }
}
