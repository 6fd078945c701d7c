/*
 * Describes a table by parallel key ids and names plus a descriptor holder, and derives a key set
 * from the names.
 */
package unnamed;

import java.util.Set;

public final class TableDescriptor {

    public final int[] ids;

    public final String[] names;

    public final TaggedHolder descriptor;

    public final Set keys;

    public TableDescriptor(TaggedHolder mapDescriptor, int[] keyIds, String[] keyNames)
    {
        // Each getClass call throws NullPointerException for a null argument.
        mapDescriptor.getClass();
        keyIds.getClass();
        keyNames.getClass();
        descriptor = mapDescriptor;
        ids = keyIds;
        names = keyNames;
        // On a length mismatch ErrorLog.fail runs and throw null raises a NullPointerException.
        boolean b = keyIds.length == keyNames.length;
        if(!b)
        {
            ErrorLog.fail("Check failed.");
            throw null;
        }
        Set mapKeyNamesSet;
        // No names yields ModuleResult.defaultSet; otherwise only keyNames[0] feeds the set, so
        // names a and b give a set built from a.
        if(keyNames.length == 0)
        {
            mapKeyNamesSet = ModuleResult.defaultSet;
        } else {
            mapKeyNamesSet = ContextUtils2.toSet(keyNames[0]);
        }
        keys = mapKeyNamesSet;
    }
}
