/*
 * Stores an EditSession as its numeric id text and reads it back through EditSession.fromId.
 */
package app.suppliers

import prefs.Setting

class RegionSerializer : Setting.Converter {
    override fun deserialize(value: String): Any? = EditSession.fromId(value.toIntOrNull())
    override fun serialize(value: Any?): String = (value as EditSession).id.toString()
    
}
