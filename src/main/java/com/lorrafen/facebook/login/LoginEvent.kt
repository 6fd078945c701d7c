package com.lorrafen.facebook.login

/** The result of a login. */
sealed class LoginEvent {
    class Success(val account: Account) : LoginEvent()

    class Failure(val error: Throwable?) : LoginEvent()

    object Cancelled : LoginEvent()
}
