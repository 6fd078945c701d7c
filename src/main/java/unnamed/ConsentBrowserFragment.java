/*
 * Shows a consent page in a WebView inside a fragment with a toolbar and a footer button, and
 * keeps its screen state in a ConsentBrowserViewModel that is created on first access. The
 * constructor sets up a view-binding delegate and a lazy view-model holder. onViewCreated
 * configures the toolbar, footer, WebView settings and clients, then subscribes two observers, one
 * to the view model's states and one to its eventFlow, for the view's lifecycle. openExternalUrl
 * hands a link to another app and writes the outcome back into the view model. The WebView pauses
 * and resumes with the fragment, and its history is saved into the instance-state bundle.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrafen.block.puzzle.games.R;
import com.safedk.android.utils.Logger;

public final class ConsentBrowserFragment extends ViewModelFragment {
    /**
     * Holds the single property descriptor passed to the binding delegate; getBinding always reads
     * index 0.
     */
    public static final KProperty[] properties = {new NoReceiverProperty("binding", 0, "getBinding()Lcom/lorrafen/consent2/databinding/EbConsentBrowserFragmentBinding;", ConsentBrowserFragment.class)};
    public static final ConsentMigrator Companion = new ConsentMigrator();
    public final ConsentViewModelFactory viewModelFactory;
    public final AppInitializer dispatcher;
    public final ConsentNavigator navigator;
    public final ViewBindingDelegate bindingDelegate;
    public final LazyViewModelHolder viewModel;

    public ConsentBrowserFragment(ConsentViewModelFactory viewModelFactory, AppInitializer dispatcher, ConsentNavigator navigator) {
        super(R.layout.eb_consent_browser_fragment);
        this.viewModelFactory = viewModelFactory;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        BrowserBindingFactory defaultState = BrowserBindingFactory.INSTANCE;
        BindingCleanup factory = new BindingCleanup((byte) 26);
        // The binding is resolved through this delegate on each getBinding call instead of being
        // kept in a field of this class.
        bindingDelegate = new ViewBindingDelegate(this, defaultState, factory);
        SupportAction ownerSupplier = new SupportAction(this, (byte) 8);
        MultiTaskLambda storeFactory = new MultiTaskLambda(this, (byte) 7);
        MultiTaskLambda storeSupplier = new MultiTaskLambda(storeFactory, (byte) 8);
        // The store supplier is wrapped in one lazy value, so the getter and factory lambdas below
        // share a single lookup.
        LazyValue lazy = AdapterBase.createLazy(LazyMode.NONE, storeSupplier);
        ReflectedClass po = TypeUtils.classTypeOf(ConsentBrowserViewModel.class);
        ViewModelLambda modelGetter = new ViewModelLambda(lazy, (byte) 2);
        ViewModelLambda modelFactory = new ViewModelLambda(lazy, (byte) 3);
        // getViewModel reads through this holder, so the view model is created the first time it
        // is needed.
        viewModel = new LazyViewModelHolder(po, modelGetter, ownerSupplier, modelFactory);
    }

    public final ConsentBrowserBinding getBinding() {
        KProperty property = properties[0];
        BindingRoot binding = bindingDelegate.getValue(this, property);
        // getClass() throws NullPointerException if the delegate returned null, before the cast
        // runs.
        binding.getClass();
        return (ConsentBrowserBinding) binding;
    }

    @Override
    public final ConsentBrowserViewModel getViewModel() {
        return (ConsentBrowserViewModel) viewModel.getValue();
    }

    public final void openExternalUrl(String url) {
        Object result;
        // Any Throwable from building or starting the intent is caught and kept as a Failure
        // value; the two checks below branch on that value.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(this, intent);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (!(result instanceof Failure)) {
            Unit unit = (Unit) result;
            MutableStateFlow stateFlow = getViewModel().stateFlow;
            BrowserScreenState current = (BrowserScreenState) stateFlow.getValue();
            // An error state already on screen becomes ExternalAppErrorState with the same error
            // type and details, so the error is not lost; any other state becomes OPENED.
            if (current instanceof BrowserErrorState) {
                BrowserErrorState errorState;
                stateFlow.setValue(new ExternalAppErrorState((errorState = (BrowserErrorState) current).getErrorType(), errorState.getDetails()));
            } else {
                stateFlow.setValue(ExternalAppState.OPENED);
            }
        }
        // Only the failure path posts NO_EXTERNAL_APP_FOUND. For example, when no app can handle
        // the link, startActivity throws, result holds a Failure, the stateFlow block is skipped
        // and this error is posted.
        if (OptionalWrapper.getFailure(result) != null) {
            getViewModel().postError(ErrorType2.NO_EXTERNAL_APP_FOUND);
        }
    }

    @Override
    public final void onPause() {
        // The WebView pauses before the fragment does and resumes after it, so it is active only
        // while the fragment is.
        getBinding().webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        // While the view exists, the WebView state goes into the same bundle, and onViewCreated
        // restores it when the bundle is non-null.
        if (getView() != null) {
            getBinding().webView.saveState(bundle);
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        FragmentActivity activity = requireActivity();
        activity.getClass();
        FlowBuilderKt.applyWindowStyle(activity, null);
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setTitle(getViewModel().title);
        // One listener class serves both the navigation icon and the footer button; selector 0 or
        // 1 picks the action each runs.
        toolbar.setNavigationOnClickListener(new BrowserClickListener(this, (byte) 0));
        AttributeValue.applyInsets(toolbar);
        ((Button) getBinding().footer.button).setOnClickListener(new BrowserClickListener(this, (byte) 1));
        WebView webView = getBinding().webView;
        WebSettings settings = webView.getSettings();
        // Text zoom is fixed at 100 percent, and JavaScript is allowed to run and to open windows.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Restores the history saved by onSaveInstanceState before the clients are attached; on
        // first creation the bundle is null and nothing is restored.
        if (bundle != null) {
            webView.restoreState(bundle);
        }
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setDownloadListener(new BrowserDownloadListener(this));
        MainThreadPostedValue source = getViewModel().states;
        FragmentScope scope = ScopeUtils.scopeOf(this);
        StateFlowHost host = new StateFlowHost((byte) 0);
        ResultHolder holder = new ResultHolder();
        FrameUpdateAction action = new FrameUpdateAction(holder, host, source, scope, (byte) 1);
        // The view model's states source is fed into the host through the pipeline listener, and
        // observers read from the host, not from the source.
        host.addSource(source, new PipelineListener(action, (byte) 2));
        LifecycleHost viewLifecycleOwner = getViewLifecycleOwner();
        BrowserStateObserver observer = new BrowserStateObserver(this, (byte) 0);
        // Both observers are registered against the view lifecycle owner, so each recreated view
        // registers its own pair.
        host.observe(viewLifecycleOwner, new ObserverAdapter(observer, (byte) 0));
        MutableStateFlow eventFlow = getViewModel().eventFlow;
        LifecycleHost viewLifecycleOwner1 = getViewLifecycleOwner();
        BrowserStateObserver errorObserver = new BrowserStateObserver(this, (byte) 1);
        // Observer selector 1 handles eventFlow values, separate from selector 0 used for screen
        // states.
        eventFlow.observe(viewLifecycleOwner1, new ObserverAdapter(errorObserver, (byte) 0));
    }

    /**
     * Logs the call, then starts the activity from the given fragment; a null intent returns early
     * and starts nothing.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
