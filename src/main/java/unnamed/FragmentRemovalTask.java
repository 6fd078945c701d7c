/*
 * Runs one fragment operation on a manager, chosen by a type byte. Type 0 passes the fragment to
 * the manager's a method. Every other value removes the fragment from both the manager's b and c
 * collections.
 */
package unnamed;

import androidx.fragment.app.b0;
import androidx.fragment.app.h;

public final class FragmentRemovalTask
implements Runnable {
    public final byte type;
    public final h manager;
    public final b0 fragment;

    public FragmentRemovalTask(h manager, b0 fragment, byte type) {
        this.type = type;
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                h manager = this.manager;
                b0 fragment = this.fragment;
                // The fragment is removed from b and then from c, so after the task runs it is in
                // neither collection.
                manager.b.remove(fragment);
                manager.c.remove(fragment);
                return;
            }
            case 0: 
        }
        h manager = this.manager;
        b0 fragment = this.fragment;
        manager.a(fragment);
    }
}
