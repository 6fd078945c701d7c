/*
 * Base for builders whose build call yields a FrozenCollection.
 */
package unnamed;

public abstract class CollectionBuilder {
   public abstract FrozenCollection build();
}
