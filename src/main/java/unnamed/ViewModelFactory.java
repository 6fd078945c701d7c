/*
 * Fragment-scoped factory that builds one of three view models, chosen by the type byte given at
 * construction: 0 gives ScoreCalculatorTask, 1 gives SecondViewModel and any other value gives
 * ThirdViewModel. Each is built from the same repository, dispatcher, data source, scope, the
 * call's extras and true. A ScoreCalculatorTask immediately gets a coroutine launched in its own
 * scope, while the other two have their state seeded before being returned. If the requested class
 * cannot hold the chosen model, the factory reports "Unknown ViewModel class" and returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelFactory extends FactoryBase {
    /**
     * The requested class never selects the model; it is only checked against the one this byte
     * fixes.
     */
    public final byte type;
    public final Repository repository;
    public final ConsentManager2 dataSource;
    public final DataScope scope;
    public final AppInitializer dispatcher;

    public ViewModelFactory(Fragment fragment, Repository repository, ConsentManager2 consentManager2, DataScope dataScope, AppInitializer appInitializer, byte b) {
        super(fragment);
        this.type = b;
        this.repository = repository;
        this.dataSource = consentManager2;
        this.scope = dataScope;
        this.dispatcher = appInitializer;
    }

    @Override // unnamed.FactoryBase
    public final Event create(String str, Class cls, ViewModelExtras viewModelExtras) {
        byte b = this.type;
        ViewModelBase viewModelBase = null;
        switch (b) {
            case 0:
                // isAssignableFrom is true for ScoreCalculatorTask itself or any supertype, so a
                // request for ViewModelBase.class also passes.
                if (!cls.isAssignableFrom(ScoreCalculatorTask.class)) {
                    // When reportError returns, the break leaves viewModelBase null, and null is
                    // returned.
                    ErrorLog.reportError("Unknown ViewModel class");
                    break;
                } else {
                    AppInitializer appInitializer = this.dispatcher;
                    Repository repository = this.repository;
                    ConsentManager2 consentManager2 = this.dataSource;
                    DataScope dataScope = this.scope;
                    ScoreCalculatorTask scoreCalculatorTask = new ScoreCalculatorTask(repository, appInitializer, consentManager2, dataScope, viewModelExtras, true);
                    // The launch runs in the model's own scope right after construction, driven by
                    // a SuspendStateMachine holding the model and the consent manager.
                    CoroutineLauncher.launch(FlowBuilderKt.scopeOf(scoreCalculatorTask), null, null, new SuspendStateMachine(scoreCalculatorTask, consentManager2, null, (byte) 19), 3);
                    viewModelBase = scoreCalculatorTask;
                    break;
                }
            case 1:
                if (!cls.isAssignableFrom(SecondViewModel.class)) {
                    ErrorLog.reportError("Unknown ViewModel class");
                    break;
                } else {
                    AppInitializer appInitializer2 = this.dispatcher;
                    Repository repository2 = this.repository;
                    ConsentManager2 consentManager22 = this.dataSource;
                    DataScope dataScope2 = this.scope;
                    SecondViewModel secondViewModel = new SecondViewModel(repository2, appInitializer2, consentManager22, dataScope2, viewModelExtras, true);
                    // state already holds InitialState.INSTANCE when the model is returned.
                    secondViewModel.state.setValue(InitialState.INSTANCE);
                    viewModelBase = secondViewModel;
                    break;
                }
            // Covers every byte other than 0 and 1, negatives included.
            default:
                if (!cls.isAssignableFrom(ThirdViewModel.class)) {
                    ErrorLog.reportError("Unknown ViewModel class");
                    break;
                } else {
                    AppInitializer appInitializer3 = this.dispatcher;
                    Repository repository3 = this.repository;
                    ConsentManager2 consentManager23 = this.dataSource;
                    DataScope dataScope3 = this.scope;
                    ThirdViewModel thirdViewModel = new ThirdViewModel(repository3, appInitializer3, consentManager23, dataScope3, viewModelExtras, true);
                    // state already holds NoOpEffect.INSTANCE before the model is returned.
                    thirdViewModel.state.setValue(NoOpEffect.INSTANCE);
                    viewModelBase = thirdViewModel;
                    break;
                }
        }
        return viewModelBase;
    }
}
