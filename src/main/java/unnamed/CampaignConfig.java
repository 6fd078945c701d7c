/*
 * Exposes a double delay, an Enablable policy, a BidTimeout and an enabled flag.
 */
package unnamed;

public interface CampaignConfig {
   double getDelay();

   Enablable getPolicy();

   BidTimeout getTargeting();

   boolean isEnabled();
}
