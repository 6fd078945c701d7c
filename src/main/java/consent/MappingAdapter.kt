/*
 * Invokes the stored b_2 on each item and casts the result to EasyConsentState.
 */
package consent

import androidx.compose.foundation.draganddrop.b_2
import easyconsent.EasyConsentState
import jx.f_2

class MappingAdapter(val mapper: b_2) : f_2<Any, EasyConsentState> {

    override fun apply(p: Any): EasyConsentState =
        mapper.invoke(p) as EasyConsentState
}
