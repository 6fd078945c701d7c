/*
 * Abstract subclass that passes owner, direct owner class, id, descriptor and flags unchanged to
 * ReflectiveReference.
 */
package unnamed;

public abstract class AbstractReflectiveReference extends ReflectiveReference {
   public AbstractReflectiveReference(Object owner, Class directOwner, String id, String desc, int flags) {
      super(owner, directOwner, id, desc, flags);
   }
}
