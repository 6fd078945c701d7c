/*
 * Dispatches on the type byte fixed at construction to build one view model for the fragment
 * passed to invoke. Each branch draws shared services from the owner's app component and its
 * controller slots, and some also read an open mode or other arguments from the fragment's bundle.
 * Types 0 to 2 build a ConsentPageViewModel that differs only in its last byte; 3 builds settings,
 * 4 preferences, 5 a purpose screen and 6 a blocked screen. Every other value builds a consent
 * flow screen. Each branch casts the argument to the fragment type it expects, so a type byte
 * paired with the wrong fragment fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * Builds the view model of a consent screen for the given fragment; the type selects the screen.
 */
public final class ScreenFactory implements ValueTransform {
   /**
    * Source of every dependency the branches use: appComponent with its controller slots,
    * dependencies, context, navigationHost, activityManager, viewModelStore and fragmentArgs.
    */
   public final ProxyFragmentFactory owner;
   /**
    * Read on each invoke. Values 0 to 6 pick named screens, and any other value, negative ones
    * included, falls to the default consent flow branch.
    */
   public final byte type;

   public ScreenFactory(ProxyFragmentFactory owner, byte type) {
      this.type = type;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object fragment) {
      ProxyFragmentFactory owner = this.owner;

      // Every call builds fresh stores and interactors, while the services taken from the
      // controller's slots are the same objects for every view model built.
      switch(this.type) {
      case 0:
         Fragment fragment0 = (Fragment)fragment;
         // getClass on the cast fragment throws NullPointerException for a null argument before
         // any dependency is touched.
         fragment0.getClass();
         AppComponents components0 = owner.appComponent;
         ObfuscatedHub hub0 = components0.sharedSource;
         // The final byte is 0 here, while case 1 passes 2 and case 2 passes 1, so the case number
         // and this byte are not the same value.
         return new ConsentPageViewModel(
            fragment0,
            new ConsentFlowStore(hub0),
            (ConsentManager2)components0.controller.quaternary,
            new ConsentInteractor(components0.getConfig(), owner.dependencies, (byte)1),
            (AppInitializer)components0.controller.extra,
            (byte)0
         );
      case 1:
         Fragment fragment1 = (Fragment)fragment;
         fragment1.getClass();
         AppComponents components1 = owner.appComponent;
         ObfuscatedHub hub1 = components1.sharedSource;
         return new ConsentPageViewModel(
            fragment1,
            new ConsentFlowStore(hub1),
            (ConsentManager2)components1.controller.quaternary,
            new ConsentInteractor(components1.getConfig(), owner.dependencies, (byte)1),
            (AppInitializer)components1.controller.extra,
            (byte)2
         );
      case 2:
         Fragment fragment2 = (Fragment)fragment;
         fragment2.getClass();
         AppComponents components2 = owner.appComponent;
         ObfuscatedHub hub2 = components2.sharedSource;
         return new ConsentPageViewModel(
            fragment2,
            new ConsentFlowStore(hub2),
            (ConsentManager2)components2.controller.quaternary,
            new ConsentInteractor(components2.getConfig(), owner.dependencies, (byte)1),
            (AppInitializer)components2.controller.extra,
            (byte)1
         );
      case 3:
         // Only this branch gathers third-party SDKs and reads the settings open mode. The
         // argument must be a ConsentSettingsFragment, or the cast fails.
         Fragment fragment3 = (ConsentSettingsFragment)fragment;
         fragment3.getClass();
         Context ctx = owner.context;
         FirebaseIdProvider navHost = owner.navigationHost;
         AppComponents components3 = owner.appComponent;
         ConsentManager2 consentManager = (ConsentManager2)components3.controller.quaternary;
         SupportAction getSupportAction = new SupportAction(owner, (byte)20);
         ObfuscatedHub hub3 = components3.sharedSource;
         // requireNonNull throws NullPointerException if the app component has no sharedSource,
         // before the base state is built.
         ConsentBaseState consentBaseState = new ConsentBaseState(Objects.requireNonNull(hub3));
         EventTracker dependencies = owner.dependencies;
         ServiceHolder2 controller = components3.controller;
         ThirdPartySettings thirdPartySettings = (ThirdPartySettings)controller.tertiary;
         // The four SDK slots of ThirdPartySettings are cast to their concrete types and gathered
         // into a set. That set goes to TrackerFilter, which the ConsentEventTracker receives
         // alongside owner.dependencies.
         Set thirdPartyIds = CollectionHelpers.toSet(new ThirdPartySdk[]{
            (BasicThirdPartySdk)thirdPartySettings.primarySdk,
            (ConfigurableThirdPartySdk)thirdPartySettings.configurableSdk,
            (BasicThirdPartySdk)thirdPartySettings.secondarySdk,
            (BasicThirdPartySdk)thirdPartySettings.tertiarySdk
         });
         TrackerFilter trackerPredicate = new TrackerFilter(thirdPartyIds);
         ConsentEventTracker consentEventTracker = new ConsentEventTracker(dependencies, trackerPredicate);
         ConsentRegionStore consentRegionStore = (ConsentRegionStore)controller.secondary;
         AppInitializer appInitializer = (AppInitializer)controller.extra;
         MultiRoleDelegate activityRouter = new MultiRoleDelegate(owner.activityManager, (byte)13);
         AnalyticsTracker analyticsTracker = new AnalyticsTracker(ctx);
         // requireArguments throws IllegalStateException when the fragment has no arguments
         // bundle, and a bundle without KEY_OPEN_MODE yields 0 from getInt.
         Bundle args3 = fragment3.requireArguments();
         int openModeValue = args3.getInt("KEY_OPEN_MODE");
         SettingsOpenMode openMode = null;
         SettingsOpenMode.Companion.getClass();
         SettingsOpenMode[] entries = SettingsOpenMode.values();
         int i = 0;

         for(int n = entries.length; i < n; ++i) {
            SettingsOpenMode mode = entries[i];
            // code is a boolean turned into 1 or 0, so only stored values 0 and 1 can match, and
            // the first entry in array order with that code wins. Example: a stored 1 picks the
            // first mode whose code is true, while a stored 2 matches none and falls back to
            // DEFAULT below.
            int code = mode.code ? 1 : 0;
            if (code == openModeValue) {
               openMode = mode;
               break;
            }
         }

         if (openMode == null) {
            openMode = SettingsOpenMode.DEFAULT;
         }

         return new ConsentSettingsViewModel(
            ctx,
            navHost,
            consentManager,
            getSupportAction,
            consentBaseState,
            consentEventTracker,
            consentRegionStore,
            appInitializer,
            activityRouter,
            analyticsTracker,
            openMode
         );
      case 4:
         // Case 4 expects a PreferencesHost and mixes controller services with
         // owner.viewModelStore and owner.fragmentArgs, which are passed straight through.
         PreferencesHost host4 = (PreferencesHost)fragment;
         host4.getClass();
         AppComponents components4 = owner.appComponent;
         ServiceHolder2 controller4 = components4.controller;
         ConsentManager2 consentManager4 = (ConsentManager2)controller4.quaternary;
         LatProvider geoProvider = (LatProvider)controller4.primary;
         ObfuscatedHub hub4 = components4.sharedSource;
         ConsentStore consentStore = new ConsentStore(hub4);
         AppInitializer appInitializer4 = (AppInitializer)components4.controller.extra;
         AdapterRegistry gdprViewModelFactory = new AdapterRegistry((byte)25);
         ConsentInteractor hostActivity = owner.viewModelStore;
         VendorConsentManager vendorConsentManager = owner.fragmentArgs;
         Bundle args4 = host4.requireArguments();
         int openModeValue4 = args4.getInt("KEY_OPEN_MODE");
         PreferencesOpenMode openMode4 = null;
         PreferencesOpenMode.Companion.getClass();
         PreferencesOpenMode[] entries4 = PreferencesOpenMode.values();
         int i4 = 0;

         for(int n4 = entries4.length; i4 < n4; ++i4) {
            PreferencesOpenMode mode4 = entries4[i4];
            // Same boolean-to-int match as case 3; any value other than a matching 0 or 1 falls
            // back to PreferencesOpenMode.DEFAULT.
            int code4 = mode4.code ? 1 : 0;
            if (code4 == openModeValue4) {
               openMode4 = mode4;
               break;
            }
         }

         if (openMode4 == null) {
            openMode4 = PreferencesOpenMode.DEFAULT;
         }

         return new PreferencesViewModel(
            host4,
            consentManager4,
            geoProvider,
            consentStore,
            appInitializer4,
            gdprViewModelFactory,
            hostActivity,
            vendorConsentManager,
            openMode4
         );
      case 5:
         PurposeFragment showPurpose = (PurposeFragment)fragment;
         showPurpose.getClass();
         AppComponents components5 = owner.appComponent;
         ObfuscatedHub hub5 = components5.sharedSource;
         ConsentStore consentStore5 = new ConsentStore(hub5);
         AppInitializer appInitializer5 = (AppInitializer)components5.controller.extra;
         // If the bundle lacks KEY_PURPOSE_DATA, getParcelable returns null and the getClass below
         // throws NullPointerException, so no view model is built around null.
         Bundle purposeArgs = showPurpose.requireArguments();
         Parcelable parcelable = purposeArgs.getParcelable("KEY_PURPOSE_DATA");
         parcelable.getClass();
         PurposeData purposeData = (PurposeData)parcelable;
         VendorConsentManager vendorConsentManager5 = owner.fragmentArgs;
         return new PurposeViewModel(consentStore5, appInitializer5, purposeData, vendorConsentManager5, (byte)2);
      case 6:
         Fragment fragment6 = (BlockedFragment)fragment;
         fragment6.getClass();
         AppComponents components6 = owner.appComponent;
         ObfuscatedHub hub6 = components6.sharedSource;
         HistoryStore historyStore = new HistoryStore(Objects.requireNonNull(hub6));
         AppInitializer appInitializer6 = (AppInitializer)components6.controller.extra;
         Bundle args6 = fragment6.requireArguments();
         // A missing KEY_BLOCK_REASON leaves blockReason at AGATE; a name that is present is
         // looked up with BlockReason.valueOf and replaces it when the result is non-null.
         String reasonName = args6.getString("KEY_BLOCK_REASON");
         BlockReason blockReason = BlockReason.AGATE;
         if (reasonName != null) {
            BlockReason parsed = BlockReason.valueOf(reasonName);
            if (parsed != null) {
               blockReason = parsed;
            }
         }

         // The agate state is read from the shared consent manager when the view model is built,
         // and cast to AgateStatus.
         AgateStatus agateState = (AgateStatus)((ConsentManager2)components6.controller.quaternary).agateState;
         Context appCtx6 = owner.context.getApplicationContext();
         // ActivityProvider receives the application context of owner.context, which
         // requireNonNull checks first.
         ActivityProvider activityProvider = new ActivityProvider(Objects.requireNonNull(appCtx6));
         return new BlockedViewModel(agateState, blockReason, historyStore, appInitializer6, activityProvider);
      // Any type byte outside 0 to 6 lands here, so the argument must be a ConsentFlowFragment.
      default:
         ConsentFlowFragment fragment7 = (ConsentFlowFragment)fragment;
         fragment7.getClass();
         AppComponents components7 = owner.appComponent;
         ObfuscatedHub hub7 = components7.sharedSource;
         ConsentFlowStore flowStore7 = new ConsentFlowStore(hub7);
         ConsentManager2 consentManager7 = (ConsentManager2)components7.controller.quaternary;
         ConsentInteractor interactor7 = new ConsentInteractor(components7.getConfig(), owner.dependencies, (byte)1);
         AppInitializer appInitializer7 = (AppInitializer)components7.controller.extra;
         Bundle args7 = fragment7.requireArguments();
         int openModeValue7 = args7.getInt("KEY_OPEN_MODE");
         ConsentOpenMode openMode7 = null;
         ConsentOpenMode.Companion.getClass();
         // This branch walks the ENTRIES collection instead of values(), uses the same
         // boolean-to-int match and falls back to CONSENT_FLOW.
         Iterator<Object> iterator = ConsentOpenMode.ENTRIES.iterator();

         while(iterator.hasNext()) {
            ConsentOpenMode mode7 = (ConsentOpenMode)iterator.next();
            if ((mode7.code ? 1 : 0) == openModeValue7) {
               openMode7 = mode7;
               break;
            }
         }

         if (openMode7 == null) {
            openMode7 = ConsentOpenMode.CONSENT_FLOW;
         }

         return new ConsentFlowViewModel(
            fragment7,
            flowStore7,
            consentManager7,
            interactor7,
            appInitializer7,
            openMode7
         );
      }
   }
}
