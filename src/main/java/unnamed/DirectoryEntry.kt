/*
 * Holds a name, size and date, each read from the JSON key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class DirectoryEntry(
    @field:SerializedName("name")
    public val name: String,
    @field:SerializedName("size")
    public val size: Long,
    @field:SerializedName("date")
    public val date: Long,
)
