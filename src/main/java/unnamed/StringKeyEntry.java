/*
 * A BaseKeyEntry keyed by a string, adding nothing to the parent.
 */
package unnamed;

public final class StringKeyEntry extends BaseKeyEntry {
    public StringKeyEntry(String str) {
        super(str);
    }
}
