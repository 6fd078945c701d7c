/*
 * Builds a ScopedLoaderManager from an owner and its view model store; the owner must also
 * implement ViewModelStoreHolder, or the cast throws ClassCastException.
 */
package unnamed;

public abstract class ViewModelStores {

    public static ScopedLoaderManager createViewModelProvider(LoaderOwner owner) {
        return new ScopedLoaderManager(owner, ((ViewModelStoreHolder) owner).getViewModelStore());
    }
}
