/*
 * Wraps Facebook SDK callbacks in RxJava Singles that report every outcome through onSuccess, so
 * callers get Failure values instead of stream errors. Login relies on a single CallbackManager.
 * login registers it with LoginManager, and the host activity must forward its result to
 * onActivityResult. Each outcome then unregisters it. Profile data comes from an async Graph "me"
 * request, used both right after login and by getUserProfile.
 */
package com.lorrafen.facebook.login

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import io.reactivex.Single
import refreshtoken.RefreshTokenEvent
import unity.UnityContext
import userdata.UserDataEvent

/**
 * Facebook sign-in over the Facebook SDK: login from the engine's activity, whose result comes
 * back through [onActivityResult]; logout, token refresh and the user's profile.
 */
class FacebookLoginService {
    /**
     * There is one manager per service instance. Login callbacks reach it only through
     * onActivityResult.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun isLoggedIn(): Boolean = AccessToken.isCurrentAccessTokenActive()

    fun login(behavior: LoginBehavior): Single<LoginEvent> = Single.create { emitter ->
        val manager = LoginManager.getInstance()
        manager.setLoginBehavior(behavior)
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                manager.unregisterCallback(callbackManager)
                val token = result.accessToken
                // A failed profile request still reports a successful login, with an Account
                // holding only the token's user id.
                requestProfile(token).subscribe({ event ->
                    emitter.onSuccess(
                        when (event) {
                            is UserDataEvent.Success -> LoginEvent.Success(event.account)
                            is UserDataEvent.Failure -> LoginEvent.Success(Account(token.userId, null, null, null))
                        }
                    )
                }, { error -> emitter.onSuccess(LoginEvent.Failure(error)) })
            }

            override fun onCancel() {
                manager.unregisterCallback(callbackManager)
                emitter.onSuccess(LoginEvent.Cancelled)
            }

            override fun onError(error: FacebookException) {
                manager.unregisterCallback(callbackManager)
                emitter.onSuccess(LoginEvent.Failure(error))
            }
        })
        // With no activity, the callback registered above is removed again and the Single ends
        // with Failure without starting login.
        val activity = UnityContext.get()
        if (activity == null) {
            manager.unregisterCallback(callbackManager)
            emitter.onSuccess(LoginEvent.Failure(IllegalStateException("no activity to log in from")))
        } else {
            manager.logInWithReadPermissions(activity, PERMISSIONS)
        }
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }

    /**
     * Emits Success without the new token when the refresh works, or Failure carrying the possibly
     * null exception.
     */
    fun refreshToken(): Single<RefreshTokenEvent> = Single.create { emitter ->
        AccessToken.refreshCurrentAccessTokenAsync(object : AccessToken.AccessTokenRefreshCallback {
            override fun OnTokenRefreshed(accessToken: AccessToken?) {
                emitter.onSuccess(RefreshTokenEvent.Success)
            }

            override fun OnTokenRefreshFailed(exception: FacebookException?) {
                emitter.onSuccess(RefreshTokenEvent.Failure(exception))
            }
        })
    }

    /**
     * With no current token, this returns an immediate Failure and makes no request.
     */
    fun getUserProfile(): Single<UserDataEvent> {
        val token = AccessToken.getCurrentAccessToken()
            ?: return Single.just(UserDataEvent.Failure(IllegalStateException("not logged in")))
        return requestProfile(token)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /** The Graph API "me" request for id, name, email and picture. */
    private fun requestProfile(token: AccessToken): Single<UserDataEvent> = Single.create { emitter ->
        val request = GraphRequest.newMeRequest(token) { json, response ->
            val error = response?.error
            // Both a missing JSON body and a response error give Failure. The response's own
            // exception is used when there is one.
            if (json == null || error != null) {
                emitter.onSuccess(UserDataEvent.Failure(error?.exception ?: FacebookException("no profile")))
            } else {
                // This is null when the picture object is missing. A missing email gives null
                // through the explicit fallback, while a missing id or name gives an empty string.
                val picture = json.optJSONObject("picture")?.optJSONObject("data")?.optString("url")
                emitter.onSuccess(
                    UserDataEvent.Success(Account(json.optString("id"), json.optString("name"), picture, json.optString("email", null)))
                )
            }
        }
        // Limits the Graph response to these fields, including the large picture read above.
        request.parameters = android.os.Bundle().apply { putString("fields", "id,name,email,picture.type(large)") }
        request.executeAsync()
    }

    private companion object {
        val PERMISSIONS = listOf("public_profile", "email")
    }
}
