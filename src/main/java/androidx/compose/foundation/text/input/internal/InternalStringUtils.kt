/*
 * Static helpers exposed to Java: one joins five strings in order, one builds a child qualified
 * name, and one writes an Android warning log.
 */
package androidx.compose.foundation.text.input.internal

import android.util.Log
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object InternalStringUtils {
    @JvmStatic
    fun concatStrings(
        s1: String,
        s2: String,
        s3: String,
        s4: String,
        s5: String,
    ): String =
        StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString()

    /**
     * The child is Name.identifier(identifier) appended to parent, so parent a.b with identifier c
     * gives a.b.c.
     */
    @JvmStatic
    fun childFqName(identifier: String, expression: String, parent: FqName): FqName =
        parent.child(Name.identifier(identifier))

    @JvmStatic
    fun logWarning(value: Int, prefix: String, tag: String) {
        // There is no separator, so prefix "count=" with value 3 logs "count=3" under tag.
        Log.w(tag, "$prefix$value")
    }
}
