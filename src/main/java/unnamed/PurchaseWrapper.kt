/*
 * Lets Gson store a Play Billing purchase as a two-field object, its original JSON and signature,
 * and rebuild it from exactly those two strings through the Purchase constructor.
 */
package unnamed

import com.android.billingclient.api.Purchase
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Stores a purchase as its Play JSON and signature, from which it is rebuilt. */
class PurchaseWrapper : TypeAdapter<Purchase>() {
    override fun write(out: JsonWriter, value: Purchase?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("originalJson").value(value.originalJson)
        out.name("signature").value(value.signature)
        out.endObject()
    }

    override fun read(reader: JsonReader): Purchase {
        var json = ""
        var signature = ""
        reader.beginObject()
        while (reader.hasNext()) {
            // Fields may come in any order; unknown names are skipped, and a field that is missing
            // stays an empty string.
            when (reader.nextName()) {
                "originalJson" -> json = reader.nextString()
                "signature" -> signature = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Purchase(json, signature)
    }
}
