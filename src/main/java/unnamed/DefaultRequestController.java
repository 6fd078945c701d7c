/*
 * Request controller that adds nothing to RequestControllerBase, passing two preference stores, an
 * ad id and a scope straight to its constructor.
 */
package unnamed;

public final class DefaultRequestController extends RequestControllerBase {
    public DefaultRequestController(PreferenceStore preferenceStore, PreferenceStore preferenceStore2,
                                    AdId adIdInfo, ControllerScope controllerScope) {
        super(preferenceStore, preferenceStore2, adIdInfo, controllerScope);
    }
}
