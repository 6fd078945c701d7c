/*
 * Returns what one of three suppliers in an ExecutorConfig produces, chosen by a one-based
 * selector. call() subtracts one, so selector 2 reads primary, 3 reads secondary and 4 reads
 * tertiary. Any other value, including 1, goes to Assertions.fail() and then returns null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggu;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final ExecutorConfig holder;
    public final int selector;

    public ProviderCallable(ExecutorConfig holder, int selector) {
        this.holder = holder;
        this.selector = selector;
    }

    @Override
    public final Object call() {
        int variant = selector - 1;
        ExecutorConfig holder = this.holder;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    Assertions.fail();
                    return null;
                }
                return (zzggu) holder.tertiary.zzb();
            }
            return (zzggu) holder.secondary.zzb();
        }
        return (zzggu) holder.primary.zzb();
    }
}
