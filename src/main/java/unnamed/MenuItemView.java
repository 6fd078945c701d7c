/*
 * Contract for a view that stores and returns the menu entry it shows.
 */
package unnamed;

public interface MenuItemView {
    MenuEntry getItemData();

    void setItemData(MenuEntry menuEntry);
}
