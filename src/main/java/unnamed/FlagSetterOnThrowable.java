/*
 * Callback that records that a Throwable was reported by setting a shared AtomicBoolean, then
 * returns Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterOnThrowable implements ConsentStepAction {
    public final byte mode;
    public final AtomicBoolean flag;

    public FlagSetterOnThrowable(AtomicBoolean flag, byte mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public Object invoke(Object value) {
        Unit unit;
        // Both branches do the same work, so mode does not change the outcome; once set, the flag
        // stays true because nothing here resets it.
        switch (this.mode) {
            case 0:
                Throwable throwable = (Throwable) value;
                this.flag.set(true);
                unit = Unit.INSTANCE;
                break;
            default:
                Throwable throwable2 = (Throwable) value;
                this.flag.set(true);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
