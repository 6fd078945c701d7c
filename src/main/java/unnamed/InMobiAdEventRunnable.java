/*
 * Runnable that passes an ad's meta info to its owner through one of two static calls on the
 * owner's class: b for type 0, and a for any other type.
 */
package unnamed;

import com.inmobi.ads.AdMetaInfo;

public final class InMobiAdEventRunnable implements Runnable {
    public final byte type;
    public final AdMetaInfo adInfo;
    public final com.inmobi.media.kb owner;

    /**
     * type is fixed at construction and only chooses the call run makes.
     */
    public InMobiAdEventRunnable(com.inmobi.media.kb owner, AdMetaInfo adInfo, byte type) {
        this.type = type;
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        byte type = this.type;
        AdMetaInfo adInfo = this.adInfo;
        com.inmobi.media.kb owner = this.owner;
        switch (type) {
            case 0:
                com.inmobi.media.kb.b(owner, adInfo);
                return;

            default:
                com.inmobi.media.kb.a(owner, adInfo);
                return;
        }
    }
}
