/*
 * Provider that switches on id: 0 returns the graph's AdProfile, and any other id returns its
 * Resources. Each value is taken from the matching provider on DependencyGraph and passed through
 * ObjectsUtil.checkNotNull before it is returned.
 */
package unnamed;

import android.content.res.Resources;

public final class ResourcesFactory implements Provider {
    public final byte id;
    public final DependencyGraph module;

    public ResourcesFactory(DependencyGraph aFDependencyGraph, byte i) {
        this.id = i;
        this.module = aFDependencyGraph;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0: {
                AdProfile adProfile = (AdProfile) this.module.adProfileProvider.get();
                ObjectsUtil.checkNotNull(adProfile);
                return adProfile;
            }
            default: {
                Resources resources = (Resources) this.module.resourcesProvider.get();
                ObjectsUtil.checkNotNull(resources);
                return resources;
            }
        }
    }
}
