/*
 * Decides whether to refresh the vendor list and, if so, builds the refresh chain. The checks run
 * in a fixed order: a blocked app state, then whether the list is needed at all, then whether it
 * is already current, then whether a refresh is already running. Each of the first three skips
 * returns NoOpInstance.instance and the fourth returns the subject's current value. Otherwise it
 * builds a reactive chain that fetches on the IO scheduler, passes the result through repository
 * steps 1 and 2 and a completer, and returns it wrapped as a completable.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

public final class VendorListRefreshTask implements Callable {
    public final VendorListRepository repository;
    public final boolean force;

    public VendorListRefreshTask(VendorListRepository repository, boolean force) {
        this.repository = repository;
        this.force = force;
    }

    @Override
    public final Object call() {
        VendorListRepository vendorListRepository = this.repository;
        // The blocked check comes first, so a blocked app is skipped even when force is set.
        boolean areEqual = Closeables.areEqual(((AgateStateType) ((StateFlowWrapper) vendorListRepository.consentSettings.tracker).delegate.getValue()).state, VendorStatus.BLOCKED);
        NoOpInstance noOpInstance = NoOpInstance.instance;
        if (areEqual) {
            Logger2 logger2 = CcpaLogs.logger;
            Level level = Level.FINE;
            if (logger2.isEnabled) {
                logger2.delegate.log(level, "[VendorList] app is blocked, skipped");
            }
            return noOpInstance;
        }
        // z holds when the region is not EU and the fallback status is UNKNOWN; z2 holds when the
        // HTTP client's ad prefs status is UNKNOWN.
        boolean z = vendorListRepository.regionSettings.getRegion() != ConsentRegion.EU && vendorListRepository.fallbackStorage.getState().getStatus() == ApprovalStatus.UNKNOWN;
        boolean z2 = vendorListRepository.httpClient.getState().getStatus() == AdPrefsStatus.UNKNOWN;
        // Only force can override this skip. With a non-EU region and both statuses UNKNOWN, force
        // false returns the no-op, while force true goes on to the up-to-date check.
        if (z && z2 && !this.force) {
            Logger2 logger22 = CcpaLogs.logger;
            Level level = Level.FINE;
            if (logger22.isEnabled) {
                logger22.delegate.log(level, "[VendorList] vendor list is not needed, ad prefs won't be shown, skipped");
            }
            return noOpInstance;
        }
        // This check applies even when forced, so force never refetches a list that is already
        // current.
        if (vendorListRepository.isUpToDate()) {
            Logger2 logger23 = CcpaLogs.logger;
            Level level = Level.FINE;
            if (logger23.isEnabled) {
                logger23.delegate.log(level, "[VendorList] vendor list is already updated, skipped");
            }
            return noOpInstance;
        }
        IntPreference intPreference = vendorListRepository.subject;
        // Only one refresh may run at a time; later callers get the pending one.
        if (!((AtomicBoolean) intPreference.listeners).compareAndSet(false, true)) {
            Logger2 logger25 = CcpaLogs.logger;
            Level level = Level.FINE;
            if (logger25.isEnabled) {
                logger25.delegate.log(level, "[VendorList] Refresh already in progress, skipped");
            }
            return intPreference.getValue();
        }
        Logger2 logger24 = CcpaLogs.logger;
        Level level = Level.FINE;
        if (logger24.isEnabled) {
            logger24.delegate.log(level, "[VendorList] refresh started");
        }
        // The same locale tag is given to both the fetch and the completer below.
        String localeTag = AppUtils.getLocaleTag(vendorListRepository.appContext);
        VendorListApi vendorListApi = vendorListRepository.vendorListApi;
        // serverVersionState must hold a Number, which is passed to the fetch as an int.
        int intValue = ((Number) vendorListRepository.regionSettings.serverVersionState.get()).intValue();
        FetchCallable fetchCallable = new FetchCallable(vendorListApi, localeTag, intValue, (byte) 3);
        // The fetch uses the device locale tag and the stored server vendor list version, and runs
        // on the IO scheduler.
        ReactiveSingle subscribeOn = new CallableSingle(fetchCallable, (byte) 2).subscribeOn(Scheduler2.ioScheduler);
        VendorListStep vendorListStep = new VendorListStep(vendorListRepository, (byte) 1);
        StepConsumer stepConsumer = new StepConsumer(vendorListStep, (byte) 21);
        // The chain is assembled inside out: the scheduled fetch, a peek through repository step
        // 1, the completer applied as a mapping, then repository step 2.
        PeekingSingle peekingSingle = new PeekingSingle(subscribeOn, stepConsumer, (byte) 1);
        RootSuggestCompleter completer = new RootSuggestCompleter(vendorListRepository, localeTag, (byte) 17);
        StepFunction resultFunction = new StepFunction(completer, (byte) 4);
        ChainedSingle chainedSingle = new ChainedSingle(peekingSingle, resultFunction, (byte) 1);
        VendorListStep vendorListStep2 = new VendorListStep(vendorListRepository, (byte) 2);
        StepFunction finishFunction = new StepFunction(vendorListStep2, (byte) 5);
        ChainedSingle chainedSingle2 = new ChainedSingle(chainedSingle, finishFunction, (byte) 0);
        // Unlike the skip paths, which return NoOpInstance or the subject's value, this path hands
        // the caller the whole chain wrapped as a completable.
        return new IgnoreElementCompletable(chainedSingle2, (byte) 3);
    }
}
