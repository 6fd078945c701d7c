/*
 * Serves two interfaces from one target: apply needs a d0_2 target and isMatch a String, so one
 * cast throws.
 */
package consent

import androidx.compose.ui.text.d0_2
import jx.f_2
import org.apache.commons.codec.language.bm.Rule

class PatternMatcher(val target: Any) : f_2<Any, Any>, Rule.RPattern {
    override fun apply(p0: Any): Any = (target as d0_2)(p0)
    override fun isMatch(input: CharSequence): Boolean = Rule.k(input, target as String)
}
