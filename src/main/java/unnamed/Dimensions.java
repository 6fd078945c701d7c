/*
 * Mutable pair of integer width and height, both starting at 0.
 */
package unnamed;

public final class Dimensions {
    public int width;
    public int height;
}
