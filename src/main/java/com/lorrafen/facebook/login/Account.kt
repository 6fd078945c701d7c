package com.lorrafen.facebook.login

/** The signed-in user's profile. */
class Account(
    val id: String?,
    val name: String?,
    val profileURL: String?,
    val email: String?
)
