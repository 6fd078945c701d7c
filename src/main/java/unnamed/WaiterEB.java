/*
 * Holds one ItemChangeListener, fixed at construction, and prints it in toString as WaiterEB(...).
 */
package unnamed;

public final class WaiterEB
{
    public final ItemChangeListener waiter;
    
    public WaiterEB(final ItemChangeListener waiter) {
        this.waiter = waiter;
    }
    
    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ')';
    }
}
