/*
 * Named, tagged group of items whose accessors return null instead of failing. Each accessor first
 * returns null if ErrorReporter2.ignored contains its key. It then reports any Throwable to
 * ErrorReporter2 and returns null. One listener set is shared by all groups.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverGroup {
    /**
     * CopyOnWriteArraySet lets threads add listeners while others iterate; each iteration sees a
     * snapshot.
     */
    public static final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final String name;
    public final String tag;
    public final List items;

    public ObserverGroup(String name, List items, String tag) {
        this.name = name;
        this.tag = tag;
        this.items = items;
    }

    public static final CopyOnWriteArraySet getListeners() {
        // The static accessor checks the class object itself, while the instance accessors check
        // the instance.
        if (ErrorReporter2.ignored.contains(ObserverGroup.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            ErrorReporter2.reportError(ObserverGroup.class, th);
            return null;
        }
    }

    public final ArrayList getItems() {
        if (ErrorReporter2.ignored.contains(this)) {
            return null;
        }
        try {
            // Returns a fresh copy, so callers can change it without changing items. A null items
            // list makes the copy throw; the error is reported and null is returned.
            return new ArrayList(this.items);
        } catch (Throwable th) {
            ErrorReporter2.reportError(this, th);
            return null;
        }
    }

    public final String getName() {
        if (ErrorReporter2.ignored.contains(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            ErrorReporter2.reportError(this, th);
            return null;
        }
    }
}
