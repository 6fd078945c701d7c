/*
 * Reads one JSON element from treeBuilder's lexer as a hand-written suspend lambda. invoke builds
 * a fresh instance carrying the RecursionScope and continuation, then starts it. The first pass
 * peeks one token and returns value or array results directly. For an object, it sets resumed and
 * passes itself as the continuation to readObject, so a suspended read resumes here and returns
 * the object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.serialization.json.JsonElement

/**
 * Reads one JSON element starting at the current token; objects are read through [scope].
 */
class JsonElementReader(
    @JvmField val treeBuilder: JsonTreeBuilder,
    continuation: Continuation<Any?>?,
) : BaseSuspendLambda(3, continuation), (Any?, Any?, Any?) -> Any? {

    @JvmField
    var scope: RecursionScope? = null

    @JvmField
    var resumed: Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val recursionScope = p1 as RecursionScope
        val continuation = p3 as Continuation<Any?>
        // A new instance per call keeps each read's scope and resumed flag separate from the
        // receiver's.
        val reader = JsonElementReader(treeBuilder, continuation)
        reader.scope = recursionScope
        return reader.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val builder = treeBuilder
        val lexer = builder.lexer
        var value = result
        if (resumed) {
            // On resumption, the result from readObject may carry a failure, which throwOnFailure
            // rethrows.
            ResultChecks.throwOnFailure(value)
        } else {
            ResultChecks.throwOnFailure(value)
            val token = lexer.peekToken()
            // Token 1 goes to readValue(true), token 0 to readValue(false), token 8 to readArray
            // and token 6 to readObject; any other token fails.
            if (token.toInt() == 1) {
                return builder.readValue(true)
            }
            if (token.toInt() == 0) {
                return builder.readValue(false)
            }
            if (token.toInt() != 6) {
                if (token.toInt() != 8) {
                    lexer.fail("Can't begin reading element, unexpected token")
                    throw NullPointerException()
                }
                return builder.readArray()
            }
            // Objects are read recursively and may suspend
            resumed = true
            value = builder.readObject(scope, this)
            if (value === COROUTINE_SUSPENDED) {
                return value
            }
        }
        return value as JsonElement
    }
}
