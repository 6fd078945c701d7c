/*
 * Resolver holding the given stage array as is, without copying.
 */
package unnamed;

public final class ResolverSet implements Resolver {
  public final ResolverStage[] stages;
  
  public ResolverSet(ResolverStage[] paramArrayOfResolverStage) {
    this.stages = paramArrayOfResolverStage;
  }
}
