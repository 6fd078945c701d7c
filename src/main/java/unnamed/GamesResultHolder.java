/*
 * Holds the zzaf response that was given at construction and returns that same object from the zzb
 * override.
 */
package unnamed;

import com.google.android.gms.games.internal.zzb;
import com.google.android.gms.internal.games_v2.zzaf;

public final class GamesResultHolder extends zzb {
    @Override
    public final zzaf zzb() {
        return result;
    }

    public final zzaf result;

    public GamesResultHolder(zzaf response) {
        this.result = response;
    }
}
