/*
 * True only for a non-null string with at least one character.
 */
package com.lorrafen.extensions

object StringUtils {
    fun isNotNullOrEmpty(value: String?): Boolean = !value.isNullOrEmpty()
}
