/*
 * Concrete final subtype that adds nothing and relies entirely on AdapterBase's behaviour.
 */
package unnamed;

public final class EmptyAdapter extends AdapterBase {
}
