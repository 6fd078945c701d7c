package userdata

import com.lorrafen.facebook.login.Account

/** The result of asking for the signed-in user's profile. */
sealed class UserDataEvent {
    class Success(val account: Account) : UserDataEvent()

    class Failure(val error: Throwable?) : UserDataEvent()
}
