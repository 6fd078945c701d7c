/*
 * Exposes static entry points, called by name from the host, that drive Facebook login through a
 * shared FacebookLoginService. FacebookLoginInit sets logging and initializes FacebookLogin with
 * the application context. Login, token refresh and profile requests run asynchronously, and each
 * result becomes a named UnityMessage that is sent back.
 */
package com.lorrafen.facebook.login.unity

import androidx.annotation.Keep
import com.lorrafen.facebook.login.FacebookLogin
import com.lorrafen.facebook.login.FacebookLoginService
import com.lorrafen.facebook.login.LoginEvent
import com.facebook.login.LoginBehavior
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import loginlog.UnityLogger
import refreshtoken.RefreshTokenEvent
import unity.UnityContext
import unity.UnityMessage
import unnamed.JsonParams
import userdata.UserDataEvent
import java.util.logging.Level

@Keep
object FacebookLoginPlugin {

    /**
     * Resolved on first use by one of the other entry points. FacebookLoginInit never touches it,
     * so FacebookLogin.init can run before the instance is fetched.
     */
    private val facebookLogin: FacebookLoginService by lazy { FacebookLogin.getInstance() }

    @Keep
    @JvmStatic
    fun FacebookLoginInit(params: String) {
        val unityParam = JsonParams.parse(params, "couldn't parse init params")

        // The logs key is optional: true enables every level, false silences logging, and an
        // absent key leaves the current level unchanged.
        if (unityParam.has("logs")) {
            UnityLogger.setLogLevel(if (unityParam.getBoolean("logs")) Level.ALL else Level.OFF)
        }

        val context = UnityContext.get()?.applicationContext
        // Without an application context the module stays uninitialized, and the failure is only
        // logged, not reported to the caller.
        if (context == null) {
            UnityLogger.error("Unable to initialize login module: no context")
            return
        }

        FacebookLogin.init(context)
    }

    @Keep
    @JvmStatic
    fun Facebook_IsLoggedIn(): Boolean = facebookLogin.isLoggedIn()

    @Keep
    @JvmStatic
    @JvmOverloads
    fun Facebook_Login(loginBehavior: String? = null) {
        // Matches the enum name exactly and case-sensitively, so null or an unknown string such as
        // a lowercase name falls back to NATIVE_WITH_FALLBACK.
        val behavior = LoginBehavior.values().find { it.name == loginBehavior }
            ?: LoginBehavior.NATIVE_WITH_FALLBACK

        facebookLogin.login(behavior)
            .observeOn(Schedulers.single())
            .subscribeBy { event ->
                when (event) {
                    is LoginEvent.Success -> {
                        UnityMessage("Facebook_LoginFinished")
                            .put("id", event.account.id)
                            .put("name", event.account.name)
                            .put("url", event.account.profileURL)
                            .put("email", event.account.email)
                    }

                    is LoginEvent.Failure -> {
                        UnityMessage("Facebook_LoginFailed")
                            .put("error", event.error?.message)
                    }

                    is LoginEvent.Cancelled -> {
                        UnityMessage("Facebook_LoginCancelled")
                    }
                }.send()
            }
    }

    @Keep
    @JvmStatic
    fun Facebook_Logout() {
        facebookLogin.logout()
    }

    @Keep
    @JvmStatic
    fun Facebook_RefreshToken() {
        facebookLogin.refreshToken()
            .observeOn(Schedulers.single())
            .subscribeBy { event ->
                when (event) {
                    is RefreshTokenEvent.Success -> {
                        // A refresh success carries no payload fields.
                        UnityMessage("Facebook_RefreshTokenFinished")
                    }

                    is RefreshTokenEvent.Failure -> {
                        UnityMessage("Facebook_RefreshTokenFailed")
                            .put("error", event.error?.message)
                    }
                }.send()
            }
    }

    @Keep
    @JvmStatic
    fun Facebook_UserData() {
        facebookLogin.getUserProfile()
            .subscribeOn(Schedulers.single())
            .observeOn(Schedulers.single())
            .subscribeBy { event ->
                when (event) {
                    is UserDataEvent.Success -> {
                        UnityMessage("Facebook_UserDataFinished")
                            .put("id", event.account.id)
                            .put("name", event.account.name)
                            .put("url", event.account.profileURL)
                            .put("email", event.account.email)
                    }

                    is UserDataEvent.Failure -> {
                        UnityMessage("Facebook_UserDataFailed")
                            .put("error", event.error?.message)
                    }
                }.send()
            }
    }
}
