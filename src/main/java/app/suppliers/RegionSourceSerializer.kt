/*
 * Converts RegionSource to and from its id text; an unknown or non-numeric id reads back as
 * MANUAL, the store default.
 */
package app.suppliers

import prefs.Setting

class RegionSourceSerializer : Setting.Converter
{
    override fun deserialize(value: String): RegionSource =  RegionSource.values().firstOrNull { it.id == value.toIntOrNull() } ?: RegionSource.MANUAL
    override fun serialize(value: Any?): String  =  (value as RegionSource).id.toString()

    
}
