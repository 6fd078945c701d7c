/*
 * Single-method interface for anything that can report its size as an int.
 */
package unnamed;

public interface SizedValue {
	int size();


}
