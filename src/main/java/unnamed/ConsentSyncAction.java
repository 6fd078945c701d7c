/*
 * Callback that runs one consent-sync step, chosen by a variant byte, against a shared
 * SyncContext. Some variants send events into the context's event channel: sync request, failure,
 * forced sync and skip. Others read current consent values from the consent manager, and variant 6
 * builds the full SyncPayload from GDPR, CCPA, ads and purpose consent plus tracker identity.
 * Variant 6 wraps its payload, or SyncEmpty when a check fails, in a SyncResult tagged with the
 * channel's requested generation. The default variant takes that result back and sends SyncSkipped
 * when it carries no payload.
 */
package unnamed;

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ConsentSyncAction implements ValueTransform {
   /**
    * Selects the branch in invoke. Values 0 to 10 have their own cases, and any other value takes
    * the default, which expects a SyncResult as input.
    */
   public final byte variant;
   public final SyncContext syncContext;

   public ConsentSyncAction(SyncContext syncContext, byte variant) {
      this.variant = variant;
      this.syncContext = syncContext;
   }

   /**
    * Only variant 1 reads the input, as a Throwable, and so does the default branch, as a
    * SyncResult. The variants that only send an event return Unit.
    */
   @Override
   public final Object invoke(Object input) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      SyncContext context = this.syncContext;
      switch(variant) {
      case 0: {
         ((EventChannel)context.eventChannel).send(SyncRequest.INSTANCE);
         return unit;
      }
      // The failure message is logged at INFO only when the sync logger is enabled, but SyncFailed
      // is sent either way.
      case 1: {
         Throwable error = (Throwable)input;
         Logger2 log = CcpaLogs.SYNC;
         Level level = Level.INFO;
         if(log.enabled) {
            Logger logger = log.logger;
            LogHelper.log("[Sync] sync request failed: ", error.getMessage(), logger, level);
         }
         ((EventChannel)context.eventChannel).send(SyncFailed.INSTANCE);
         return unit;
      }
      // Pairs the privacy consent's primary and secondary flow values in one ActivityEvent.
      case 2: {
         ConsentManager2 manager = (ConsentManager2)context.consentManager;
         PrimaryFlow primaryFlow = ((PrivacyConsent)manager.privacyConsent).getPrimaryFlow();
         SecondaryFlow secondaryFlow = ((PrivacyConsent)manager.privacyConsent).getSecondaryFlow();
         return new ActivityEvent(primaryFlow, secondaryFlow);
      }
      // Sends ForceSyncRequest, unlike variant 0, which sends the plain SyncRequest.
      case 3: {
         Logger2 log = CcpaLogs.SYNC;
         Level level = Level.CONFIG;
         if(log.enabled) {
            log.logger.log(level, "[Sync] POST_FORCE consent change detected");
         }
         ((EventChannel)context.eventChannel).send(ForceSyncRequest.INSTANCE);
         return unit;
      }
      case 4: {
         return (ConsentStatus)((ConsentSyncController)((ConsentManager2)context.consentManager).ccpaConsent).getValue();
      }
      case 5: {
         return (GdprConsentStatus)((GdprStorage)((ConsentManager2)context.consentManager).gdprStorage).getValue();
      }
      // Builds the sync payload. Each failed precondition logs a CONFIG message and leaves payload
      // null, which becomes SyncEmpty below rather than an exception.
      case 6: {
         AnalyticsTracker tracker = (AnalyticsTracker)context.analyticsTracker;
         ConsentManager2 manager = (ConsentManager2)context.consentManager;
         boolean checkPassed = manager.isCheckPassed();
         ImpressionEvent gdprStorage = (GdprStorage)manager.gdprStorage;
         ImpressionEvent ccpaConsent = (ConsentSyncController)manager.ccpaConsent;
         ImpressionEvent optInConsent = (ConsentState)manager.optInConsent;
         GppConsentController gdprConsent = (GppConsentController)manager.gdprConsent;
         SyncPayload payload;
         // Nothing is synced until the manager reports that its initial check has passed.
         if(!checkPassed) {
            Logger2 log = CcpaLogs.SYNC;
            Level level = Level.CONFIG;
            if(log.enabled) {
               log.logger.log(level, "[Sync] initial check wasn't passed, skipped");
            }
            payload = null;
         } else {
            ConsentRegion region = ((ConsentRegionStore)context.regionStore).getRegion();
            // An UNKNOWN region skips the sync through the else branch below. A known region's
            // code is sent later as regionCode.
            if(region != ConsentRegion.UNKNOWN) {
               PrimaryFlow status = gdprConsent.getValue();
               VendorListRepository settings = gdprConsent.settings;
               ApprovalStatus approval = (ApprovalStatus)status;
               VendorListState snapshot = gdprConsent.buildConsentSnapshot();
               PartnersConsent consents = gdprConsent.readStoredSections();
               int vendorListVersion = settings.getVendorListVersion();
               KeyValueStorage storage = (KeyValueStorage)settings.primaryStorage.storage;
               String language = (String)((TaggedHolder2)storage.holder).getStringCampaignStore(storage.getKey("vendorListLanguage")).getValue();
               SecondaryFlow secondaryFlow = ((PrivacyConsent)manager.privacyConsent).getSecondaryFlow();
               ApprovalStatus unknownApproval = ApprovalStatus.UNKNOWN;
               // GDPR data is checked only when approval is known. It then needs a snapshot with
               // specification version 3, stored sections, a vendor list version other than -1 and
               // a non-empty language. For example, a known approval with vendorListVersion -1 is
               // skipped, while an UNKNOWN approval passes even with a null snapshot and later
               // yields null gdprData.
               if(approval != unknownApproval && (snapshot == null || (snapshot.specificationVersion != 3 || consents == null || vendorListVersion == -1 || language.length() <= 0))) {
                  Logger2 log = CcpaLogs.SYNC;
                  Level level = Level.CONFIG;
                  if(log.enabled) {
                     log.logger.log(level, "[Sync] gdpr consent not valid for sync, skipped");
                  }
                  payload = null;
               } else {
                  ConsentStatus ccpaStatus = (ConsentStatus)ccpaConsent.getValue();
                  ConsentStatus unknownCcpa = ConsentStatus.UNKNOWN;
                  // An unknown CCPA status blocks the sync only in region US_CA. Elsewhere it just
                  // leaves ccpaData null.
                  if(ccpaStatus == unknownCcpa && region == ConsentRegion.US_CA) {
                     Logger2 log = CcpaLogs.SYNC;
                     Level level = Level.CONFIG;
                     if(log.enabled) {
                        log.logger.log(level, "[Sync] ccpa consent not valid for sync, skipped");
                     }
                     payload = null;
                  } else {
                     GdprConsentStatus gdprStatus = (GdprConsentStatus)gdprStorage.getValue();
                     long gdprTimestamp = gdprStorage.getTimestamp();
                     ImpressionEvent gdprSource = gdprConsent;
                     ConsentRecord gdprRecord;
                     // The top-level GDPR record comes from gdprStorage, apart from the
                     // gdprConsent snapshot data built below, and is omitted for UNKNOWN status.
                     if(gdprStatus == GdprConsentStatus.UNKNOWN) {
                        gdprRecord = null;
                     } else {
                        int gdprCode = gdprStatus.code;
                        String formattedTimestamp = SyncContext.formatTimestamp(gdprTimestamp);
                        gdprRecord = new ConsentRecord(gdprCode, formattedTimestamp);
                     }

                     // isLatEnabled is sent as 1 when true and 0 when false.
                     int latEnabled = ((LatProvider)context.latProvider).isLatEnabled() ? 1 : 0;
                     GdprSyncData gdprData;
                     if(approval != unknownApproval) {
                        long consentTimestamp = gdprSource.getTimestamp();
                        String purposes = AppUtils2.encodeBase64(snapshot.purposes);
                        String legIntPurposes = AppUtils2.encodeBase64(snapshot.legIntPurposes);
                        String vendors = AppUtils2.encodeBase64(snapshot.vendors);
                        Object legIntVendorsSection = snapshot.legIntVendors;
                        // The legIntVendors section may be absent. It is encoded only when
                        // present, and otherwise null is sent.
                        String legIntVendors = legIntVendorsSection != null ? AppUtils2.encodeBase64(snapshot.legIntVendors) : null;
                        String publisherSection = AppUtils2.encodeBase64(snapshot.publisherSection);
                        Map consentMap = consents.consents;
                        int capacity = MapUtils.initialCapacity(consentMap.size());
                        LinkedHashMap consentFlags = new LinkedHashMap<>(capacity);
                        // Each stored Boolean consent is turned into 1 or 0, and LinkedHashMap
                        // keeps the source map's iteration order.
                        for(Map.Entry entry : (Set<Map.Entry>)consentMap.entrySet()) {
                           consentFlags.put(entry.getKey(), ((Boolean)entry.getValue()).booleanValue() ? 1 : 0);
                        }

                        // Only analytics entries whose isVisible is true are included, keyed by
                        // their analytics key. When two entries share a key, the later record
                        // wins.
                        Iterable analyticsList = (Iterable)AnalyticsData.analyticsList;
                        ArrayList visible = new ArrayList<>();
                        for(Object candidate : analyticsList) {
                           if(((AnalyticsData)candidate).isVisible()) {
                              visible.add(candidate);
                           }
                        }

                        int analyticsCapacity = MapUtils.initialCapacity(CollectionUtils.sizeOrDefault(visible, 10));
                        // The map capacity never drops below 16, whatever the visible count.
                        int mapCapacity = analyticsCapacity < 16 ? 16 : analyticsCapacity;
                        LinkedHashMap analyticsRecords = new LinkedHashMap<>(mapCapacity);
                        int size = visible.size();
                        int index = 0;
                        while(index < size) {
                           Object item = visible.get(index);
                           index++;
                           AnalyticsData data = (AnalyticsData)item;
                           analyticsRecords.put(data.getAnalytics().key, AnalyticsConsents.toRecord(data, secondaryFlow));
                        }

                        String formattedTimestamp = SyncContext.formatTimestamp(consentTimestamp);
                        gdprData = new GdprSyncData(vendorListVersion, language, purposes, legIntPurposes, vendors, legIntVendors, publisherSection, consentFlags, analyticsRecords, formattedTimestamp);
                     } else {
                        gdprData = null;
                     }

                     CcpaSyncData ccpaData;
                     // CCPA data is sent only for a known status, with flag true encoded as 1 and
                     // false as 0.
                     if(ccpaStatus != unknownCcpa) {
                        int optedOut = ccpaStatus.flag ? 1 : 0;
                        String formattedTimestamp = SyncContext.formatTimestamp(ccpaConsent.getTimestamp());
                        ccpaData = new CcpaSyncData(optedOut, formattedTimestamp);
                     } else {
                        ccpaData = null;
                     }

                     String adsSource = (String)((ConsentSourceHolder)((ConsentState)manager.adsConsent).holder).source.getValue();
                     PurposeSyncData purposeData;
                     // Purpose data is omitted when the opt-in status is UNKNOWN.
                     if(optInConsent.getValue() != PurposeStatus.UNKNOWN) {
                        PurposeStatus purposeStatus = (PurposeStatus)optInConsent.getValue();
                        long firstModified = ((Number)((SettingsStore)optInConsent.source).getFirstModifiedTimestamp().getValue()).longValue();
                        long modified = optInConsent.getTimestamp();
                        byte purposeCode = purposeStatus.code;
                        // Timestamps are in milliseconds here and are sent as whole seconds by
                        // integer division, so 12,345 ms becomes 12.
                        long firstModifiedSeconds = firstModified / 1000L;
                        long modifiedSeconds = modified / 1000L;
                        purposeData = new PurposeSyncData(purposeCode, firstModifiedSeconds, modifiedSeconds);
                     } else {
                        purposeData = null;
                     }

                     int regionCode = region.code;
                     CompositeSyncData syncData = new CompositeSyncData(gdprData, ccpaData, adsSource, purposeData, regionCode, latEnabled);
                     String id = tracker.getId();
                     String session = (String)tracker.sessionState.getValue();
                     String appVersion = tracker.appVersion;
                     String sdkVersion = tracker.sdkVersion;
                     String bundleId = tracker.bundleId;
                     payload = new SyncPayload(gdprRecord, syncData, id, session, appVersion, sdkVersion, bundleId);
                  }
               }
            } else {
               Logger2 log = CcpaLogs.SYNC;
               Level level = Level.CONFIG;
               if(log.enabled) {
                  log.logger.log(level, "[Sync] region is unknown, skipped");
               }
               payload = null;
            }
         }

         // A null payload from any skipped check becomes SyncEmpty.
         SyncOutcome outcome = payload != null ? new SyncSuccess(payload) : SyncEmpty.INSTANCE;
         // The generation is read from the channel state now, so the default variant can report a
         // skip for this exact request.
         long generation = ((SyncState)((FlowSourceType)((EventChannel)context.eventChannel).state).getValue()).requestedGeneration;
         return new SyncResult(outcome, generation);
      }
      case 7: {
         ConsentManager2 manager = (ConsentManager2)context.consentManager;
         // Pairs the ads consent value with its state info in one ActivityEvent.
         PrimaryFlow state = ((ConsentState)manager.adsConsent).getValue();
         AgapConsentStateInfo stateInfo = ((ConsentState)manager.adsConsent).getStateInfo();
         return new ActivityEvent(state, stateInfo);
      }
      case 8: {
         return (PurposeStatus)((ConsentState)((ConsentManager2)context.consentManager).optInConsent).getValue();
      }
      // Pairs the gdprConsent value with its current snapshot and stored sections in one
      // ActivityEvent. Either of those may be null.
      case 9: {
         ConsentManager2 manager = (ConsentManager2)context.consentManager;
         PrimaryFlow status = ((GppConsentController)manager.gdprConsent).getValue();
         GppConsentController gdprConsent = (GppConsentController)manager.gdprConsent;
         VendorListState snapshot = gdprConsent.buildConsentSnapshot();
         PartnersConsent consents = gdprConsent.readStoredSections();
         CrashConfig details = new CrashConfig(snapshot, consents);
         return new ActivityEvent(status, details);
      }
      case 10: {
         // Returns true when privacy consent is not enabled.
         return !((PrivacyConsent)((ConsentManager2)context.consentManager).privacyConsent).isEnabled();
      }
      // Consumes a SyncResult from variant 6 and returns true only for SyncSuccess. For any other
      // outcome it first sends SyncSkipped carrying the result's generation.
      default: {
         SyncResult result = (SyncResult)input;
         boolean succeeded = result.outcome instanceof SyncSuccess;
         if(!succeeded) {
            EventChannel channel = (EventChannel)context.eventChannel;
            long generation = result.generation;
            channel.send(new SyncSkipped(generation));
         }
         return succeeded;
      }
      }
   }
}
