/*
 * Keeps two copies of one value, one for a primary looper and one for a secondary looper, each
 * with an hk8 obtained from the nq1 for that looper. transform runs on the primary looper: it
 * queues a TypedTask on the secondary handler, then replaces the primary copy and notifies the
 * listener on change. updateOnPrimary stores the secondary copy and queues a ValuePostTask to the
 * primary handler. currentValue returns the copy that belongs to the calling looper.
 */
package unnamed;

import android.os.Looper;

// -- Thread-safe transformable value holder.
public final class LooperBoundHolder {
    public Object primaryValue;
    public Object secondaryValue;
    public final hk8 primaryHandler;
    public final hk8 secondaryHandler;
    public final jp0 changeListener;
    public int updateCount = 0;

    public LooperBoundHolder(Object initialValue, Looper secondaryLooper, Looper primaryLooper, nq1 handler, jp0 listener) {
        zj8 zj = (zj8) handler;
        this.secondaryHandler = zj.a(secondaryLooper, null);
        this.primaryHandler = zj.a(primaryLooper, null);
        this.primaryValue = initialValue;
        this.secondaryValue = initialValue;
        this.changeListener = listener;
    }

    public final void setCurrent(Object ref) {
        Object oldVal = this.primaryValue;
        this.primaryValue = ref;
        // oldVal.equals is called, so primaryValue must not be null; the listener receives old
        // then new only when they differ.
        if (!oldVal.equals(ref)) {
            this.changeListener.a(oldVal, ref);
        }
    }

    public final void transform(b04 transformer, b04 transformerRepeated) {
        kbb.l(Looper.myLooper() == this.primaryHandler.a.getLooper());
        this.updateCount++;
        // The secondary task is queued before the primary copy changes.
        postToSecondary(new TypedTask(this, transformerRepeated, (byte) 23));
        Object curVal = this.primaryValue;
        Object newVal = transformer.apply(curVal);
        setCurrent(newVal);
    }

    public final Object currentValue() {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper == this.primaryHandler.a.getLooper()) {
            return this.primaryValue;
        } else {
            // Callers on any looper other than the two stored ones reach kbb.l with false.
            kbb.l(!(currentLooper != this.secondaryHandler.a.getLooper()));
            return this.secondaryValue;
        }
    }

    public final void postToSecondary(Runnable runnable) {
        // If the secondary looper's thread is no longer alive, the runnable is dropped without
        // error.
        if (!(!this.secondaryHandler.a.getLooper().getThread().isAlive())) {
            this.secondaryHandler.e(runnable);
            return;
        }
        return;
    }

    public final void updateOnPrimary(Object ref) {
        // secondaryValue is written even when the primary thread has ended and no task gets
        // posted.
        this.secondaryValue = ref;
        ValuePostTask typedTask = new ValuePostTask(this, ref, (byte) 0);
        if (!(!this.primaryHandler.a.getLooper().getThread().isAlive())) {
            this.primaryHandler.e(typedTask);
            return;
        }
        return;
    }
}
