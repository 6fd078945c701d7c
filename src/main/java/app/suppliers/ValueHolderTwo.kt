/*
 * Exposes the current region, which AppliesProvider reads from its stored setting.
 */
package app.suppliers

interface ValueHolderTwo {
    val region: EditSession
}
