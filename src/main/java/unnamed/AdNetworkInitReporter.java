/*
 * Builds one "ad_adnetwork_init" analytics event per ad network initialization attempt and sends
 * it to the sink given at construction. The caller supplies the start time, the elapsed delta, the
 * outcome, the init type and an optional issue text.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdNetworkInitReporter {

    @NonNull
    public final EventSink analytics;

    public AdNetworkInitReporter(@NonNull EventSink analytics) {
        this.analytics = analytics;
    }

    public final void logNetworkInit(
            @NonNull AdNetwork network,
            long start,
            long delta,
            boolean isSuccess,
            @NonNull InitType type,
            @Nullable String issue
    ) {
        AnalyticsEventBuilder builder =
                new AnalyticsEventBuilder("ad_adnetwork_init", false, false, 8);
        builder.putString(network.getNetworkName(), "networkName");
        // The two long values go straight into the builder's bundle, because the builder calls
        // used here only take strings and ints. The success flag is written as 1 or 0, and the
        // issue key is left out when issue is null.
        Bundle bundle = (Bundle) builder.bundle;
        bundle.putLong("start", start);
        bundle.putLong("delta", delta);
        builder.putInt(type.id, "type");
        builder.putInt(isSuccess ? 1 : 0, "success");
        if (issue != null) {
            builder.putString(issue, "issue");
        }
        AnalyticsEvent value = builder.build();
        value.send(analytics);
    }
}
