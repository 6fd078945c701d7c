/*
 * Bundles three zzinq values, an executor service and a zzgrh scheduler, with a maxConcurrency
 * read from the zzgei config when constructed.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgei;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzinq;

import java.util.concurrent.ExecutorService;

public final class ExecutorConfig {

    public final zzinq primary;
    public final zzinq secondary;
    public final zzinq tertiary;
    public final ExecutorService executor;
    public final zzgrh scheduler;
    public final int maxConcurrency;

    public ExecutorConfig(zzinq primary, zzinq secondary, zzinq tertiary, zzgei config, ExecutorService executorService, zzgrh scheduler) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.executor = executorService;
        this.scheduler = scheduler;

        // Read once here, so the stored int does not follow later changes the config may report.
        this.maxConcurrency = config.M();
    }
}
