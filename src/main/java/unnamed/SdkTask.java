/*
 * Runnable that captures a target object, a flag and a string and passes all three to one of two
 * static methods on the target's class, chosen by the kind byte: 0 selects the first and any other
 * value the second.
 */
package unnamed;

public final class SdkTask implements Runnable {
    public final byte kind;
    public final com.inmobi.media.ub target;
    public final boolean flag;
    public final String value;

    public SdkTask(com.inmobi.media.ub target, boolean flag, String value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override
    public final void run() {
        String value = this.value;
        boolean flag = this.flag;
        com.inmobi.media.ub target = this.target;

        if (kind == 0) {
            com.inmobi.media.ub.a(target, flag, value);
        } else {
            com.inmobi.media.ub.b(target, flag, value);
        }
    }
}
