/*
 * Delivers a frame count and a timestamp to the owner's FrameListener when run, and the
 * constructor that built the task picks which callback receives them.
 */
package unnamed;

public final class FrameDropRunnable implements Runnable {
    public final byte type;
    public final FrameEventSource owner;
    public final int frames;
    public final long timestamp;

    /**
     * The (owner, timestamp, frames) order sets type 1, which run sends to reportFrames.
     */
    public FrameDropRunnable(FrameEventSource owner, long timestamp, int frames) {
        type = 1;
        this.owner = owner;
        this.timestamp = timestamp;
        this.frames = frames;
    }

    /**
     * The (owner, frames, timestamp) order sets type 0, which run sends to onDroppedFrames; the
     * constructors differ only in parameter order, so swapping the arguments changes the callback.
     */
    public FrameDropRunnable(FrameEventSource owner, int frames, long timestamp) {
        type = 0;
        this.owner = owner;
        this.frames = frames;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        byte type = this.type;
        int frames = this.frames;
        long timestamp = this.timestamp;
        FrameEventSource owner = this.owner;
        switch (type) {
            case 0:
                {
                    // owner.listener is cast on every run, so it must be a FrameListener by then.
                    FrameListener listener = (FrameListener) owner.listener;
                    String tag = Constants6.LABEL;
                    listener.onDroppedFrames(frames, timestamp);
                    return;
                }
            default:
                {
                    FrameListener listener = (FrameListener) owner.listener;
                    String tag = Constants6.LABEL;
                    listener.reportFrames(frames, timestamp);
                    return;
                }
        }
    }
}
