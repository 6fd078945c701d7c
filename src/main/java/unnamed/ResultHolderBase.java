/*
 * Base for games callbacks that keep the result holder supplied at construction.
 * Preconditions.checkNotNull rejects a null holder with the message "Holder must not be null".
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ResultHolderBase extends com.google.android.gms.games.internal.zza {
    public final BaseImplementation.ResultHolder holder;

    public ResultHolderBase(GamesResultHolder resultHolder) {
        this.holder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
    }
}
