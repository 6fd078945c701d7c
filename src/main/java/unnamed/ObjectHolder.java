/*
 * Multi-purpose adapter whose behavior comes from the object in holder and, for some callbacks,
 * from the type code. Each interface method casts holder to the one type it needs and forwards to
 * it, so an instance works only through the methods that match what its holder contains; other
 * methods fail at the cast. Constructors either take holder from the caller or, in the byte-only
 * form, create one chosen by type. The larger pieces are balancing of ByteString pieces on a
 * deque, assembly of an ad load configuration, profile install result logging and opening a
 * database driver.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.gms.internal.ads.zzadd;
import com.google.android.gms.internal.ads.zzaed;
import com.google.android.gms.internal.ads.zzaek;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class ObjectHolder implements Converter, PAGInterstitialAdInteractionListener, PAGRewardedAdInteractionListener, ArrayFunction, AvailabilityCheck, ChannelSource, SeekableSource, InstallResultCallback, DatabaseDriver, ActionModeHost, QueryTextListener, IndexedProvider, zzadd {
  /**
   * Read by the byte-only constructor and by the ad callbacks; the database constructor fixes it
   * at 19.
   */
  public final byte type;
  /**
   * Not final and untyped, so its runtime class decides which methods of this instance can be
   * called.
   */
  public Object holder;
  
  public ObjectHolder(Object holder, byte type) {
    this.type = type;
    this.holder = holder;
  }
  
  /**
   * flag is ignored and holder stays null, which makes hideKeyboard and restoreFocus no-ops for
   * such an instance.
   */
  public ObjectHolder(byte type, boolean flag) {
    this.type = type;
  }

  public ObjectHolder(SqliteDatabaseHelper helper) {
    this.type = 19;
    this.holder = helper;
  }
  
  /**
   * Types 12, 13 and 14 get their own holders; every other value gets a helper chosen by SDK
   * level, where 28 and above gets EventParamsBuilder.
   */
  public ObjectHolder(byte type) {
    this.type = type;
    switch (type) {
      case 13:
        holder = new ArrayDeque();
        break;
      case 12:
        holder = new AdConfigRepository();
        break;
      case 14:
        holder = androidx.compose.runtime.e.e(Boolean.FALSE);
        break;
      default:
        if (Build.VERSION.SDK_INT >= 28) {
          holder = new EventParamsBuilder(0);
        } else {
          holder = new PreferencesSerializerHelper((byte)24);
        }
    }
  }
  
  @Override
  public boolean isAvailable() {
    return true;
  }
  
  @Override
  public Object apply(Object object) {
    // The single argument is wrapped in a one-element array for the zipper, and a null result is
    // rejected with the message below.
    object = ((PayloadHolder)((FunctionHolder)holder).zipper).apply(new Object[] { object });
    ObjectHelper.requireNonNull(object, "The zipper returned a null value");
    return object;
  }
  
  @Override
  public FileChannel openChannel() throws FileNotFoundException {
    return new FileInputStream((File)holder).getChannel();
  }
  
  public void appendBuffer(ByteString byteString) {
    // Balanced pieces are merged into the deque in holder. A non-balanced piece of the composite
    // type is not pushed whole: its fields c and then d are appended recursively in that order.
    // Any other class throws through throwIllegalArgumentMessage.
    if (byteString.isBalanced()) {
      int size = byteString.size();
      int binarySearch = Arrays.binarySearch(com.google.protobuf.u1.g, size);
      if (binarySearch < 0) {
        // A miss returns -(insertion point) - 1, and this turns it into insertion point minus one,
        // the last table index whose entry is below size. For example, a result of -4 means
        // insertion point 3, so the index is 2.
        binarySearch = -(binarySearch + 1) - 1;
      }

      int minLength = com.google.protobuf.u1.d(binarySearch + 1);
      ArrayDeque stack = (ArrayDeque) this.holder;
      // The piece is pushed alone when the stack is empty or when the top is at least the
      // threshold for the next index up.
      if (stack.isEmpty() || ((ByteString) stack.peek()).size() >= minLength) {
        stack.push(byteString);
        return;
      }

      // Otherwise the top is popped, and every further entry shorter than the threshold at the
      // current index is folded in. Each older entry is passed as the first constructor argument,
      // ahead of the accumulated piece, which keeps push order.
      int minLength2 = com.google.protobuf.u1.d(binarySearch);
      ByteString pop = (ByteString) stack.pop();
      while (!stack.isEmpty() && ((ByteString) stack.peek()).size() < minLength2) {
        pop = new com.google.protobuf.u1((ByteString) stack.pop(), pop);
      }

      com.google.protobuf.u1 payloadHolder = new com.google.protobuf.u1(pop, byteString);
      // After joining the new piece, entries keep being absorbed while the top is shorter than the
      // threshold for the merged length's next index. The result is then pushed as one entry.
      while (!stack.isEmpty()) {
        int length = payloadHolder.b;
        int binarySearch2 = Arrays.binarySearch(com.google.protobuf.u1.g, length);
        if (binarySearch2 < 0) {
          binarySearch2 = -(binarySearch2 + 1) - 1;
        }

        int minLength3 = com.google.protobuf.u1.d(binarySearch2 + 1);
        if (((ByteString) stack.peek()).size() >= minLength3) {
          break;
        }

        payloadHolder = new com.google.protobuf.u1((ByteString) stack.pop(), payloadHolder);
      }

      stack.push(payloadHolder);
    } else if (byteString instanceof com.google.protobuf.u1) {
      com.google.protobuf.u1 payloadHolder2 = (com.google.protobuf.u1) byteString;
      appendBuffer(payloadHolder2.c);
      appendBuffer(payloadHolder2.d);
    } else {
      MultiTypeDispatcher.throwIllegalArgumentMessage(byteString.getClass(), "Has a new type of ByteString been created? Found ");
    }
  }
  
  @Override
  public Object convert(Object object) throws IOException {
    object = (ResponseBody)object;
    // A null from the wrapped converter becomes an empty Optional rather than null.
    return Optional.ofNullable(((Converter)holder).convert(object));
  }
  
  public void hideKeyboard() {
    View view = (View) holder;
    // Null holder means there is no view, so nothing happens; otherwise the input method service
    // hides the soft keyboard for the view's window.
    if (view != null) {
      ((InputMethodManager) view.getContext().getSystemService("input_method"))
              .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public Iterator iterateChars(StrategyHolder strategyHolder,CharSequence charSequence) {
    return new SplittingIterator(this, strategyHolder, charSequence);
  }

  /**
   * Assembles a rewarded-type LoadConfig from the ad unit's config, the placements map and the
   * strategy params. A null adUnit or a missing config makes every setting fall back to its
   * default below.
   */
  public LoadConfig buildConfig(AdUnit adUnit, Map placements, StrategyParams strategyParams) {
    Integer zero = 0;
    AdType adType = AdType.REWARDED;

    PriceFloorParser parser= new PriceFloorParser(adType,15000L,1.0,1.0);
    PassConfig provider = new SecondPassConfig(adType,15000L,0.0,(byte)2);
    Integer noValue = null;
    AdUnitConfig config;
    if (adUnit != null) {
      config = adUnit.getConfig();
    } else {
      config = null;
    }

    // Strategy resolution runs first because its strategy feeds the floor parser and its flags
    // feed waitForInitialization.
    StrategyResult strategyResult = ((AdConfigRepository)this.holder).resolve(adUnit, strategyParams);
    AdUnitConfig postbidConfig;
    OverrideConfig postbidOverrides;
    // Postbid overrides go to the floor parser; prebid overrides, read below, go to the
    // second-pass provider.
    if (adUnit != null && (postbidConfig = adUnit.getConfig()) != null) {
      postbidOverrides = postbidConfig.getPostbidOverrides();
    } else {
      postbidOverrides = null;
    }

    Strategy strategy = strategyResult.strategy;
    PriceFloorConfig floorConfig = parser.parse(postbidOverrides, placements, strategy);
    AdUnitConfig prebidConfig;
    OverrideConfig prebidOverrides;
    if (adUnit != null && (prebidConfig = adUnit.getConfig()) != null) {
      prebidOverrides = prebidConfig.getPrebidOverrides();
    } else {
      prebidOverrides = null;
    }

    boolean secondPassEnabled = provider.isEnabled(prebidOverrides, placements);
    long timeoutMs = provider.getTimeout(prebidOverrides);
    double multiplier = provider.getMultiplier(prebidOverrides);
    PassSettings passSettings = new PassSettings(secondPassEnabled, timeoutMs, multiplier);
    // && binds tighter than ||, so this is true when the strategy is enabled with its feature on,
    // or floors are enabled, or the second pass is enabled.
    boolean waitForInitialization = strategyResult.enabled && strategyResult.feature.isEnabled() || floorConfig.enabled || secondPassEnabled;
    Set networkSet;
    Set filteredNetworks;
    if (config != null && (networkSet = config.getNetworks()) != null) {
      ArrayList nonEmptyNetworks = new ArrayList<>();
      for (Object network : (Iterable) networkSet) {
        // Empty network names are dropped. A missing network set becomes the shared empty set, and
        // an empty set forces enabled to false.
        if (((String) network).length() > 0) {
          nonEmptyNetworks.add(network);
        }
      }
      filteredNetworks = CollectionsKt.toSet(nonEmptyNetworks);
    } else {
      filteredNetworks = null;
    }

    Set networks = filteredNetworks == null ? ModuleResult.emptySet : filteredNetworks;
    // The config's enabled flag defaults to true when unset, but it still needs at least one
    // network and waitForInitialization.
    boolean enabled = DelayKt.booleanOrDefault(true, config != null ? config.getEnabled() : null)
            && !((Collection) networks).isEmpty() && waitForInitialization;
    boolean autoRefresh = DelayKt.booleanOrDefault(true, config != null ? config.getAutoRefresh() : null);
    List intervals;
    // Configured intervals are used only if every entry passes the minimum check
    validIntervals:
    {
      if (config != null) {
        intervals = config.getRetryIntervals();
        if (intervals != null && !((Collection) intervals).isEmpty()) {
          Iterable intervalItems = (Iterable) intervals;
          if (!(intervalItems instanceof Collection) || !((Collection) intervalItems).isEmpty()) {
            Iterator iterator = intervalItems.iterator();
            // The block is left with intervals intact once the iterator runs out. The first entry
            // failing meetsMinimum against 2 ends the loop and falls through to the null
            // assignment, so the whole list is replaced by the default.
            do {
              if (!iterator.hasNext()) {
                break validIntervals;
              }
            } while (DelayKt.meetsMinimum(((Number) iterator.next()).longValue(), 2L));
            intervals = null;
          }
        } else {
          intervals = null;
        }
      } else {
        intervals = null;
      }
    }

    // Entries are taken as seconds and converted to milliseconds; for example, configured values 5
    // and 10 become 5000 and 10000 if both pass the check.
    Iterable source = (Iterable) (intervals == null ? PowerOfTwoSizes.POWERS_OF_TWO : intervals);
    ArrayList retryIntervalsMs = new ArrayList<>(CollectionUtils.sizeOrDefault(source, 10));
    for (Number seconds : (Iterable<Number>) source) {
      retryIntervalsMs.add(Long.valueOf(TimeUnit.SECONDS.toMillis(seconds.longValue())));
    }

    boolean fallbackEnabled = DelayKt.booleanOrDefault(false, config != null ? config.getFallbackEnabled() : null);
    Integer mediationMode = config != null ? config.getMediationMode() : null;
    // The default for the mediation flag depends on the resolved strategy rather than being fixed.
    boolean mediators = DelayKt.booleanOrDefault(StrategyFlags.defaultFor(strategy), mediationMode);
    Integer limit = (Integer) DelayKt.valueOrDefault(config != null ? config.getLimit() : null, 200);
    // The cache TTL, or null when there is no config, goes through coerceInRange with bounds 0 and
    // 86400 before its int value is used.
    int timeout = ((Number) DelayKt.coerceInRange(config != null ? config.getCacheTtl() : noValue, zero, false, 86400, zero, 10)).intValue();
    return new LoadConfig(enabled, autoRefresh, retryIntervalsMs, networks, fallbackEnabled, mediators, passSettings, strategyResult, floorConfig, limit, timeout);
  }

  public void restoreFocus() {
    View view = (View) this.holder;
    if (view != null) {
      View focused;
      // A text editor, or a view in edit mode, requests focus on itself. Any other view uses
      // whatever is currently focused in its hierarchy, falling back to the root's content view
      // when nothing is focused.
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
        View root = view.getRootView();
        focused = root.findFocus();
      } else {
        view.requestFocus();
        focused = view;
      }

      if (focused == null) {
        View root = view.getRootView();
        focused = root.findViewById(android.R.id.content);
      }

      // The ViewTask is posted to the view's queue rather than run inline, and only when that view
      // has window focus.
      if (focused != null && focused.hasWindowFocus()) {
        focused.post(new ViewTask(focused, (byte) 0));
      }
    }
  }
  
  @Override
  public Object get() {
    // A new SessionSerializer wraps the holder source's current state on each call.
    return new SessionSerializer((ServiceState) ((SeekableSource) holder).get());
  }
  
  @Override
  public void reportInstallResult(int resultCode,Object cause) {
    String message;
    // Codes 9 and any unknown code give an empty message.
    switch (resultCode) {
      case 1:
        message = "RESULT_INSTALL_SUCCESS";
        break;
      case 2:
        message = "RESULT_ALREADY_INSTALLED";
        break;
      case 3:
        message = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 4:
        message = "RESULT_NOT_WRITABLE";
        break;
      case 5:
        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 6:
        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 7:
        message = "RESULT_IO_EXCEPTION";
        break;
      case 8:
        message = "RESULT_PARSE_EXCEPTION";
        break;
      case 9:
      default:
        message = "";
        break;
      case 10:
        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 11:
        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
    }

    // Codes 6, 7 and 8 log at error level with cause cast to Throwable; every other code logs at
    // debug level. The code is passed on to the receiver in all cases.
    if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
      Log.e("ProfileInstaller", message, (Throwable) cause);
    } else {
      Log.d("ProfileInstaller", message);
    }

    ((ProfileInstallReceiver) holder).setResultCode(resultCode);
  }
  
  @Override
  public void updateMenuItems(MenuBuilder menuBuilder) {
    Toolbar toolbar = (Toolbar) holder;
    OverflowPresenter presenter = toolbar.b.f;
    // Providers prepare the menu only when the presenter reached from the toolbar is absent or not
    // showing its overflow. The toolbar's callback, if set, is notified either way.
    if (presenter == null || !presenter.isOverflowShowing()) {
      Iterator it = toolbar.H.b.iterator();
      while (it.hasNext()) {
        ((ManagerMenuProvider) ((MenuItemProvider) it.next())).manager.prepareMenu(menuBuilder);
      }
    }
    MenuCallback callback = toolbar.P;
    if (callback != null) {
      callback.closePanel(menuBuilder);
    }
  }
  
  @Override
  public void onDiagnosticCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }
  
  @Override
  public boolean onMenuItemClick(MenuBuilder menuBuilder, MenuItem menuItem) {
    return false;
  }
  
  @Override
  public void onAdClicked() {
    // Type 1 means a rewarded adapter whose mediation callback may be null, in which case nothing
    // is reported. Every other type dispatches an event on an interstitial holder; the two other
    // ad callbacks follow the same split.
    switch (type) {
      default:
        ((InterstitialAdHolder) holder).dispatchEvent(AdEvent2.CLICKED);
        break;
      case 1:
        MediationAdCallback mMediationAdCallback = ((RewardedAdHolder) holder).adCallback;
        if (mMediationAdCallback != null) {
          mMediationAdCallback.reportAdClicked();
        }
        break;
    }
  }
  
  @Override
  public void onAdDismissed() {
    switch (type) {
      default:
        ((InterstitialAdHolder) holder).dispatchEvent(AdEvent2.CLOSED);
        break;
      case 1:
        MediationAdCallback mMediationAdCallback = ((RewardedAdHolder) holder).adCallback;
        if (mMediationAdCallback != null) {
          mMediationAdCallback.onAdClosed();
        }
        break;
    }
  }
  
  @Override
  public void onAdShowed() {
    switch (type) {
      default:
        ((InterstitialAdHolder) holder).dispatchEvent(AdEvent2.PLAYING);
        break;
      case 1:
        RewardedAdHolder mAdapter = (RewardedAdHolder) holder;
        MediationAdCallback mMediationAdCallback = mAdapter.adCallback;
        if (mMediationAdCallback != null) {
          // Opened is reported before the impression, both on the same non-null callback.
          mMediationAdCallback.onAdOpened();
          mAdapter.adCallback.reportAdImpression();
        }
        break;
    }
  }
  
  @Override
  public boolean onQueryTextChange(String str) {
    PartnersViewModel viewModel = (PartnersViewModel) ((SearchStateHolder)holder).viewModel.getValue();
    if (str == null) {
      str = "";
    }
    // Cancel the running search before starting a new one
    CancellableJob searchJob = viewModel.searchJob;
    if (searchJob != null) {
      searchJob.cancel(null);
    }
    // The new job is stored so that the next text change cancels it.
    viewModel.searchJob = CoroutineLauncher.launch(DelayKt.scopeOf(viewModel), null, null, new ViewModelTask(str, viewModel, null, (byte) 11), 3);
    return true;
  }
  
  @Override
  public boolean onQueryTextSubmit(String str) {
    return false;
  }
  
  /**
   * Only the event is dispatched; the reward item is not forwarded.
   */
  @Override
  public void onUserEarnedReward(PAGRewardItem pAGRewardItem) {
    ((InterstitialAdHolder)holder).dispatchEvent(AdEvent2.COMPLETED);
  }
  
  /**
   * The failure code and message are dropped; only PLAYBACK_ERROR is dispatched.
   */
  @Override
  public void onUserEarnedRewardFail(int code, String message) {
    ((InterstitialAdHolder)holder).dispatchEvent(AdEvent2.PLAYBACK_ERROR);
  }

  @Override
  public DatabaseConnection open(String databaseName) {
    databaseName.getClass(); // Check that the databaseName isn't null
    final SqliteDatabaseHelper helper = (SqliteDatabaseHelper) holder;

    String databaseStr = helper.getDatabaseName();

    // A helper without a name accepts only ":memory:". A named helper accepts an exact match, or a
    // name whose substringAfterLast result equals the configured one.
    if (databaseStr == null) {
      if (!databaseName.equals(":memory:")) {
        ErrorLog.raise(StringFormatter.concat("This driver is configured to open an in-memory database but a file-based named '", databaseName, "' was requested."));
        return null;
      }
    } else {
      if (!databaseStr.equals(databaseName)) {
        final String configuredName = StringUtils.substringAfterLast('/', databaseStr, databaseStr);
        final String requestedName = StringUtils.substringAfterLast('/', databaseName, databaseName);
        if (!configuredName.equals(requestedName)) {
          throw new IllegalArgumentException("This driver is configured to open a database named '" + helper.getDatabaseName() + "' but '" + databaseName + "' was requested.");
        }
      }
    }

    // The requested name is only checked; every accepted request opens the helper's own writable
    // database.
    return new SqlDriver(helper.getWritableDatabase());
  }
  
  @Override
  public void r(float f) {
    zzaek target = ((zzaed)holder).b;
    // An equal value returns at once, so the store and the b(false) call happen only on change.
    // NaN never compares equal, so NaN always takes the update path.
    if (target.e == f) {
      return;
    } else {
      target.e = f;
      target.b(false);
      return;
    }
  }

  @Override
  public SourceEntry get(int index) {
    // index is ignored; every position returns the same holder.
    return (SourceEntry) holder;
  }
}
