/*
 * Turns a MetaConfigDto into a VendorList. Purposes, special purposes and features are each built
 * into id-keyed maps by buildPurposeMap, and data categories into a similar map inline. Any
 * invalid entry in those sections, a missing specification or list version, or an empty language
 * makes parseVendorList return null. Vendors and stacks are then checked one at a time, with their
 * id lists resolved against those maps, and an invalid vendor or stack is dropped rather than
 * failing the whole parse. Absent sections become empty maps or lists.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.DataCategoryData;
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class VendorListParser {
   /**
    * Converts each value of purposes into a PurposeData tagged with purposeType and keyed by its
    * own id; the string keys of the input map are ignored. Returns null on the first invalid entry
    * after passing it to Diagnostics.report, an empty map when purposes is null, and otherwise a
    * LinkedHashMap in the input's iteration order.
    */
   public static Map<Integer, PurposeData> buildPurposeMap(PurposeType purposeType, Map<String, MetaConfigDto.Purpose> purposes) {
      Map<Integer, PurposeData> purposeDataMap = null;
      if (purposes != null) {
         List<PurposeData> purposeList = new ArrayList<>(purposes.size());
         for (Map.Entry<String, MetaConfigDto.Purpose> item : purposes.entrySet()) {
            MetaConfigDto.Purpose purpose = item.getValue();
            Integer id = purpose.getId();
            if (id == null) {
               Diagnostics.report(purpose, "Purpose id must not be null, purpose=");
               return null;
            }

            // Unboxing is safe here because the null id case has already returned.
            int purposeId = id.intValue();
            String name = purpose.getName();
            if (name == null || name.length() == 0) {
               Diagnostics.report(purpose, "Purpose name must not be empty, purpose=");
               return null;
            }

            String description = purpose.getDescription();
            if (description == null || description.length() == 0) {
               Diagnostics.report(purpose, "Purpose description must not be empty, purpose=");
               return null;
            }

            List<String> illustrations = purpose.getIllustrations();
            // Only a null list is rejected; an empty illustrations list passes.
            if (illustrations == null) {
               Diagnostics.report(purpose, "Purpose illustrations must not be empty, purpose=");
               return null;
            }

            purposeList.add(new PurposeData(purposeType, purposeId, name, description, illustrations));
         }

         // collectionSizeOrDefault gives the list size, and mapCapacity sizes a hash map for that
         // many entries: for example 30 purposes give 30 / 0.75 + 1 = 41, while 5 give 7, which
         // the next line raises to 16.
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(purposeList, 10));
         purposeDataMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         for (PurposeData data : purposeList) {
            // Entries with a duplicate id collapse: the later PurposeData replaces the earlier
            // value but keeps the first insertion position.
            purposeDataMap.put(data.id, data);
         }
      }

      // Reached with a null map only when purposes was null, since every validation failure has
      // already returned null; callers can therefore read null as "invalid" and an empty map as
      // "absent".
      if (purposeDataMap == null) {
         return MapsKt.emptyMap();
      }
      return purposeDataMap;
   }

   /**
    * Returns null after the first failure in the purpose, special purpose, feature or data
    * category sections, or when either version is missing or language is empty. language must not
    * be null, because language.length() would throw before any null result. Vendors and stacks
    * that fail validation are skipped individually.
    */
   public final VendorList parseVendorList(String language, MetaConfigDto metaConfig) {
      Map<Integer, PurposeData> purposes = buildPurposeMap(PurposeType.PURPOSE, metaConfig.getPurposes());
      Map<Integer, PurposeData> specialPurposes = buildPurposeMap(PurposeType.SPECIAL_PURPOSE, metaConfig.getSpecialPurposes());
      Map<Integer, PurposeData> features = buildPurposeMap(PurposeType.FEATURE, metaConfig.getFeatures());
      // Each null here means a validation failure that has already been reported inside
      // buildPurposeMap.
      if (purposes == null || specialPurposes == null || features == null) {
         return null;
      }
      Map<String, MetaConfigDto.DataCategory> dataCategories = metaConfig.getDataCategories();
      Map<Integer, DataCategoryData> datasCategoryMap;
      // Same build as buildPurposeMap, but with only id and name checked and no type tag;
      // duplicate ids again keep the later value.
      if (dataCategories != null) {
         List<DataCategoryData> categoryList = new ArrayList<>(dataCategories.size());
         for (Map.Entry<String, MetaConfigDto.DataCategory> item : dataCategories.entrySet()) {
            MetaConfigDto.DataCategory category = item.getValue();
            Integer id = category.getId();
            if (id == null) {
               Diagnostics.report(category, "DataCategory id must not be null, purpose=");
               return null;
            }

            int categoryId = id.intValue();
            String name = category.getName();
            if (name == null || name.length() == 0) {
               Diagnostics.report(category, "DataCategory name must not be empty, purpose=");
               return null;
            }

            categoryList.add(new DataCategoryData(categoryId, name));
         }

         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categoryList, 10));
         datasCategoryMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
         for (DataCategoryData data : categoryList) {
            datasCategoryMap.put(data.id, data);
         }
      } else {
         datasCategoryMap = null;
      }

      // An absent section becomes an empty map so that vendor lookups below fail only for category
      // ids a vendor actually lists.
      if (datasCategoryMap == null) {
         datasCategoryMap = MapsKt.emptyMap();
      }

      // Both versions are required, and each missing one is reported through ErrorReporter before
      // returning null.
      Integer gvlVersion = metaConfig.getGvlSpecificationVersion();
      if (gvlVersion == null) {
         ErrorReporter.reportError("Vendor list specification must not be null");
         return null;
      }

      int specificationVersion = gvlVersion.intValue();
      Integer listVersion = metaConfig.getVendorListVersion();
      if (listVersion == null) {
         ErrorReporter.reportError("Vendor list version must not be null");
         return null;
      }

      int version = listVersion.intValue();
      // An empty language is rejected here.
      if (language.length() == 0) {
         ErrorReporter.reportError("Vendor list language must not be null");
         return null;
      }

      Map<String, MetaConfigDto.Vendor> vendorsData = metaConfig.getVendors();
      List<VendorDetails> vendors;
      // Vendor entries are processed in the map's iteration order and their string keys are
      // ignored; the vendor id comes from the value.
      if (vendorsData != null) {
         vendors = new ArrayList<>();
         for (Map.Entry<String, MetaConfigDto.Vendor> item : vendorsData.entrySet()) {
            MetaConfigDto.Vendor vendor = item.getValue();
            VendorDetails details;
            // A vendor that fails validation is skipped.
            try {
               // A missing id list is treated as empty, so a vendor with no purposes is still
               // valid.
               List<Integer> purposeIds = vendor.getPurposes();
               if (purposeIds == null) {
                  purposeIds = CollectionsKt.emptyList();
               }
               List<Integer> legIntPurposeIds = vendor.getLegIntPurposes();
               if (legIntPurposeIds == null) {
                  legIntPurposeIds = CollectionsKt.emptyList();
               }

               // A purpose may be claimed under consent or legitimate interest but not both:
               // purposes [1, 2] and legitimate interest [2, 3] share 2, so this vendor is
               // dropped. Flexible purposes are not part of this check.
               if (!CollectionsKt.intersect(purposeIds, legIntPurposeIds).isEmpty()) {
                  throw new IllegalArgumentException("Purpose ID must not be present in both purposes and legitimate interest purposes, vendor=" + vendor);
               }

               List<PurposeData> vendorPurposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purposeIds, 10));
               for (Integer purposeId : purposeIds) {
                  // The int key is autoboxed for the lookup; any id absent from the purpose map
                  // fails the vendor. A null element in the id list throws on intValue and is
                  // caught below.
                  PurposeData purpose = purposes.get(purposeId.intValue());
                  if (purpose == null) {
                     throw new IllegalArgumentException("Vendor purpose id is missing, id=" + purposeId.intValue() + ", vendor=" + vendor);
                  }
                  vendorPurposes.add(purpose);
               }

               // Legitimate interest ids are resolved against the same regular purpose map as the
               // consent purposes.
               List<PurposeData> vendorLegIntPurposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(legIntPurposeIds, 10));
               for (Integer purposeId : legIntPurposeIds) {
                  PurposeData purpose = purposes.get(purposeId.intValue());
                  if (purpose == null) {
                     throw new IllegalArgumentException("Vendor legitimate interest purpose id is missing, id=" + purposeId.intValue() + ", vendor=" + vendor);
                  }
                  vendorLegIntPurposes.add(purpose);
               }

               // Flexible purposes also resolve against the regular purpose map, while special
               // purposes and features use their own maps below.
               List<Integer> flexiblePurposeIds = vendor.getFlexiblePurposes();
               if (flexiblePurposeIds == null) {
                  flexiblePurposeIds = CollectionsKt.emptyList();
               }
               List<PurposeData> vendorFlexiblePurposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(flexiblePurposeIds, 10));
               for (Integer purposeId : flexiblePurposeIds) {
                  PurposeData purpose = purposes.get(purposeId.intValue());
                  if (purpose == null) {
                     throw new IllegalArgumentException("Vendor flexible purpose id is missing, id=" + purposeId.intValue() + ", vendor=" + vendor);
                  }
                  vendorFlexiblePurposes.add(purpose);
               }

               List<Integer> specialPurposeIds = vendor.getSpecialPurposes();
               if (specialPurposeIds == null) {
                  specialPurposeIds = CollectionsKt.emptyList();
               }
               List<PurposeData> vendorSpecialPurposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(specialPurposeIds, 10));
               for (Integer purposeId : specialPurposeIds) {
                  PurposeData purpose = specialPurposes.get(purposeId.intValue());
                  if (purpose == null) {
                     throw new IllegalArgumentException("Vendor special purpose id is missing, id=" + purposeId.intValue() + ", vendor=" + vendor);
                  }
                  vendorSpecialPurposes.add(purpose);
               }

               List<Integer> featureIds = vendor.getFeatures();
               if (featureIds == null) {
                  featureIds = CollectionsKt.emptyList();
               }
               List<PurposeData> vendorFeatures = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(featureIds, 10));
               for (Integer purposeId : featureIds) {
                  PurposeData feature = features.get(purposeId.intValue());
                  if (feature == null) {
                     throw new IllegalArgumentException("Vendor feature id is missing, id=" + purposeId.intValue() + ", vendor=" + vendor);
                  }
                  vendorFeatures.add(feature);
               }

               List<Integer> dataCategoryIds = vendor.getDataDeclaration();
               if (dataCategoryIds == null) {
                  dataCategoryIds = CollectionsKt.emptyList();
               }
               List<DataCategoryData> vendorDataCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dataCategoryIds, 10));
               for (Integer dataCategoryId : dataCategoryIds) {
                  // Category ids resolve against datasCategoryMap, which is empty when the section
                  // was absent, so any listed id then fails the vendor.
                  DataCategoryData dataCategory = datasCategoryMap.get(dataCategoryId.intValue());
                  if (dataCategory == null) {
                     throw new IllegalArgumentException("Vendor data category id is missing, id=" + dataCategoryId.intValue() + ", vendor=" + vendor);
                  }
                  vendorDataCategories.add(dataCategory);
               }

               // Only the first URL entry is used; a null or empty urls list leaves privacyUrl
               // null, which fails the policy URL check below.
               List<MetaConfigDto.Vendor.PrivacyUrl> urls = vendor.getUrls();
               MetaConfigDto.Vendor.PrivacyUrl privacyUrl;
               if (urls != null) {
                  privacyUrl = CollectionsKt.firstOrNull(urls);
               } else {
                  privacyUrl = null;
               }

               // Id and name are checked after the lists; either way any failure drops the vendor,
               // and only the discarded exception message differs.
               Integer id = vendor.getId();
               if (id == null) {
                  throw new IllegalArgumentException("Vendor id must not be null, vendor=" + vendor);
               }

               int vendorId = id.intValue();
               String vendorName = vendor.getName();
               if (vendorName == null || vendorName.length() == 0) {
                  throw new IllegalArgumentException("Vendor name must not be empty, vendor=" + vendor);
               }

               String policyUrl = privacyUrl != null ? privacyUrl.getPrivacy() : null;
               if (policyUrl == null || policyUrl.length() == 0) {
                  throw new IllegalArgumentException("Vendor policy url must not be empty, vendor=" + vendor);
               }

               // The legitimate interest claim URL is optional and defaults to an empty string
               // rather than null.
               String legitimateInterestPolicyUrl = privacyUrl != null ? privacyUrl.getLegIntClaim() : null;
               if (legitimateInterestPolicyUrl == null) {
                  legitimateInterestPolicyUrl = "";
               }

               // The deletion date is optional; when present it must match the ISO-like pattern
               // with a literal Z and is read as UTC.
               String deletedDateText = vendor.getDeletedDate();
               Long deletedDate;
               if (deletedDateText != null) {
                  // A fresh SimpleDateFormat per vendor; the format is lenient by default, so
                  // out-of-range fields roll over instead of failing.
                  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                  dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                  // Converted to epoch milliseconds; unparseable text throws ParseException, which
                  // the catch below turns into a skipped vendor.
                  deletedDate = dateFormat.parse(deletedDateText).getTime();
               } else {
                  deletedDate = null;
               }

               // Standard retention is optional and stays null when the dataRetention block is
               // absent.
               MetaConfigDto.Vendor.DataRetention dataRetention = vendor.getDataRetention();
               Long stdRetention;
               if (dataRetention != null) {
                  stdRetention = dataRetention.getStdRetention();
               } else {
                  stdRetention = null;
               }

               details = new VendorDetails(vendorId, vendorName, vendorPurposes, vendorSpecialPurposes, vendorFeatures, vendorLegIntPurposes, vendorFlexiblePurposes, vendorDataCategories, stdRetention, policyUrl, legitimateInterestPolicyUrl, deletedDate);
            } catch (Throwable e) {
               details = null;
            }

            if (details != null) {
               vendors.add(details);
            }
         }
      } else {
         vendors = null;
      }

      // An absent vendors section yields an empty list, so the VendorList never receives null
      // vendors.
      if (vendors == null) {
         vendors = CollectionsKt.emptyList();
      }

      // The values are copied into lists in the maps' insertion order, which follows the order of
      // the source sections.
      List<PurposeData> purposeList = CollectionsKt.toList(purposes.values());
      List<PurposeData> specialPurposeList = CollectionsKt.toList(specialPurposes.values());
      List<PurposeData> featureList = CollectionsKt.toList(features.values());
      Map<String, MetaConfigDto.Stack> stacksData = metaConfig.getStacks();
      ArrayList<StackDetails> orderedStacks;
      if (stacksData != null) {
         orderedStacks = new ArrayList<>();
         // Stacks follow the same per-entry pattern as vendors: validate, resolve ids, and drop
         // the stack on any failure.
         for (Map.Entry<String, MetaConfigDto.Stack> item : stacksData.entrySet()) {
            MetaConfigDto.Stack stack = item.getValue();
            StackDetails stackDetails;
            // A stack that fails validation is skipped.
            try {
               Integer id = stack.getId();
               if (id == null) {
                  throw new IllegalArgumentException("Stack id must not be null, stack=" + stack);
               }

               int stackId = id.intValue();
               String stackName = stack.getName();
               if (stackName == null || stackName.length() == 0) {
                  throw new IllegalArgumentException("Stack name must not be empty, stack=" + stack);
               }

               String stackDescription = stack.getDescription();
               if (stackDescription == null || stackDescription.length() == 0) {
                  throw new IllegalArgumentException("Stack description must not be empty, stack=" + stack);
               }

               // A missing purpose list is treated as empty, so a stack with no purposes is
               // accepted.
               List<Integer> purposeIds = stack.getPurposes();
               if (purposeIds == null) {
                  purposeIds = CollectionsKt.emptyList();
               }
               List<PurposeData> stackPurposes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purposeIds, 10));
               for (Integer purposeId : purposeIds) {
                  // Stack purposes resolve only against the regular purpose map, never against
                  // special purposes or features.
                  PurposeData purpose = purposes.get(purposeId.intValue());
                  if (purpose == null) {
                     throw new IllegalArgumentException("Stack purpose id is missing, id=" + purposeId.intValue() + ", vendor=" + stack);
                  }
                  stackPurposes.add(purpose);
               }

               stackDetails = new StackDetails(stackName, stackDescription, stackId, stackPurposes);
            } catch (Throwable e) {
               stackDetails = null;
            }

            if (stackDetails != null) {
               orderedStacks.add(stackDetails);
            }
         }
      } else {
         orderedStacks = null;
      }

      // An absent stacks section becomes an empty list instead of null.
      List<StackDetails> stacks = orderedStacks == null ? CollectionsKt.<StackDetails>emptyList() : orderedStacks;
      // Purposes, special purposes and features are passed as value lists, whereas vendors and
      // stacks hold only the entries that passed validation.
      return new VendorList(specificationVersion, version, language, purposeList, specialPurposeList, featureList, stacks, vendors);
   }
}
