/*
 * Handles the stages of refreshing applies data for a ConsentRegionStore, one stage per kind byte,
 * all sharing the store's lazily obtained settings state. Kind 0 exposes the store's subject as a
 * mapped source, and kind 1 reads the current state as a result. Kind 2 records a refresh failure,
 * and any other kind records newly loaded data. Both recording paths write the state before
 * calling finishRefresh on the subject.
 */
package unnamed;

import java.util.logging.Level;

public final class AppliesProviderHandler implements ValueTransform {
    /**
     * Fixed at construction; picks the branch invoke takes on every call.
     */
    public final byte kind;
    public final ConsentRegionStore owner;

    public AppliesProviderHandler(ConsentRegionStore consentRegionStore, byte kind) {
        this.kind = kind;
        this.owner = consentRegionStore;
    }

    @Override
    public final Object invoke(Object obj) {
        Empty unit = Empty.INSTANCE;
        byte b = this.kind;
        ConsentRegionStore consentRegionStore = this.owner;
        switch (b) {
            case 0:
                return new MappedSource(consentRegionStore.subject.observe(), new OptionalHolder2((byte) 0));
            case 1: {
                // Turns the stored state into a single value: loaded data as is, a failure as a
                // FailureValue with its error, and any other state as a FailureValue around a new
                // exception.
                Object value = consentRegionStore.lazyOptions.getValue();
                AppliesState data = (AppliesState) ((MutableStateStore) ((SettingsStore) value)).getValue();
                Object result;
                if (data instanceof AppliesLoaded) {
                    result = ((AppliesLoaded) data).data;
                } else if (data instanceof AppliesFailed) {
                    result = new FailureValue(((AppliesFailed) data).error);
                } else {
                    result = new FailureValue(new Exception("Applies data not available"));
                }
                return new MappedSource(new OptionalWrapper(result), (byte) 4);
            }
            case 2: {
                // Here the argument must be a Throwable; its message is logged only when the
                // logger is enabled.
                Throwable error = (Throwable) obj;
                Logger2 logger2 = CcpaLogs.logger;
                Level level = Level.FINE;
                if (logger2.enabled) {
                    LogUtils.logConcat("[AppliesProvider] Error on Applies refresh: ", error.getMessage(), logger2.delegate, level);
                }
                Object value2 = consentRegionStore.lazyOptions.getValue();
                AppliesFailed failed = new AppliesFailed(error);
                ((MutableStateStore) ((SettingsStore) value2)).update(null, failed);
                // Called only after the failed state is stored, so the refresh ends with the store
                // already holding the failure.
                consentRegionStore.subject.finishRefresh();
                return unit;
            }
            default: {
                AppliesData settings = (AppliesData) obj;
                Logger2 appliesLogger = CcpaLogs.logger;
                Level level2 = Level.CONFIG;
                if (appliesLogger.enabled) {
                    appliesLogger.delegate.log(level2, "[AppliesProvider] Applies data updated, data=" + settings);
                }
                Object value4 = consentRegionStore.lazyOptions.getValue();
                AppliesLoaded loaded = new AppliesLoaded(settings);
                ((MutableStateStore) ((SettingsStore) value4)).update(null, loaded);
                // Besides the loaded state, the region source, region, server version and spec
                // fields are overwritten from the server data, in that order.
                consentRegionStore.regionSourceState.set(RegionSource.SERVER);
                consentRegionStore.regionState.set(settings.region);
                consentRegionStore.serverVersionState.set(settings.serverVersion);
                consentRegionStore.serverSpecState.set(3);
                // The vendor list cache receives Empty only when the data has refreshVendorList
                // set.
                if (settings.refreshVendorList) {
                    consentRegionStore.vendorListCache.put(unit);
                }
                consentRegionStore.subject.finishRefresh();
                return unit;
            }
        }
    }
}
