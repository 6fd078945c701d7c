/*
 * Runnable that, when run, passes the stored event to the service's t0 and then passes the event,
 * timestamp and flag to j0, in that order.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class ServiceEventTask implements Runnable {
    public final zzjl event;
    public final long timestamp;
    public final boolean dispatchFlag;
    public final zzlj service;
    public final byte mode;

    /**
     * All values are fixed at construction, so running the task again repeats both calls with the
     * same arguments.
     */
    public ServiceEventTask(zzlj service, zzjl event, long timestamp, boolean dispatchFlag, byte mode) {
        this.mode = mode;
        this.event = event;
        this.timestamp = timestamp;
        this.dispatchFlag = dispatchFlag;
        this.service = service;
    }
    @Override
    public final void run() {
        byte mode = this.mode;
        long timestamp = this.timestamp;
        boolean dispatch = this.dispatchFlag;
        zzjl event = this.event;
        zzlj service = this.service;
        // Both branches make the same two calls, so the mode byte does not change what a run does.
        switch (mode) {
            case 0:
                service.t0(event);
                service.j0(event, timestamp, dispatch);
                break;
            default:
                service.t0(event);
                service.j0(event, timestamp, dispatch);
        }
    }
}
