/*
 * Gives layout code the density, the layout direction and a size packed into one long.
 */
package unnamed;

public interface LayoutDensityScope {
    DensityInfo getDensity();

    LayoutDirectionInfo getLayoutDirection();

    long getSize();
}
