/*
 * Turns a raw IBinder into an object through its single method.
 */
package unnamed;

import android.os.IBinder;

public interface BinderConverter {
    Object fromBinder(IBinder binder);
}
