/*
 * Forwards a status event to one of two handlers chosen by type: 0 goes to the system handler, any
 * other value to the activity one.
 */
package unnamed;

public final class StatusCallback implements com.mbridge.msdk.config.component.status.a {
    public final byte type;

    public StatusCallback(byte type) {
        this.type = type;
    }


    @Override
    public final void a(com.mbridge.msdk.config.component.base.d dVar) {
        switch (this.type) {
            case 0:
                com.mbridge.msdk.system.a.d(dVar);
                return;
            default:
                com.mbridge.msdk.config.activity.b.b(dVar);
                return;
        }
    }
}
