/*
 * Subtype of Trackable that adds no members of its own.
 */
package unnamed;

public interface TrackableMarker extends Trackable {
}
