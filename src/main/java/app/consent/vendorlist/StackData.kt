/*
 * Describes one stack: its id, name, description and purpose ids. Its text form and hash list id
 * first and then the remaining fields.
 */
package app.consent.vendorlist

internal data class StackData(
    val name: String,
    val description: String,
    val id: Int,
    val purposes: ArrayList<Int>,
) {

    // Hashed and printed in id, name, description, purposes order
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination over the same four fields that the generated
        // equals compares, so equal values hash alike.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        return 31 * result + purposes.hashCode()
    }

    override fun toString(): String =
        "StackData(id=$id, name=$name, description=$description, purposes=$purposes)"
}
