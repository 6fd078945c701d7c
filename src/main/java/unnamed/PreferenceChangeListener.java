/*
 * Reacts to SharedPreferences changes in one of two modes. Kind 0 passes the stored key and the
 * changed key to each zzcev listener held by a PreferenceListeners registry, under that registry's
 * lock. Kind 1 computes zzac.zzb from the owner's b and the stored key and sets the result into
 * the owner's i.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.internal.ads.zzcev;
import com.google.android.gms.internal.ads.zzeas;

import java.util.ArrayList;
import java.util.Objects;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Object owner;
    public final String key;
    public final byte kind;

    public PreferenceChangeListener(PreferenceListeners registry, String key) {
        this.kind = 0;
        // Only the registry mode checks its owner for null here.
        Objects.requireNonNull(registry);
        this.owner = registry;
        this.key = key;
    }

    public PreferenceChangeListener(zzeas zzeas, String key) {
        this.kind = 1;
        this.owner = zzeas;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (this.kind) {
            case 0: {
                PreferenceListeners registry = (PreferenceListeners) this.owner;
                // The registry's monitor is held while the list is iterated, so code that changes
                // listeners under the same monitor cannot run during the loop.
                synchronized (registry) {
                    ArrayList arrayList = registry.listeners;
                    int size = arrayList.size();
                    // Each listener gets the stored key first and the changed key second.
                    for (int index = 0; index < size; index++) {
                        ((zzcev) arrayList.get(index)).zza(this.key, str);
                    }
                }
                break;
            }
            default: {
                zzeas zzeas = (zzeas) this.owner;
                String storedKey = this.key;
                zzeas.i.set(zzac.zzb(zzeas.b, storedKey));
                return;
            }
        }
    }
}
