/*
 * Marker interface that adds no members to BaseSource; implementing it only tags a source.
 */
package unnamed;

public interface SeekableSource extends BaseSource {

}
