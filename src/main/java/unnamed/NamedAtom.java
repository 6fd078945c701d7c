/*
 * Atom holding a string; getType returns the same fixed integer code for every instance.
 */
package unnamed;

public final class NamedAtom implements
Atom {

    public final String value;

    public NamedAtom(String value)
    {
        this.value = value;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
