/*
 * Builds the app's known fragments by matching the requested class name and passing dependencies
 * to their constructors. Any other class is built through its no-argument constructor by
 * reflection. Eight of the ten named screens receive a FragmentDependencyProvider made from this
 * factory with a different byte tag each. The consent browser and search screens instead get
 * objects assembled directly from the app components. A single ConfigTracker, created in the
 * constructor, is shared by every search screen this factory builds, and reflection failures are
 * rethrown as WrappedException naming the class.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

/**
 * Creates fragment instances that have dependencies added to them.
 */
public final class ProxyFragmentFactory extends jx3 {
    public final Context context;

    public final ActivityManager activityManager;

    public final AppComponents appComponent;

    /**
     * Passed to the shared ConfigTracker along with the app config.
     */
    public final EventTracker dependencies;

    public final FirebaseIdProvider navigationHost;

    public final VendorConsentManager vendorConsentManager;

    public final ConfigTracker configTracker;

    public ProxyFragmentFactory(final Context context, final ActivityManager activityManager, final AppComponents appComponent, final EventTracker dependencies, final FirebaseIdProvider navigationHost, final VendorConsentManager vendorConsentManager) {
        super();
        this.context = context;
        this.activityManager = activityManager;
        this.appComponent = appComponent;
        this.dependencies = dependencies;
        this.navigationHost = navigationHost;
        this.vendorConsentManager = vendorConsentManager;
        final AppConfig config = appComponent.getConfig();
        // Built once, so every SearchStateHolder made by this factory gets the same tracker; it
        // takes the config read from appComponent at construction time.
        this.configTracker = new ConfigTracker(config, dependencies, (byte) 0);
    }

    @Override
    public Fragment a(final ClassLoader classLoader, final String className) {
        // Matching compares exact fully qualified names from getName at run time, so a moved or
        // renamed fragment class still matches its branch.
        if (className.equals(StartFragment.class.getName())) {
            // The byte tag selects the screen the provider serves; tags 0 to 7 are each used by
            // exactly one screen here.
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 0);
            return new StartFragment(provider);
        }
        if (className.equals(DetailsFragment.class.getName())) {
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 1);
            return new DetailsFragment(provider);
        }
        if (className.equals(OverviewFragment.class.getName())) {
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 2);
            return new OverviewFragment(provider);
        }
        // The branches below need the context and app components, so both are read into locals
        // once.
        final boolean equals = className.equals(ConsentBrowserFragment.class.getName());
        final Context context = this.context;
        final AppComponents appComponent = this.appComponent;
        if (equals) {
            final Object properties = ConsentBrowserFragment.properties;
            final EventsHost eventsHost = appComponent.sharedSource;
            // requireNonNull throws NullPointerException when the components hold no shared events
            // source, so fragment creation fails here rather than later.
            final EventsRepository eventsRepository = new EventsRepository(Objects.requireNonNull(eventsHost));
            // The controller's initializer must be an AppInitializer, or this cast throws
            // ClassCastException.
            final AppInitializer appInitializer = (AppInitializer) appComponent.controller.initializer;
            final ContextProvider contextProvider = new ContextProvider(context);
            return new ConsentBrowserFragment(eventsRepository, appInitializer, contextProvider);
        }
        if (className.equals(PrivacyViewModelHolder.class.getName())) {
            final Object companion = PrivacyViewModelHolder.Companion;
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 3);
            final ContextProvider contextProvider = new ContextProvider(context);
            return new PrivacyViewModelHolder(provider, contextProvider);
        }
        if (className.equals(PreferencesHost.class.getName())) {
            final Object companion = PreferencesHost.Companion;
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 4);
            return new PreferencesHost(provider);
        }
        if (className.equals(SearchStateHolder.class.getName())) {
            final Object companion = SearchStateHolder.Companion;
            final EventsHost eventsHost = appComponent.sharedSource;
            final EventsReader eventsReader = new EventsReader(eventsHost);
            final AppInitializer appInitializer2 = (AppInitializer) appComponent.controller.initializer;
            final VendorConsentManager vendorConsentManager = this.vendorConsentManager;
            final ConfigTracker configTracker = this.configTracker;
            // Combines a fresh events reader and the initializer with the factory-wide
            // ConfigTracker and VendorConsentManager, so all search screens share those two
            // objects.
            final SearchDependencies searchDependencies = new SearchDependencies(eventsReader, appInitializer2, configTracker, vendorConsentManager, (byte) 1);
            return new SearchStateHolder(searchDependencies);
        }
        if (className.equals(HistoryFragment.class.getName())) {
            final Object companion = HistoryFragment.Companion;
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 5);
            return new HistoryFragment(provider);
        }
        if (className.equals(BlockReasonHost.class.getName())) {
            final Object companion = BlockReasonHost.Companion;
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 6);
            return new BlockReasonHost(provider);
        }
        if (className.equals(InfoFragment.class.getName())) {
            final FragmentDependencyProvider provider = new FragmentDependencyProvider(this, (byte) 7);
            return new InfoFragment(provider);
        }
        // Any other class name falls back to reflection, which needs a public no-argument
        // constructor.
        try {
            final Class fragmentClass = jx3.c(classLoader, className);
            // Null parameter types and null arguments select and invoke the no-argument
            // constructor.
            final Fragment fragment = (Fragment) fragmentClass.getConstructor((Class<?>[]) null).newInstance((Object[]) null);
            return fragment;
        } catch (InstantiationException cause) {
            final StringBuilder sb = new StringBuilder("Unable to instantiate fragment ");
            sb.append(className);
            sb.append(": make sure class name exists, is public, and has an empty constructor that is public");
            throw new WrappedException(sb.toString(), cause, (byte) 5);
        } catch (IllegalAccessException cause2) {
            final StringBuilder sb2 = new StringBuilder("Unable to instantiate fragment ");
            sb2.append(className);
            sb2.append(": make sure class name exists, is public, and has an empty constructor that is public");
            throw new WrappedException(sb2.toString(), cause2, (byte) 5);
        } catch (NoSuchMethodException cause3) {
            final StringBuilder sb3 = new StringBuilder("Unable to instantiate fragment ");
            sb3.append(className);
            sb3.append(": could not find Fragment constructor");
            throw new WrappedException(sb3.toString(), cause3, (byte) 5);
        } catch (InvocationTargetException cause4) {
            final StringBuilder sb4 = new StringBuilder("Unable to instantiate fragment ");
            sb4.append(className);
            sb4.append(": calling Fragment constructor caused an exception");
            throw new WrappedException(sb4.toString(), cause4, (byte) 5);
        }
    }
}
