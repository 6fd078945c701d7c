/*
 * Maps each network section key to the DTO class for that section, and reads required string
 * fields from a network's JSON section.
 */
package unnamed;

import java.util.Map;

public abstract class NetworkRegistry {
   /**
    * Each of the 15 entries pairs a section key with the config DTO class for that network.
    */
   public static final Map networks = Maps.toMap(
      new ActivityEvent[]{
         new ActivityEvent("applovinmax", MaxConfigDto.class),
         new ActivityEvent("levelplay", LevelPlayConfig2.class),
         new ActivityEvent("amazonhb", AmazonConfigDto.class),
         new ActivityEvent("admob", AdMobConfigDto.class),
         new ActivityEvent("bidmachine", BidMachineConfigDto.class),
         new ActivityEvent("dt_exchange", InneractiveConfigDto.class),
         new ActivityEvent("ironsource", IronSourceConfigDto.class),
         new ActivityEvent("inmobi", InMobiConfigDto.class),
         new ActivityEvent("liftoff", LiftOffConfigDto.class),
         new ActivityEvent("verve", VerveConfigDto.class),
         new ActivityEvent("google_admanager", GoogleAdManagerConfigDto.class),
         new ActivityEvent("ogury", OguryConfigDto.class),
         new ActivityEvent("pangle", PangleConfig2.class),
         new ActivityEvent("adsurge", AdSurgeConfigDto.class),
         new ActivityEvent("meta", MetaConfig2.class)
      }
   );

   public static final String getSectionValue(JsonObject section, String key) {
      String raw = JsonValues.stringOrNull(section, key);
      String value;
      if (raw != null) {
         // An empty string counts as missing, so both an absent key and an empty value throw
         // ParseException. For example, key appKey with an empty value gives the message
         // "networks: section has no appKey: " followed by the section.
         if (raw.length() <= 0) {
            value = null;
         } else {
            value = raw;
         }

         if (value != null) {
            return value;
         }
      }

      throw new ParseException(("networks: section has no " + key) + ": " + section, (byte)8);
   }
}
