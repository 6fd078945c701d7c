/*
 * Registers an activity-result launcher for a fragment when the task is performed. It asks the
 * fragment for a new result key and gets a launcher factory from the contract provider. It
 * registers under that key with the stored options and registry, then publishes the launcher
 * through the shared atomic reference so other code can read it after perform has run.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistration extends ActionTask {
    public final ContractProvider contract;

    public final Fragment fragment;

    public final Options options;

    public final AtomicReference resultRef;

    public final Registry registry;

    public ActivityResultRegistration(Fragment fragment, ContractProvider contract, AtomicReference resultRef, Options options, Registry registry) {
        this.fragment = fragment;
        this.contract = contract;
        this.resultRef = resultRef;
        this.options = options;
        this.registry = registry;
    }

    @Override
    public final void perform() {
        Fragment fragment = this.fragment;
        String key = fragment.generateActivityResultKey();
        // The provider is applied to null and its result is cast, so it must return a
        // LauncherFactory or a ClassCastException is thrown here.
        LauncherFactory factory = (LauncherFactory) this.contract.apply(null);
        ResultLauncher launcher = factory.register(key, fragment, this.options, this.registry);
        this.resultRef.set(launcher);
    }
}
