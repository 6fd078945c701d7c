/*
 * Revenue store built on FirstPartyDataStore that exposes stored 7-day and 30-day revenue and a
 * total earning entry. The constructor binds the three preference entries, starts a flow from the
 * service holder's shared state, and defers building its store factory through a lazy holder.
 * makeSnapshot refreshes total_earning from ConsentManager2 after the parent snapshot.
 */
package unnamed;

import android.content.Context;

public final class RevenueViewModel extends FirstPartyDataStore {
    public final ConsentManager2 repository;
    public final PreferenceSetting revenue7Day;
    public final PreferenceSetting revenue30Day;
    public final Preference3 totalEarning;

    public RevenueViewModel(Context context, ConsentManager2 repository2, ServiceHolder2 repository, SessionManager sessionManager) {
        super(StoreKind.REVENUE, context, sessionManager);
        this.repository = repository2;
        // The two revenue entries are optional doubles that can read as null. total_earning falls
        // back to 0.0.
        this.revenue7Day = getStore().optionalDouble("total_revenue_7_day");
        this.revenue30Day = getStore().optionalDouble("total_revenue_30_day");
        this.totalEarning = getStore().doubleWithDefault("total_earning", 0.0d);
        // Forwards each change of the day to onDayChanged
        FlowLauncher.launch(new OnEachFlow(FlowOps.transform(new ContentFlowDispatcher(new ContentFlowDispatcher(new FlowBuffer((SharedState) repository.extra), this, (byte) 10), this, (byte) 11)), new DayChangedReference(2, this, RevenueViewModel.class, "onDayChanged", "onDayChanged(I)V", 4, (byte) 3), (byte) 3), ScopeHolder.DEFAULT);
        // createStore dereferences lazyState, so this field must be set before createStore is
        // first called. SwitchSupplier code 25 builds the factory on the first getValue.
        this.lazyState = new LazyHolder(new SwitchSupplier(this, (byte) 25));
    }

    public final LazyHolder lazyState;

    @Override
    public final StoreFactory createStore() {
        return (StoreFactory) lazyState.getValue();
    }

    @Override
    public final void makeSnapshot() {
        super.makeSnapshot();
        // The parent snapshot runs first. Then the total computed by gp0.totalEarning from the
        // repository is written into total_earning.
        this.totalEarning.set(gp0.totalEarning(this.repository));
    }

    /**
     * Only 7 and 30 are accepted; any other count, or an unset entry, gives null. For example, a
     * stored 12.5 for 30 days returns 12.5f, and any precision beyond float is lost.
     */
    public final Float getRevenue(int dayCount) {
        switch (dayCount) {
            case 7:
                Double revenue7DayValue = (Double) this.revenue7Day.get();
                Float valueOf = revenue7DayValue != null ? Float.valueOf((float) revenue7DayValue.doubleValue()) : null;
                return valueOf;
            case 30:
                Double revenue30DayValue = (Double) this.revenue30Day.get();
                Float valueOf2 = revenue30DayValue != null ? Float.valueOf((float) revenue30DayValue.doubleValue()) : null;
                return valueOf2;
        }
        return null;
    }
}
