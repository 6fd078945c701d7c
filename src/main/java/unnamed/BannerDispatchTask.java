/*
 * Runnable that calls one of three static methods on the banner target, chosen by mode: 0 calls c,
 * 1 calls a, and any other value falls through to b.
 */
package unnamed;

public final class BannerDispatchTask implements Runnable {

    public final byte mode;

    public final com.inmobi.media.kb target;

    @Override
    public void run() {
        switch (mode) {
            case 0:
                com.inmobi.media.kb.c(target);
                break;
            case 1:
                com.inmobi.media.kb.a(target);
                break;
            default:
                com.inmobi.media.kb.b(target);
                break;
        }
    }

    public BannerDispatchTask(com.inmobi.media.kb banner, byte b) {

        this.mode = b;

        this.target = banner;
    }

}
