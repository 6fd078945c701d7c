/*
 * Gson-mapped data holders for one A/B test entry: a test name, its group, and a list of custom
 * events, each with a name, a service and a string parameter map. Gson fills the fields from the
 * JSON keys named in the annotations, including the short keys "n", "s" and "p" for events. Both
 * classes define equality, hashing and string forms over all their fields, so two parsed entries
 * with the same content compare equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

internal class AbTestDto {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("group")
    val group: String? = null

    @SerializedName("custom_events")
    val customEvents: List<ServerEventDto>? = null

    internal class ServerEventDto {

        @SerializedName("n")
        val name: String? = null

        @SerializedName("s")
        var service: String? = null

        @SerializedName("p")
        var params: Map<String, String>? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerEventDto) return false

            if (name != other.name) return false
            if (service != other.service) return false
            if (params != other.params) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field hashes as 0, and each later field is folded in as 31 * result + hash,
            // so field order changes the value.
            var result = name?.hashCode() ?: 0
            result = 31 * result + (service?.hashCode() ?: 0)
            result = 31 * result + (params?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ServerEventDto(" +
                    "name=$name, " +
                    "service=$service, " +
                    "params=$params" +
                    ")"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbTestDto) return false

        if (name != other.name) return false
        if (group != other.group) return false
        // List equality compares elements in order using ServerEventDto.equals, so the same events
        // in another order make two tests unequal.
        if (customEvents != other.customEvents) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (customEvents?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AbTestDto(" +
                "name=$name, " +
                "group=$group, " +
                "events=$customEvents" +
                ")"
    }
}
