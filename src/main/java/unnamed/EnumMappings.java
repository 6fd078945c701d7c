/*
 * Maps OpportunityStatus ordinals to switch cases: ordinal 4 gets case 1 and every other ordinal
 * stays 0.
 */
package unnamed;

public abstract class EnumMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[OpportunityStatus.values().length];
      try {
         mapping[4] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
