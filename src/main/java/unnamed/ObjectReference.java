/*
 * AtomicReference that also carries a plain, non-atomic result field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObjectReference extends AtomicReference<Object> {

    public Object result;
}
