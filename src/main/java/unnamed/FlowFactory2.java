/*
 * Singleton factory for SourceElementNodeFactory elements. decorate chains one after an existing
 * element with the given placement and false, and createDefault makes one with the default
 * placement and true.
 */
package unnamed;

public final class FlowFactory2 implements ElementFactory {
   public static final FlowFactory2 INSTANCE = new FlowFactory2();

   public final ChainedElement decorate(ChainedElement element, Placement placement) {
      return element.then(new SourceElementNodeFactory(placement, false));
   }

   public final ChainedElement createDefault() {
      return new SourceElementNodeFactory(Placements.DEFAULT, true);
   }
}
