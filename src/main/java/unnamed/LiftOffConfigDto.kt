/*
 * Configuration entry whose JSON keys differ from its property names, mapped by JsonKey.
 */
package unnamed

data class LiftOffConfigDto(
    @field:JsonKey("sname")
    override val name: String,
    @field:JsonKey("stype")
    val type: String,
    @field:JsonKey("first_party_data")
    val firstPartyData: Int?
): ConfigEntry
