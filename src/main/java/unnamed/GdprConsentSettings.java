/*
 * Exposes GDPR consent values kept in SharedPreferences as typed PreferenceStorage handles. The
 * IAB TCF keys for gdprApplies and the TC string are bound once in the constructor through prefs.
 * Partner consents are stored as JSON through Gson with type tokens, and the purpose and vendor
 * sets go through the inherited source's object store. Int and string reads and writes by any key
 * are also offered, and getStringValue turns any failed read into an empty string.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorrafen.consent2.agreement.gdpr.GdprConsentSettingsImpl$boolPartnerConsent$1;
import com.lorrafen.consent2.agreement.gdpr.GdprConsentSettingsImpl$iabPartnerConsent$1;
import com.google.gson.Gson;

public final class GdprConsentSettings extends SettingsStore {
   public final TaggedHolder2 prefs;
   public final Gson gson;
   public final LazyHolder partnerCache;
   public final PreferenceStorage gdprApplies;
   public final PreferenceStorage tcString;

   public GdprConsentSettings(PreferenceSource source, TaggedHolder2 prefs, Gson gson) {
      // The base store starts at ApprovalStatus.UNKNOWN and uses a MediationCodec built from tag
      // 19.
      super(source, ApprovalStatus.UNKNOWN, new MediationCodec((byte)19));
      this.prefs = prefs;
      this.gson = gson;
      SwitchSupplier supplier = new SwitchSupplier(source, (byte)7);
      this.partnerCache = new LazyHolder(supplier);
      this.gdprApplies = prefs.getIntCampaignStore("IABTCF_gdprApplies");
      this.tcString = prefs.getStringCampaignStore("IABTCF_TCString");
   }

   public final PreferenceStorage boolPartnerConsent() {
      GdprConsentSettingsImpl$boolPartnerConsent$1 typeToken = new GdprConsentSettingsImpl$boolPartnerConsent$1();
      // Each call builds a new handle under key boolPartnerConsent, and the anonymous type token
      // lets Gson keep the generic type.
      return this.observeObject("boolPartnerConsent", this.gson, typeToken);
   }

   // Returns an empty string when the value cannot be read.
   public final String getStringValue(String key) {
      Object value;
      try {
         // The key passes through StringUtils.normalize first, while getIntValue and setIntValue
         // use it raw.
         value = (String)this.prefs.getStringCampaignStore(StringUtils.normalize(key).toString()).read();
      } catch (Throwable error) {
         // Any Throwable from the lookup, read or cast is wrapped in ng7 so the check below can
         // detect it.
         value = new ng7(error);
      }
      // An ng7 marker becomes an empty string, and a stored null read is returned as null.
      return (String)(value instanceof ng7 ? "" : value);
   }

   public final PreferenceStorage iabPartnerConsent() {
      GdprConsentSettingsImpl$iabPartnerConsent$1 typeToken = new GdprConsentSettingsImpl$iabPartnerConsent$1();
      return this.observeObject("iabPartnerConsent", this.gson, typeToken);
   }

   public final Integer getIntValue(String key) {
      TaggedHolder2 prefs = this.prefs;
      // contains is checked first, so an absent key returns null instead of whatever read would
      // give.
      if (((SharedPreferences)prefs.preferences).contains(key)) {
         return (Integer)prefs.getIntCampaignStore(key).read();
      } else {
         return null;
      }
   }

   public final PreferenceStorage legIntPurposes() {
      PreferenceSource source = (PreferenceSource)this.source;
      // All four set stores build the same ByteBlob(0, 3) and TaggedExtractor(17) arguments; only
      // the key differs.
      ByteBlob blob = new ByteBlob(0, 3);
      TaggedExtractor extractor = new TaggedExtractor((byte)17);
      return source.getObjectStore("legIntPurposes", blob, extractor);
   }

   public final PreferenceStorage legIntVendors() {
      PreferenceSource source = (PreferenceSource)this.source;
      ByteBlob blob = new ByteBlob(0, 3);
      TaggedExtractor extractor = new TaggedExtractor((byte)17);
      return source.getObjectStore("legIntVendors", blob, extractor);
   }

   public final PreferenceStorage purposes() {
      PreferenceSource source = (PreferenceSource)this.source;
      ByteBlob blob = new ByteBlob(0, 3);
      TaggedExtractor extractor = new TaggedExtractor((byte)17);
      return source.getObjectStore("purposes", blob, extractor);
   }

   public final PreferenceStorage vendors() {
      PreferenceSource source = (PreferenceSource)this.source;
      ByteBlob blob = new ByteBlob(0, 3);
      TaggedExtractor extractor = new TaggedExtractor((byte)17);
      return source.getObjectStore("vendors", blob, extractor);
   }

   public final void setIntValue(int value, String key) {
      // Writes under the raw key, with no normalization.
      this.prefs.getIntCampaignStore(key).write(value);
   }
}
