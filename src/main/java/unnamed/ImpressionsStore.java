/*
 * Keeps a map of campaign impressions in SharedPreferences as Gson JSON, under the interstitial or
 * rewarded key chosen by mode. getSortOrder reads and parses that map, and saveMap overwrites it.
 * onConfigReceived must run before getPlacement gives anything but null, because it stores the
 * RemoteConfig that getPlacement returns. In RANDOM mode it also clears the saved map and passes
 * the new campaign list to the Randomizer.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorrafen.crosspromo.settings.CrossPromoSettingsImpl$interstitialCampaignsImpressions$1;
import com.lorrafen.crosspromo.settings.CrossPromoSettingsImpl$rewardedCampaignsImpressions$1;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

// mode 0 handles interstitial campaigns, any other mode rewarded campaigns
public final class ImpressionsStore extends CampaignSelector {
   /**
    * Null until onConfigReceived runs; getPlacement returns it unchanged.
    */
   public RemoteConfig config;
   /**
    * Set only in the constructor, so one instance always reads and writes the same preferences
    * key.
    */
   public final byte mode;

   public ImpressionsStore(SettingsStorage settings, String tag, Condition first, Condition second, Condition third, byte mode) {
      super(settings, tag, first, second, third);
      this.mode = mode;
   }

   @Override
   public final Map getSortOrder() {
      byte mode = this.mode;
      Map map = null;
      Object settings = this.settings;
      switch(mode) {
      case 0:
         {
            SettingsStorage storage = (SettingsStorage) settings;
            Gson gson = (Gson) storage.gson;
            String json = ((SharedPreferences) storage.preferences).getString("campaign_interstitial_impressions", "");
            // The default is an empty string, so null only comes from a stored null, which goes to
            // Checks.fail instead of being parsed.
            if (json != null) {
               // The anonymous TypeToken subclass carries the full generic Map type, which Gson
               // needs to build typed keys and values.
               map = (Map) gson.fromJson(json,
                     new CrossPromoSettingsImpl$interstitialCampaignsImpressions$1().getType());
               // Gson returns null for the empty default string, so a store that was never saved
               // yields an empty TreeMap instead of null.
               if (map == null) {
                  map = new TreeMap<>();
               }
            } else {
               Checks.fail("Required value was null.");
            }
            return map;
         }
      default:
         {
            SettingsStorage storage = (SettingsStorage) settings;
            Gson gson = (Gson) storage.gson;
            String json = ((SharedPreferences) storage.preferences).getString("campaign_rewarded_impressions", "");
            if (json != null) {
               map = (Map) gson.fromJson(json,
                     new CrossPromoSettingsImpl$rewardedCampaignsImpressions$1().getType());
               if (map == null) {
                  map = new TreeMap<>();
               }
            } else {
               Checks.fail("Required value was null.");
            }
            return map;
         }
      }
   }

   @Override
   public final RemoteConfig getPlacement() {
      switch(this.mode) {
      case 0:
         return this.config;
      default:
         return this.config;
      }
   }

   /**
    * Stores the config, resets state for RANDOM mode, then logs a summary if module logging is
    * enabled.
    */
   public final void onConfigReceived(RemoteConfig config) {
      byte mode = this.mode;
      Object tag = this.tag;
      Serializable randomizerLazy = this.randomizerLazy;
      EmptyMaps emptyMap = EmptyMaps.INSTANCE;
      ScrollMode randomMode = ScrollMode.RANDOM;
      switch(mode) {
      case 0:
         {
            // Assigned first because getPlacement, called just below, reads this field.
            this.config = config;
            // In RANDOM mode the saved impression counts are replaced by an empty map and the
            // Randomizer is refreshed with the new campaigns.
            if (config.getMode() == randomMode) {
               saveMap(emptyMap);
               ((Randomizer) ((LazyValue) randomizerLazy).getValue()).update(getPlacement().getCampaigns());
            }
            ModuleLogger moduleLogger = CrossPromoModule.INSTANCE;
            Level level = Level.INFO;
            // The id list is only built when logging is on, so a disabled logger costs no
            // iteration.
            if (moduleLogger.enabled) {
               Logger logger = moduleLogger.logger;
               String prefix = (String) tag;
               boolean enabled = config.isEnabled();
               ScrollMode currentMode = config.getMode();
               Iterable campaigns = (Iterable) config.getCampaigns();
               // Capacity is the collection size, or 10 when campaigns is not a Collection.
               ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(campaigns, 10));
               for (InterstitialCampaign campaign : (Iterable<InterstitialCampaign>) campaigns) {
                  ids.add(campaign.campaign.campaign);
               }
               // For example, with tag "[X]" this logs "[X] Config received. Enabled: true, mode:
               // RANDOM", then a new line with "campaigns: [a, b]".
               logger.log(level,
                     new StringBuilder(prefix).append(" Config received. Enabled: ").append(enabled)
                     .append(", mode: ").append(currentMode).append("\n\tcampaigns: ").append(ids).toString());
            }
            return;
         }
      default:
         {
            // The rewarded branch repeats the interstitial steps; only the element cast below
            // differs.
            this.config = config;
            if (config.getMode() == randomMode) {
               saveMap(emptyMap);
               ((Randomizer) ((LazyValue) randomizerLazy).getValue()).update(getPlacement().getCampaigns());
            }
            ModuleLogger moduleLogger = CrossPromoModule.INSTANCE;
            Level level = Level.INFO;
            if (moduleLogger.enabled) {
               Logger logger = moduleLogger.logger;
               String prefix = (String) tag;
               boolean enabled = config.isEnabled();
               ScrollMode currentMode = config.getMode();
               Iterable campaigns = (Iterable) config.getCampaigns();
               ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(campaigns, 10));
               for (RewardedPlayableCampaign campaign : (Iterable<RewardedPlayableCampaign>) campaigns) {
                  ids.add(campaign.campaign.campaign);
               }
               logger.log(level,
                     new StringBuilder(prefix).append(" Config received. Enabled: ").append(enabled)
                     .append(", mode: ").append(currentMode).append("\n\tcampaigns: ").append(ids).toString());
            }
            return;
         }
      }
   }

   @Override
   public final void saveMap(Map map) {
      byte mode = this.mode;
      Object settings = this.settings;
      switch(mode) {
      case 0:
         {
            SettingsStorage storage = (SettingsStorage) settings;
            SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
            editor.putString("campaign_interstitial_impressions", ((Gson) storage.gson).toJson(map));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a later getSortOrder already sees the new map.
            editor.apply();
            return;
         }
      default:
         {
            SettingsStorage storage = (SettingsStorage) settings;
            SharedPreferences.Editor editor = ((SharedPreferences) storage.preferences).edit();
            editor.putString("campaign_rewarded_impressions", ((Gson) storage.gson).toJson(map));
            // Same write as the interstitial branch, under the rewarded key.
            editor.apply();
            return;
         }
      }
   }
}
