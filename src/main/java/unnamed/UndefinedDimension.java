/*
 * Single AdErrorMapper instance whose only behavior of its own is printing as Dimension.Undefined.
 */
package unnamed;

public final class UndefinedDimension extends AdErrorMapper {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
