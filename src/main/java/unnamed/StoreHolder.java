/*
 * Single-method interface for objects that expose a Store through getStore.
 */
package unnamed;

public interface StoreHolder {
    Store getStore();
}
