/*
 * Single-method callback interface whose onRefresh takes no arguments and returns nothing.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
