package unnamed

import io.reactivex.internal.functions.ObjectHelper

object RxChecks {
    fun <T : Any> requireNonNull(value: T?, message: String): T = ObjectHelper.requireNonNull(value, message)!!

    fun requirePositive(value: Int, name: String): Int = ObjectHelper.verifyPositive(value, name)
}
