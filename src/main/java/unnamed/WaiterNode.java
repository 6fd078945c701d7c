package unnamed;

public final class WaiterNode {
    /**
     * A shared marker node, built by the constructor that records no thread.
     */
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        FutureState.atomicHelper.setThread(this, Thread.currentThread());
    }

    // Builds a node without registering the current thread.
    public WaiterNode(int i) {
    }
}
