/*
 * Captures HashSet<ItemFlag> as a full generic type for Gson through a TypeToken subclass.
 */
package com.lorrafen.billing.settings

import com.google.gson.reflect.TypeToken

import java.util.HashSet

import unnamed.ItemFlag

internal class `BillingSettings$history$1` : TypeToken<HashSet<ItemFlag>>()
