/*
 * Gives one untyped target two roles: accept forwards a byte-array slice to
 * UncheckedFilterOutputStream.d with the target as the stream, and apply invokes the target as
 * na_2 and casts the result to Unit.
 */
package consent

import androidx.compose.material.na_2
import jx.f_2
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.output.UncheckedFilterOutputStream

class StreamWriteAdapter(val target: Any) :
    f_2<Any, Unit>, IOTriConsumer<ByteArray, Int, Int> {

    override fun accept(p0: ByteArray, p1: Int, p2: Int) {
        UncheckedFilterOutputStream.d(target as UncheckedFilterOutputStream, p0, p1, p2)
    }

    override fun apply(p0: Any): Unit =
        (target as na_2).invoke(p0) as Unit
}
