/*
 * Declares one accessor through which implementers hand out their SqliteDatabaseHelper delegate.
 */
package unnamed;

public interface DelegateProvider {
    SqliteDatabaseHelper getDelegate();
}
