/*
 * Defines one shared instance, AMAZON_HB_STATIC, built once in the static initializer from the
 * "amazonhb-static" key, the Amazon vendor and the default mediation set.
 */
package unnamed;

import java.util.Set;

public final class AmazonHbStaticNetwork extends AdFormatBase {
   public static final AmazonHbStaticNetwork AMAZON_HB_STATIC;

   public AmazonHbStaticNetwork(String vendor, ConsentVendor impression, Set mediation) {
      super(vendor, impression, mediation);
   }

   static {
      AMAZON_HB_STATIC = new AmazonHbStaticNetwork("amazonhb-static", AmazonVendor.AMAZON, MediationSets.DEFAULT);
   }
}
