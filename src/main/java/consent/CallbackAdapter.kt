/*
 * Lets one untyped target stand in for three unrelated callback interfaces; each override casts
 * target to the single type that callback needs and forwards the call.
 */
package consent

import androidx.compose.runtime.snapshots.j
import com.smaato.sdk.ng.db.OnDatabaseResetListener
import com.smaato.sdk.ng.prefs.SessionImpressionPrefs
import jx.b_2
import org.apache.commons.io.IOUtils
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.output.ThresholdingOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream

class CallbackAdapter(val target: Any) : b_2<Any, Any, Any>, IOFunction<Any?, Any?>, OnDatabaseResetListener {
    /**
     * A target suited to one override makes the other two throw ClassCastException.
     */
    override fun apply(p0: Any, p1: Any): Any =
        (target as j)(p0, p1)

    override fun apply(p0: Any?): Any? =
        IOUtils.b(target as UnsynchronizedByteArrayOutputStream, p0 as ThresholdingOutputStream)

    override fun onDatabaseReset() {
        (target as SessionImpressionPrefs).nukePrefs()
    }
}
