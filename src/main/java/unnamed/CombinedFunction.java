/*
 * Merges FunctionMarkerType and ValueTransform into one interface without adding members.
 */
package unnamed;

public interface CombinedFunction extends FunctionMarkerType, ValueTransform {}
