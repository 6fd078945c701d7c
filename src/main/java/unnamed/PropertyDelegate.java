/*
 * Property view that also exposes its getter and backing delegate.
 */
package unnamed;

public interface PropertyDelegate extends KProperty, Action {

    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
