/*
 * Enumerates three usage states: used in a measure block, used in a layout block, or not used.
 */
package unnamed;

public enum UsageType {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed,
}
