/*
 * Builds an immutable external user ID record and serializes it to JSON. builder() returns a
 * Builder typed as SourceStep, whose only method is addSource, so chains begin by setting the
 * source. Optional setters and addUniqueId then fill in the rest, and build() passes the builder
 * to the private constructor, which copies its fields. toJson writes the scalar fields plus a
 * "uids" array built from each UniqueId's own toJson.
 */
package com.amazon.aps.ads.common

import com.amazon.aps.ads.ApsAdUtils
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ErrorLog

class ApsExternalUserId private constructor(builder: Builder) {
    /**
     * A build without addSource logs the error and then throws, so a built instance always has a
     * source.
     */
    val source: String = builder.source ?: run {
        ErrorLog.e("Source must not be null")
        throw NullPointerException()
    }
    val inserter: String? = builder.inserter
    val matcher: String? = builder.matcher
    val mm: Int? = builder.mm
    /**
     * toList takes a snapshot, so adding IDs to the same builder after build() does not change
     * instances already built.
     */
    private val uids: List<UniqueId> = builder.uids.toList()

    companion object {
        @JvmStatic
        fun builder(): SourceStep = Builder()
    }

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("source", source)
        // org.json's put with a null value drops the key, so an unset inserter, matcher or mm is
        // left out of the JSON.
        json.put("inserter", inserter)
        json.put("matcher", matcher)
        json.put("mm", mm)

        // The "uids" key appears only when at least one ID was added.
        if (uids.isNotEmpty()) {
            val uidsArray = JSONArray()
            uids.forEach { uid ->
                uidsArray.put(uid.toJson())
            }
            json.put("uids", uidsArray)
        }

        return json
    }

    class UniqueId(
        val id: String,
        val atype: Int?,
        val ext: Map<String, String>?
    ) {
        fun toJson(): JSONObject {
            val json = JSONObject()
            json.put("id", id)
            // atype and ext are written only when given, and the ext map becomes a nested JSON
            // object.
            atype?.let { json.put("atype", it) }
            ext?.let { json.put("ext", JSONObject(it)) }
            return json
        }
    }

    interface SourceStep {
        fun addSource(source: String): Builder
    }

    class Builder : SourceStep {
        internal var source: String? = null
        internal var inserter: String? = null
        internal var matcher: String? = null
        internal var mm: Int? = null
        internal val uids: MutableList<UniqueId> = mutableListOf()

        override fun addSource(source: String): Builder {
            ApsAdUtils.checkNullAndLogInvalidArg(source)

            this.source = source
            return this
        }

        fun addInserter(inserter: String): Builder {
            ApsAdUtils.checkNullAndLogInvalidArg(inserter)

            this.inserter = inserter
            return this
        }

        fun addMatcher(matcher: String): Builder {
            ApsAdUtils.checkNullAndLogInvalidArg(matcher)

            this.matcher = matcher
            return this
        }

        fun addMm(mm: Int): Builder {
            this.mm = mm
            return this
        }

        /**
         * Generates Java overloads so Java callers can leave out atype and ext.
         */
        @JvmOverloads
        fun addUniqueId(id: String, atype: Int? = null, ext: Map<String, String>? = null): Builder {
            ApsAdUtils.checkNullAndLogInvalidArg(id)
            // IDs are appended in call order, and repeated IDs are kept rather than merged.
            uids.add(UniqueId(id, atype, ext))
            return this
        }

        fun build(): ApsExternalUserId = ApsExternalUserId(this)
    }
}
