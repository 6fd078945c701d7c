/*
 * A concrete PreferenceRepository that passes both stores, the ad id and the coroutine scope
 * straight to its parent.
 */
package unnamed;

public final class DefaultPreferenceRepository extends PreferenceRepository {

    public DefaultPreferenceRepository(
            PreferenceStore primaryStore,
            PreferenceStore secondaryStore,
            AdId adId,
            CoroutineScope scope
    ) {
        super(primaryStore, secondaryStore, adId, scope);
    }
}
