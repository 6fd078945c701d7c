/*
 * Holds one InterceptFunction and passes 0 to the Preconditions2 constructor; it adds no behavior
 * of its own.
 */
package unnamed;

public final class ResourceHolder2 extends Preconditions2 implements InvocableVisitor {
    public final InterceptFunction resources;

    public ResourceHolder2(InterceptFunction resources) {
        super(0);
        this.resources = resources;
    }
}
