/*
 * Keeps the callback it is given in payload and adds no behaviour of its own to its base type.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.internal.ads.zzcgo;

public final class SignalPayloadHolder extends zzbry {
    public final zzcgo payload;

    public SignalPayloadHolder(SignalRequest owner, zzcgo callback) {
        this.payload = callback;
    }
}
