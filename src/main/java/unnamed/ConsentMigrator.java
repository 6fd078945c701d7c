/*
 * Moves stored consent bit sets onto a new vendor list, and builds fresh consent bit sets from a
 * vendor list. Both paths size their bit sets with the max ids from PurposeFilter and fill them
 * through createBitSet. The same class also backs many unrelated callbacks: stack trace trimming,
 * an elapsed-time clock, HTTP client plugin install, a Task continuation for cloud messages,
 * component wrapping, a preference summary, and a Double preference adapter stored as raw long
 * bits. Static helpers upload crash reports and build the InMobi bid config. No instance fields
 * exist, so instances share no state.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.stats.zzd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.RequestBody;

import org.json.JSONArray;

public final class ConsentMigrator implements Converter,
        SummaryProvider,
        StackTraceTrimmer,
        RegistrarProcessor,
        zzqp,
        PreferenceValueAdapter,
        ExtractorOutputSink,
        Callback4,
        ObjectFilter,
        ClientPlugin,
        RetryCountPolicy,
        ElapsedClock,
        Continuation,
        zzd {

    /**
     * With no instance fields, these eleven constants and sharedInstance differ only by identity
     * and behave the same.
     */
    public static final ConsentMigrator FIRST = new ConsentMigrator();
    public static final ConsentMigrator SECOND = new ConsentMigrator();
    public static final ConsentMigrator THIRD = new ConsentMigrator();
    public static final ConsentMigrator FOURTH = new ConsentMigrator();
    public static final ConsentMigrator FIFTH = new ConsentMigrator();
    public static final ConsentMigrator SIXTH = new ConsentMigrator();
    public static final ConsentMigrator SEVENTH = new ConsentMigrator();
    public static final ConsentMigrator EIGHTH = new ConsentMigrator();
    public static final ConsentMigrator NINTH = new ConsentMigrator();
    public static final ConsentMigrator TENTH = new ConsentMigrator();
    public static final ConsentMigrator ELEVENTH = new ConsentMigrator();
    public static ConsentMigrator sharedInstance = null;

    /**
     * Maps 7 to 6 and every other input, 6 included, to 3. For example, getTargetVersion(5)
     * returns 3.
     */
    public int getTargetVersion(int version) {
        return version == 7 ? 6 : 3;
    }

    /**
     * Remaps consentData onto the vendors of oldVendorList, which supplies the resulting vendor
     * list version. In the general branch it also supplies the specification version. Vendor bits
     * are granted only where the stored record already granted them.
     */
    public VendorListState migrateConsent(ApprovalStatus status, VendorListState consentData, VendorList oldVendorList) {
        // Specification 3 records keep their stored purpose and leg-int purpose bits. Only the
        // vendor, leg-int vendor and disclosed vendor sets are rebuilt, and the result is a copy
        // of consentData carrying the new list version.
        if (consentData.specificationVersion == 3) {
            List newList = oldVendorList.vendors;
            Set newAccessAllowed = PurposeFilter.vendorIdsWithPurposes(newList);
            Set newLeg = PurposeFilter.legIntVendorIds(newList);
            int newVendorListMaxId = PurposeFilter.maxVendorId(newList);
            ByteBlob vendorSelected = createBitSet(newVendorListMaxId, null, false);
            ByteBlob legSelected = createBitSet(newVendorListMaxId, null, false);

            // A REJECTED status skips the loop, so every vendor and leg-int vendor bit stays
            // false.
            if (status != ApprovalStatus.REJECTED) {
                for (VendorDetails vendor : (List<VendorDetails>) newList) {
                    final int vendorId = vendor.id;

                    // Vendors whose id is above the stored vendors' maxId keep a false bit. For
                    // example, with a stored maxId of 40, vendor 55 stays unset.
                    if (vendorId <= consentData.vendors.maxId) {
                        // vendors
                        boolean hasConsent = false;
                        // Consent survives only if the vendor was consented before, appears in the
                        // new list's vendors-with-purposes set, and has at least one purpose still
                        // set in the stored purposes. Failing that last test, the vendor still
                        // keeps consent if it also appears in the vendors-without-purposes set.
                        if (newAccessAllowed.contains(vendorId) && consentData.vendors.get(vendorId)) {
                            for (Object purpose : vendor.purposes) {
                                if (consentData.purposes.get(((PurposeData) purpose).id)) {
                                    hasConsent = true;
                                    break;
                                }
                            }
                            if (!hasConsent) {
                                hasConsent = PurposeFilter.vendorIdsWithoutPurposes(newList).contains(vendorId);
                            }
                        }

                        vendorSelected.set(vendorId, hasConsent);

                        // leg-int vendors
                        boolean hasLegIntConsent = false;
                        // Leg-int consent follows the same rule against the stored leg-int
                        // purposes, with no fallback set.
                        if (newLeg.contains(vendorId) && consentData.legIntVendors.get(vendorId)) {
                            for (Object purpose : vendor.legIntPurposes) {
                                if (consentData.legIntPurposes.get(((PurposeData) purpose).id)) {
                                    hasLegIntConsent = true;
                                    break;
                                }
                            }
                        }

                        legSelected.set(vendorId, hasLegIntConsent);
                    }
                }
            }

            Logger2 logger = CcpaLogs.log;
            Level level = Level.CONFIG;

            // Each message is built only when logging is enabled, which avoids string work
            // otherwise.
            if (logger.enabled) {
                Logger logger2 = logger.logger;
                logger2.log(level, StringFormatter.format(consentData.version, oldVendorList.version, "[Migrate] vendorList ", " -> "));
            }

            ByteBlob migratedDisclosedVendors = migrateDisclosedVendors(consentData.disclosedVendors, newList, newVendorListMaxId);
            if (logger.enabled) {
                Logger logger2 = logger.logger;
                logger2.log(level, "[Migrate] disclosedVendors " + consentData.disclosedVendors + " -> " + migratedDisclosedVendors);
            }

            return VendorListState.copy(consentData, oldVendorList.version, null, vendorSelected, migratedDisclosedVendors, legSelected, 13);
        }

        // In the general branch, purposes are rebuilt from the global purpose id sets and sized by
        // the new list's max purpose id. Ids missing from those sets stay false.
        List vendorList = oldVendorList.vendors;
        // vendors
        Set newAccessAllowed = PurposeFilter.vendorIdsWithPurposes(vendorList);
        Set newLeg = PurposeFilter.legIntVendorIds(vendorList);

        int newVendorListMaxId = PurposeFilter.maxVendorId(vendorList);
        ByteBlob toMigrateNewVendors = createBitSet(newVendorListMaxId, null, false);
        ByteBlob toMigrateNewLegIntVendors = createBitSet(newVendorListMaxId, null, false);

        // purposes
        int newPurposesMaxId = PurposeFilter.maxPurposeId(oldVendorList.purposes);
        ByteBlob toMigrateNewPurposes = createBitSet(newPurposesMaxId, null, false);
        ByteBlob toMigrateNewLegIntPurposes = createBitSet(newPurposesMaxId, null, false);

        // ACCEPTED forces every known purpose on; any other status copies the stored bit. For
        // example, stored purpose 3 false gives false, unless the status is ACCEPTED.
        boolean consent = status == ApprovalStatus.ACCEPTED;
        for (Number purposeId : (Set<Number>) PurposeFilter.purposeIds) {
            final boolean hasPurpose = consent || consentData.purposes.get(purposeId.intValue());
            toMigrateNewPurposes.set(purposeId.intValue(), hasPurpose);
        }
        for (Number purposeId : (Set<Number>) PurposeFilter.legIntPurposeIds) {
            final boolean hasLegIntPurpose = consent || consentData.legIntPurposes.get(purposeId.intValue());
            toMigrateNewLegIntPurposes.set(purposeId.intValue(), hasLegIntPurpose);
        }

        if (status != ApprovalStatus.REJECTED) {

            // vendors
            for (VendorDetails vendor : (List<VendorDetails>) vendorList) {
                final int vendorId = vendor.id;
                // skip vendors with id above the max id of the stored vendors
                final boolean withinRange = vendorId <= consentData.vendors.maxId;
                if (withinRange) {
                    // vendors
                    boolean hasVendor = false;
                    if (newAccessAllowed.contains(vendorId) && consentData.vendors.get(vendorId)) {
                        for (Object purpose : vendor.purposes) {
                            // Unlike the specification 3 branch, vendor purposes are checked
                            // against the freshly migrated purpose bits. Under ACCEPTED, a
                            // previously consented vendor therefore keeps consent if any of its
                            // purposes is a known purpose id.
                            if (toMigrateNewPurposes.get(((PurposeData) purpose).id)) {
                                hasVendor = true;
                                break;
                            }
                        }
                        if (!hasVendor) {
                            hasVendor = PurposeFilter.vendorIdsWithoutPurposes(vendorList).contains(vendorId);
                        }
                    }

                    toMigrateNewVendors.set(vendorId, hasVendor);

                    // leg vendors
                    boolean hasLegIntVendor = false;
                    if (newLeg.contains(vendorId) && consentData.legIntVendors.get(vendorId)) {
                        for (Object purpose : vendor.legIntPurposes) {
                            if (toMigrateNewLegIntPurposes.get(((PurposeData) purpose).id)) {
                                hasLegIntVendor = true;
                                break;
                            }
                        }
                    }

                    toMigrateNewLegIntVendors.set(vendorId, hasLegIntVendor);
                }
            }
        }

        Logger2 logs = CcpaLogs.log;
        Level configLevel = Level.CONFIG;

        if (logs.enabled) {
            Logger log = logs.logger;
            log.log(configLevel, StringFormatter.format(consentData.specificationVersion, oldVendorList.specificationVersion, "[Migrate] specification ", " -> "));
        }

        if (logs.enabled) {
            Logger log = logs.logger;
            log.log(configLevel, "[Migrate] purposes " + consentData.purposes + " -> " + toMigrateNewPurposes);
        }

        if (logs.enabled) {
            Logger log = logs.logger;
            log.log(configLevel, "[Migrate] legInt " + consentData.legIntPurposes + " -> " + toMigrateNewLegIntPurposes);
        }

        ByteBlob migratedDisclosedVendors = migrateDisclosedVendors(consentData.disclosedVendors, vendorList, newVendorListMaxId);
        if (logs.enabled) {
            Logger log = logs.logger;
            log.log(configLevel, "[Migrate] disclosedVendors " + consentData.disclosedVendors + " -> " + migratedDisclosedVendors);
        }

        // Builds a new record instead of copying, so the specification version also moves to the
        // new list's value.
        return VendorListState.create(
                oldVendorList.specificationVersion,
                oldVendorList.version,
                toMigrateNewPurposes,
                toMigrateNewLegIntPurposes,
                toMigrateNewVendors,
                migratedDisclosedVendors,
                toMigrateNewLegIntVendors
        );
    }

    /**
     * Returns null for a null input. Otherwise a bit is copied only for vendors in the new list
     * whose id is within the old maxId. For example, with old maxId 10, disclosed {2,7} and new
     * vendors {2,5,12}, the result sets 2, copies 5 as false and leaves 12 false.
     */
    public ByteBlob migrateDisclosedVendors(ByteBlob disclosedVendors, List vendorList, int vendorListMaxId) {
        if (disclosedVendors == null) {
            return null;
        }
        ByteBlob newDisclosedVendors = createBitSet(vendorListMaxId, null, false);
        for (VendorDetails vendor : (List<VendorDetails>) vendorList) {
            final int vendorId = vendor.id;
            if (vendorId <= disclosedVendors.maxId) {
                newDisclosedVendors.set(vendorId, disclosedVendors.get(vendorId));
            }
        }
        return newDisclosedVendors;
    }

    /**
     * Создаёт биты для хранения выбора пользователя со всеми разрешенными/запрещенными пурпусами или вендорами.
     *
     * @param maxSelected  Общее количество существующих пурпусов или вендоров.
     * @param userSelected Конкретные выбранные пурпусы или вендоры. Выбранные будут разрешены, все остальные - запрещены.
     *                     Если null - разрешены все.
     * @param approved     Флаг, определяющий режим.
     *                     false - передача данных запрещена всем пурпусам/вендорам;
     *                     true - передача данных разрешена пурпусам/вендорам из userSelected.
     * @return Битовая маска вида '11101110110...'.
     */
    public static ByteBlob createBitSet(int maxSelected, Set userSelected, boolean approved) {
        if (approved) {
            ByteBlob bitSet = new ByteBlob(maxSelected, 2);
            if (userSelected != null) {
                Set<Number> select = userSelected;
                for (Number id : select) {
                    int i = id.intValue();
                    if (i > maxSelected) {
                        Logger2 logs = CcpaLogs.log;
                        Level warn = Level.WARNING;
                        if (logs.enabled) {
                            Logger logger = logs.logger;
                            logger.log(warn, StringFormatter.format(i, maxSelected, "Can't create EasyBitSet with id=", " selected, maxId="));
                        }
                    }
                    bitSet.set(i, true);
                }
            } else {
                // With no selection, ids 1 through maxSelected are set; bit 0 is never touched.
                // For example, maxSelected 3 sets bits 1, 2 and 3, and a maxSelected of 0 or below
                // sets nothing.
                if (1 <= maxSelected) {
                    for (int i = 1; i <= maxSelected; i = i + 1) {
                        bitSet.set(i, true);
                    }
                }
            }
            return bitSet;
        } else {
            // In rejecting mode userSelected is ignored and the fresh blob is returned with no
            // bits set by this method.
            return new ByteBlob(maxSelected, 2);
        }
    }

    /**
     * Builds a first-time consent record for vendorList from four switches. Every bit set is sized
     * by the list's max purpose or vendor id.
     */
    public static VendorListState buildConsentData(
            VendorList vendorList,
            boolean allowAllPurposes,
            boolean allowAllLegIntPurposes,
            boolean allowVendorsWithPurposes,
            boolean allowVendorsWithLegIntPurposes
    ) {
        int purposesMaxId = PurposeFilter.maxPurposeId(vendorList.purposes);
        List list = vendorList.vendors;
        int vendorsMaxId = PurposeFilter.maxVendorId(list);

        int specVersion = vendorList.specificationVersion;
        int version = vendorList.version;
        // When the flag is true, exactly the global purpose ids are set. When it is false, all
        // purpose bits stay clear.
        ByteBlob purposes = createBitSet(purposesMaxId, PurposeFilter.purposeIds, allowAllPurposes);
        ByteBlob legIntPurposes = createBitSet(purposesMaxId, PurposeFilter.legIntPurposeIds, allowAllLegIntPurposes);
        // Vendors always use approving mode. The flag only chooses which id set is enabled:
        // vendors with purposes or vendors without them.
        Set collection = (allowVendorsWithPurposes) ? PurposeFilter.vendorIdsWithPurposes(list)
                : PurposeFilter.vendorIdsWithoutPurposes(list);
        ByteBlob vendors = createBitSet(vendorsMaxId, collection, true);
        // Every vendor in the list is marked as disclosed, whatever the switches say.
        ByteBlob disclosedVendors = new ByteBlob(vendorsMaxId, 2);
        for (VendorDetails disclosedVendor : (List<VendorDetails>) list) {
            disclosedVendors.set(disclosedVendor.id, true);
        }

        Set legIntVendor = PurposeFilter.legIntVendorIds(list);
        ByteBlob legIntVendors = createBitSet(vendorsMaxId, legIntVendor, allowVendorsWithLegIntPurposes);

        return new VendorListState(specVersion, version, purposes, legIntPurposes,
                vendors, disclosedVendors, legIntVendors);
    }

    /**
     * Builds banner, interstitial and rewarded configs in both post-bid and pre-bid modes. It then
     * combines them with the placement of the matching bid entry in adsConfig.
     */
    public static InMobiConfig buildBidResult(AdsConfigDto adsConfig, AdRequestParams2 adParams, String apiKey) {
        String accountId = apiKey;
        Enablable bannerPolicy;
        bannerPolicy = new BannerBidPolicy(AdContext2.BANNER, accountId);

        Enablable interstitialPolicy = (Enablable) new InterstitialBidPolicy(AdContext2.INTERSTITIAL, accountId);
        Enablable rewardedPolicy = (Enablable) new RewardedBidPolicy(AdContext2.REWARDED, accountId);
        String networkName = AdNetworkKeys.bidNetwork;

        List inmobiConfigList = adsConfig != null ? adsConfig.getNetworks() : null;
        List bidEntries = null;
        // A null adsConfig or network list leaves bidEntries null, which the search below treats
        // as an empty list.
        if (inmobiConfigList != null) {
            bidEntries = new ArrayList();
            for (Object entry : inmobiConfigList) {
                if (entry instanceof BidConfigEntry) {
                    bidEntries.add(entry);
                }
            }
        }

        BidConfigEntry bidEntry = null;
        for (Object entry : (Iterable) (bidEntries == null ? EmptyList.INSTANCE : bidEntries)) {
            // The first BidConfigEntry whose network name matches AdNetworkKeys.bidNetwork under
            // Locale.ROOT wins. Later matches are ignored.
            if (FormatParser.matches(FormatParser.networkName((ConfigEntry) entry), Locale.ROOT, networkName)) {
                bidEntry = (BidConfigEntry) entry;
                break;
            }
        }

        String placement = bidEntry != null ? bidEntry.getPlacement() : null;
        if (placement == null) {
            placement = "";
        }
        // A missing entry or a missing flag yields false.
        boolean enabled = Flags.toBoolean(false, bidEntry != null ? bidEntry.getEnabledFlag() : null);

        InMobiBidConfig inMobiBidConfig =
                ((Enablable) bannerPolicy).buildConfig(adsConfig, adParams.bannerConfig(), AdCallbacks.POST_BID);

        InMobiBidConfig inMobiBidConfig2 =
                ((Enablable) interstitialPolicy).buildConfig(adsConfig, adParams.interstitialConfig(), AdCallbacks.POST_BID);

        InMobiBidConfig inMobiBidConfig3 =
                ((Enablable) rewardedPolicy).buildConfig(adsConfig, adParams.rewardedConfig(), AdCallbacks.POST_BID);

        InMobiBidConfig inMobiBidConfig4 =
                ((Enablable) bannerPolicy).buildConfig(adsConfig, adParams.bannerConfig(), AdCallbacks.PRE_BID);

        InMobiBidConfig inMobiBidConfig5 =
                ((Enablable) interstitialPolicy).buildConfig(adsConfig, adParams.interstitialConfig(), AdCallbacks.PRE_BID);

        InMobiBidConfig inMobiBidConfig6 =
                ((Enablable) rewardedPolicy).buildConfig(adsConfig, adParams.rewardedConfig(), AdCallbacks.PRE_BID);

        boolean postBidEnabled = inMobiBidConfig.enabled || inMobiBidConfig2.enabled || inMobiBidConfig3.enabled;
        boolean preBidEnabled = inMobiBidConfig4.enabled || inMobiBidConfig5.enabled || inMobiBidConfig6.enabled;

        // The overall on flag needs a non-empty placement and at least one of the six configs
        // enabled. For example, with no matching entry the placement is "", so the flag is false
        // even when every config is enabled.
        return new InMobiConfig(
                accountId,
                !placement.isEmpty() && (postBidEnabled || preBidEnabled),
                placement,
                inMobiBidConfig,
                inMobiBidConfig2,
                inMobiBidConfig3,
                inMobiBidConfig4,
                inMobiBidConfig5,
                inMobiBidConfig6,
                enabled);
    }

    public static void uploadCrashReports() {
        if (com.facebook.internal.c0.z()) {
            return;
        }
        // Starts empty, so a missing reports directory or a null listFiles result leads to an
        // upload with an empty array.
        File[] files = new File[0];
        File exceptionsDirectory = InstrumentUtils.getReportsDirectory();
        if (exceptionsDirectory != null) {
            files = exceptionsDirectory.listFiles(new ReportFileFilter((byte) 6));
            if (files == null) {
                files = new File[0];
            }
        }

        ArrayList arrayList = new ArrayList(files.length);
        final File[] tt = files;
        for (File file : tt) {
            arrayList.add(Closeables.readReport(file));
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            CrashReport report = (CrashReport) obj;
            final boolean valid = report.isValid();
            if (valid) {
                arrayList2.add(obj);
            }
        }
        // Only reports whose isValid returns true are kept, and they are sorted with
        // ReportComparator before the first ones are chosen.
        List reports = CollectionsKt.sortedWith(arrayList2, new ReportComparator((byte) 5));

        JSONArray jSONArray = new JSONArray();
        // At most five reports are sent. For example, with 8 valid reports indices 0 to 4 are
        // sent, while the callback still receives the full sorted list of 8.
        IntRangeIterator it = InstrumentUtils.range(0, Math.min(reports.size(), 5)).iterator();
        while (it.hasMore) {
            jSONArray.put(reports.get(it.nextInt()));
        }
        InstrumentUtils.sendReports("crash_reports", jSONArray, new ReportsCallback(reports, (byte) 1));
    }

    /**
     * Stack traces of 1024 elements or fewer are returned as the same array. Longer ones keep 512
     * frames from each end. For example, with 3000 frames, result[0..511] holds n[0..511] and
     * result[512..1023] holds n[2488..2999].
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] n) {
        // если стектрейс не превышает максимальный, пропускаем его
        if (n.length <= 1024) {
            return n;
        }
        // заполняем массив по два куска: начало стека и конец стека
        // стек представляет из себя массив элементов, которые являются вызовами методов.
        StackTraceElement[] result = new StackTraceElement[1024];
        System.arraycopy(n, 0, result, 0, 512);
        System.arraycopy(n, n.length - 512, result, 512, 512);

        return result;
    }

    /**
     * elapsedRealtime is monotonic since boot, including deep sleep, so wall-clock changes do not
     * affect measured intervals.
     */
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public TrackOutput track(int n, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void seekMap(SeekMap n) {
        throw new UnsupportedOperationException();
    }

    /**
     * Adds the intercept block as a PluginInterceptor to an already installed InterceptPlugin
     * found in the context's plugin attributes. The plugin must be installed on the client first;
     * otherwise an error is reported naming the plugin.
     */
    @Override
    public void install(ReadContext readcontext, SuspendLambda suspendlambda) {
        InterceptBlock interceptBlock = (InterceptBlock) suspendlambda;
        PluginId pluginId = InterceptPlugin.key;
        ContextAttributeKey pluginsKey = ContextKey.pluginsKey;

        Disposable2 plugins = (Disposable2) readcontext.attributes.get(ContextKey.pluginsKey);
        Object installedPugin;
        if (plugins != null) {
            installedPugin = plugins.get(InterceptPlugin.plugin);
        } else {
            installedPugin = null;
        }
        if (installedPugin != null) {
            InterceptPlugin plugin = (InterceptPlugin) installedPugin;
            PluginInterceptor interceptor = new PluginInterceptor(interceptBlock, readcontext, null);
            plugin.interceptors.add(interceptor);
            return;
        }
        ErrorReporter.report(new StringBuilder("Plugin ").append(pluginId), " is not installed. Consider using `install(", InterceptPlugin.plugin,
                ")` in client config first.");
    }

    /**
     * Accepts every object.
     */
    @Override
    public boolean test(Object x) {
        return true;
    }

    /**
     * Only a cast: a non-RequestBody argument throws ClassCastException.
     */
    @Override
    public Object convert(Object o) {
        return (RequestBody) o;
    }

    /**
     * Turns the task's Bundle result into a CloudMessage built from its "notification_data"
     * Intent. A bundle without that key gives null.
     */
    @Override
    public Object then(Task task) {
        Bundle bundle = (Bundle) task.getResult();
        Parcelable parcelable = bundle.getParcelable("notification_data");
        if (parcelable != null) {
            return new CloudMessage((Intent) parcelable);
        }
        return null;
    }

    /**
     * Returns the registrar's components in their original order. Any component whose name is
     * non-null is rebuilt with a NamedComponentFactory that carries that name and the original
     * component; the other fields are copied, with its e flag passed as 1 or 0.
     */
    public List wrapComponents(ComponentRegistrar componentregistrar) {
        List list = componentregistrar.getComponents();
        ArrayList arraylist = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Component component = (Component) iterator.next();
            final String name = component.a;
            if (name != null) {
                NamedComponentFactory factory = new NamedComponentFactory(name, component, (byte) 3);
                component = new Component(name, component.b, component.c, component.d, component.e ? 1 : 0, factory, component.g);
            }
            arraylist.add(component);
        }
        return arraylist;
    }

    /**
     * An empty or null text falls back to the not_set string resource.
     */
    @Override
    public CharSequence getSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        return TextUtils.isEmpty(editTextPreference.getText()) ? editTextPreference.b.getString(R.string.not_set) : editTextPreference.getText();
    }

    /**
     * Doubles are stored as their raw long bits, so a missing key returns defaultValue unchanged.
     * If getLong fails, for example because the key holds the string "2.5", the value is parsed as
     * a string and 2.5 is returned. If that also fails, defaultValue is kept.
     */
    @Override
    public Object get(String key, Object defaultValue, SharedPreferences sharedPreferences) {
        Double d = (Double) defaultValue;

        if (sharedPreferences.contains(key)) {
            Double realDouble;
            try {
                realDouble = Double.longBitsToDouble(sharedPreferences.getLong(key, 0L));
            } catch (Throwable e) {
                // fall back to a value stored as a string
                try {
                    String string = sharedPreferences.getString(key, "");
                    realDouble = string != null ? Double.parseDouble(string) : null;
                } catch (Throwable e1) {
                    realDouble = null;
                }
            }
            if (realDouble != null) {
                d = realDouble;
            }
        }

        return d;
    }

    /**
     * Null, NaN and infinite values remove the key instead of being stored. Any other value is
     * written as Double.doubleToLongBits, so 1.0 becomes 0x3FF0000000000000 and reads back exactly
     * through get.
     */
    @Override
    public void put(String s, Object o, SharedPreferences.Editor editor) {
        Double d = (Double) o;
        if (d == null || Double.isNaN(d.doubleValue()) || Double.isInfinite(d.doubleValue())) {
            editor.remove(s);
        } else {
            long longRepresentation = Double.doubleToLongBits(d.doubleValue());
            editor.putLong(s, longRepresentation);
        }
    }
}
