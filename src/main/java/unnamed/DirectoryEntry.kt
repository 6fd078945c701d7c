package unnamed

/**
 * Serialized keys match the property names: name, size and date.
 */
public data class DirectoryEntry(
    @field:pv7("name")
    public val name: String,
    @field:pv7("size")
    public val size: Long,
    @field:pv7("date")
    public val date: Long,
)
