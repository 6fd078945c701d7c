/*
 * Runnable that, when run, calls one static method of DTBAdMRAIDController on the stored
 * controller; the stored action byte selects which one.
 */
package unnamed;

import com.amazon.device.ads.DTBAdMRAIDController;

public final class ControllerTask2 implements Runnable {

    public final DTBAdMRAIDController controller;
    public final byte action;

    public ControllerTask2(DTBAdMRAIDController controller, byte action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        byte action = this.action;
        DTBAdMRAIDController controller = this.controller;
        // Action 0 selects a; any other byte value, not just 1, falls to c.
        switch (action) {
            case 0:
                DTBAdMRAIDController.a(controller);
                return;
            default:
                DTBAdMRAIDController.c(controller);
                return;
        }
    }
}
