/*
 * Contract to register and unregister MenuItemProvider instances with an implementation.
 */
package unnamed;

public interface MenuProviderRegistry {

    void addMenuProvider(MenuItemProvider provider);

    void removeMenuProvider(MenuItemProvider provider);
}
