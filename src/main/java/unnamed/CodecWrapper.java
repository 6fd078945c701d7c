/*
 * Wraps a MediaCodec together with its HandlerThread and a CodecHandler that receives work
 * messages. flushAndWait drops queued messages, posts message 3 and blocks the caller until the
 * shared CompletionSignal reports done; it does nothing unless started is set. A RuntimeException
 * stored in pendingError is rethrown once by throwPendingError. A static deque keeps CodecBuffer
 * objects for reuse.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public final class CodecWrapper {
    public static final ArrayDeque pool = new ArrayDeque();
    public static final Object poolLock = new Object();
    public CodecHandler handler;
    public boolean started;
    public final MediaCodec codec;
    public final HandlerThread thread;
    public final CompletionSignal condition = new CompletionSignal();
    public final AtomicReference pendingError = new AtomicReference();

    public CodecWrapper(MediaCodec mediaCodec, HandlerThread handlerThread) {
        this.codec = mediaCodec;
        this.thread = handlerThread;
    }

    /**
     * Reuses the oldest pooled buffer when one exists and otherwise allocates a new one, under the
     * deque's own monitor.
     */
    public static CodecBuffer obtainInstance() {
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            if (arrayDeque.isEmpty()) {
                return new CodecBuffer();
            }
            return (CodecBuffer) arrayDeque.removeFirst();
        }
    }

    public final void flushAndWait() {
        if (this.started) {
            try {
                Handler handler = this.handler;
                handler.getClass();
                handler.removeCallbacksAndMessages(null);
                CompletionSignal completionSignal = this.condition;
                synchronized (completionSignal) {
                    // Cleared before message 3 is posted, so a completion left over from an
                    // earlier flush cannot end this wait early.
                    completionSignal.done = false;
                }
                Handler handler2 = this.handler;
                handler2.getClass();
                handler2.obtainMessage(3).sendToTarget();
                synchronized (completionSignal) {
                    // Loops rather than waiting once, so a wakeup that leaves done false goes back
                    // to waiting.
                    while (!completionSignal.done) {
                        completionSignal.lock.getClass();
                        completionSignal.wait();
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that wait cleared before reporting the interruption.
                Thread.currentThread().interrupt();
                Preconditions4.reportInterrupt(e);
            }
        }
    }

    /**
     * getAndSet(null) clears the stored error, so each error is thrown at most once.
     */
    public final void throwPendingError() {
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }
}
