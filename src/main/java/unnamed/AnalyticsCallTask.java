/*
 * Wraps one of three measurement calls on client.g as a task. Action 0 clears a conditional user
 * property, action 1 fetches conditional user properties, and any other value sets the current
 * screen with the inherited timestamp. The first constructor always uses action 2 with screen
 * info; the second takes any action and payload.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzez;

import java.util.Objects;

public final class AnalyticsCallTask extends MeasurementTask {
    public final byte action;
    public final Object data;
    public final String primaryName;
    public final String secondaryName;
    public final zzez client;

    public AnalyticsCallTask(zzez client, zzdd screenInfo, String screenName, String screenClass) {
        this.action = 2;
        this.data = screenInfo;
        this.primaryName = screenName;
        this.secondaryName = screenClass;
        Objects.requireNonNull(client);
        this.client = client;
        super(client, true);
    }

    @Override
    public final void execute() {
        // data is cast to the type each action expects, so the payload must match the action or a
        // ClassCastException follows. checkNotNull throws if client.g is null.
        switch (this.action) {
            case 0:
                Preconditions.checkNotNull(this.client.g).clearConditionalUserProperty(this.primaryName, this.secondaryName, (Bundle) this.data);
                return;
            case 1:
                Preconditions.checkNotNull(this.client.g).getConditionalUserProperties(this.primaryName, this.secondaryName, (zzcm) this.data);
                return;
            default:
                Preconditions.checkNotNull(this.client.g).setCurrentScreenByScionActivityInfo((zzdd) this.data, this.primaryName, this.secondaryName, this.timestamp);
                return;
        }
    }

    @Override
    public void cleanup() {
        switch (this.action) {
            // On cleanup, only the fetch action passes null to its zzcm through e1.
            case 1:
                ((zzcm) this.data).e1(null);
                return;
            default:
                return;
        }
    }

    public AnalyticsCallTask(zzez client, String primaryName, String secondaryName, Object data, byte action) {
        this.action = action;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.data = data;
        this.client = client;
        super(client, true);
    }
}
