/*
 * Pipeline step that, for any input, starts a load of the stored request through the pipeline's
 * loader. It tracks the returned task under code 20303 and returns it. The type byte only chooses
 * the cast: Void for 0 and List otherwise. The input value itself never affects the load.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzhcg;

import java.util.List;

public final class AdLoadStep implements zzhcg {
    public final byte type;
    public final AdLoadPipeline pipeline;
    public final zzggt request;

    /**
     * type only changes how zza casts its input; both branches do the same work.
     */
    public AdLoadStep(AdLoadPipeline pipeline, zzggt request, byte type) {
        this.type = type;
        this.pipeline = pipeline;
        this.request = request;
    }

    @Override
    public final FutureResult zza(Object input) {
        byte type = this.type;
        zzggt request = this.request;
        AdLoadPipeline pipeline = this.pipeline;
        PendingTask task;
        switch (type) {
            case 0:
                Void ignored = (Void) input;
                task = pipeline.loader.load(request);
                pipeline.analytics.track(20303, task);
                return task;

            default:
                List results = (List) input;
                task = pipeline.loader.load(request);
                pipeline.analytics.track(20303, task);
                return task;
        }
    }
}
