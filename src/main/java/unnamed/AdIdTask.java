/*
 * Runs one of two jobs for its zzbcg owner, chosen by the type byte: type 0 lazily creates and
 * starts an AdvertisingIdClient for the owner's context, and any other value passes that context
 * to zzbjg.a.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbjg;

import java.io.IOException;

public final class AdIdTask implements Runnable {

    public final byte type;
    public final zzbcg owner;

    public AdIdTask(zzbcg owner, byte type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                zzbcg owner = this.owner;

                try {
                    // The client is created only once and only while owner.g is true. A start
                    // failure leaves owner.f null, so a later run can try again.
                    if (owner.f == null && owner.g) {
                        AdvertisingIdClient client = new AdvertisingIdClient(owner.a);
                        client.start();
                        owner.f = client;
                    }
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    owner.f = null;
                }
                break;
            }
            default:
                zzbjg.a(this.owner.a);
        }
    }
}
