/*
 * Holds a login's outcome: the access token, an optional authentication token, and the permissions
 * just granted and denied.
 */
package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

data class LoginResult(
    val accessToken: AccessToken,
    val authenticationToken: AuthenticationToken? = null,
    val recentlyGrantedPermissions: Set<String>,
    val recentlyDeniedPermissions: Set<String>
) {

    /**
     * Builds a result without an authentication token by passing null for it.
     */
    constructor(
        accessToken: AccessToken,
        recentlyGrantedPermissions: Set<String>,
        recentlyDeniedPermissions: Set<String>
    ) : this(
        accessToken,
        null,
        recentlyGrantedPermissions,
        recentlyDeniedPermissions
    )
}
