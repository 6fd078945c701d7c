/*
 * Converts ad info records between JSON objects and AdInfoData. deserialize reads each known key,
 * defaults missing strings, resolves the network and the mediation type, and builds the record;
 * serialize writes the same keys back. The key names in both methods must match, or a written
 * record reads back with defaulted fields.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class AdTypeAdapter implements ElementSerializer, ObjectDeserializer {
   @Override
   public final Object deserialize(JsonElement element, Type type, TypedHolder2 context) {
      // A null element or a JSON null yields null, not an empty record.
      if (element != null && !(element instanceof JsonNull)) {
         JsonObject object = element.asJsonObject();
         String id = CoroutineLauncher.optString(object, "id");
         // Starts empty so that a missing network key reaches fromName as an empty name, never
         // null.
         String networkName = "";
         if (id == null) {
            id = "";
         }

         AdId adId = new AdId(id);
         String adType = CoroutineLauncher.optString(object, "type");
         if (adType == null) {
            adType = "";
         }

         String creativeId = CoroutineLauncher.optString(object, "creative_id");
         if (creativeId == null) {
            creativeId = "";
         }

         String adSource = CoroutineLauncher.optString(object, "ad_source");
         if (adSource == null) {
            adSource = "";
         }

         String network = CoroutineLauncher.optString(object, "network");
         if (network != null) {
            networkName = network;
         }

         AdNetwork adNetwork = AdNetworkCompanion.fromName(networkName, true);
         String networkStringValue = CoroutineLauncher.optString(object, "networkString");
         String networkString;
         if (networkStringValue == null) {
            networkString = "";
         } else {
            networkString = networkStringValue;
         }

         String placementValue = CoroutineLauncher.optString(object, "placement");
         String placement;
         if (placementValue == null) {
            placement = "";
         } else {
            placement = placementValue;
         }

         // Unlike the other strings, med_id and m_type are not defaulted, so a missing med_id
         // stays null in the record.
         String medId = CoroutineLauncher.optString(object, "med_id");
         String mediationTypeName = CoroutineLauncher.optString(object, "m_type");
         AdFormat2 mediationType = null;
         // The first AdFormat2 entry whose value equals m_type wins. A missing or unmatched name,
         // such as "x" when no entry has the value "x", leaves the type null.
         if (mediationTypeName != null) {
            Iterator iterator = AdFormat2.entries.iterator();

            while (iterator.hasNext()) {
               AdFormat2 candidate = (AdFormat2)iterator.next();
               if (Intrinsics.areEqual(candidate.value, mediationTypeName)) {
                  mediationType = candidate;
                  break;
               }
            }
         }

         return new AdInfoData(adId, adType, creativeId, adSource, adNetwork, networkString, placement, mediationType, medId);
      } else {
         return null;
      }
   }

   @Override
   public final JsonElement serialize(Object value, Type type, TypedHolder2 context) {
      // A null value becomes JsonNull. Otherwise the value must be an AdInfoData, or one of the
      // two casts throws ClassCastException.
      AdInfo info = (AdInfo)value;
      if (info == null) {
         return JsonNull.INSTANCE;
      }

      JsonObject object = new JsonObject();
      AdInfoData data = (AdInfoData)info;
      object.addProperty("id", data.id.getId());
      object.addProperty("type", data.type);
      object.addProperty("creative_id", data.creativeId);
      object.addProperty("ad_source", data.adSource);
      object.addProperty("network", data.network.getNetworkName());
      object.addProperty("networkString", data.networkString);
      object.addProperty("placement", data.placement);
      AdFormat2 mediationType = data.mediationType();
      // A null type is written as a null m_type, which deserialize reads back as a null type.
      object.addProperty("m_type", mediationType != null ? mediationType.value : null);
      object.addProperty("med_id", data.medId);
      return object;
   }
}
