/*
 * One function type that picks its behaviour by variant; a target of the wrong class fails with a
 * ClassCastException when invoked.
 */
package consent3

import agreement.BaseAgreementManager
import consent2.ConsentManager

class ConsentFunction(val target: BaseAgreementManager<*>, val variant: Int) : (Any?) -> Any? {
    /**
     * Variant 0 needs a GdprConsentManagerImpl target and a Boolean input; any other variant
     * ignores the input and returns the ConsentManager's agreement-manager state.
     */
    override operator fun invoke(value: Any?): Any? = when (variant) {
        0 -> (target as GdprConsentManagerImpl).mapState(value as Boolean)
        else -> (target as ConsentManager).agreementManager.state
    }
}
