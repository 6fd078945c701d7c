/*
 * Single-method callback that takes a CleanableNode and an int position.
 */
package unnamed;

public interface ItemChangeListener {
   void onItemChanged(CleanableNode node, int position);
}
