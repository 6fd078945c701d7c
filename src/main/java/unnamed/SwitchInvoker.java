/*
 * Action bound to one De instance: invoke returns De.a(ad) when mode is 0 and De.b(ad) for every
 * other mode.
 */
package unnamed;

import com.inmobi.media.De;

public final class SwitchInvoker implements Action {
    public final byte mode;

    public final De ad;

    public SwitchInvoker(De ad, byte mode) {
        this.mode = mode;
        this.ad = ad;
    }

    @Override
    public final Object invoke() {
        byte choice = this.mode;
        De ad = this.ad;
        return (choice == 0) ? De.a(ad) : De.b(ad);
    }
}
