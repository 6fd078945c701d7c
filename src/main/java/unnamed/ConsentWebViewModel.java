/*
 * Backs a consent web page screen. The page signals through URLs with the action scheme, and
 * handleActionUrl turns these into navigation, consent changes, analytics events, title updates or
 * a user-data deletion job. UI state goes out through paired MainThreadPostedValue fields for the
 * title, message, action and close signal, where both fields of each pair point to the same
 * object. The deletingUserData flag stops close() and closeUnlessDeletingUserData from leaving the
 * screen while a deletion is under way. onError reports load failures as a BrowserErrorState
 * message.
 */
package unnamed;

import android.net.Uri;

import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_ads_privacy_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_opt_out_privacy_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_privacy_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_tcf_url;
import com.lorrafen.consent2.ui.base.navigation.LinkAction$UrlAction$open_terms_url;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import okhttp3.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentWebViewModel extends PrefsHost {
    /**
     * onError cancels this handle when it is non-null.
     */
    public ProcessKillerHandle processKillerHandle;
    /**
     * Set by the delete-user-data action or a confirmed delete event, and cleared by a
     * gdpr_settings_oops event. While it is true, close() and closeUnlessDeletingUserData do
     * nothing.
     */
    public boolean deletingUserData;
    public final String pageUrl;
    public final FirebaseIdProvider firebaseIdProvider;
    /**
     * The title starts as a single space, which is the same fallback the open action uses for a
     * blank title.
     */
    public final MainThreadPostedValue mutableTitleFlow;
    public final MainThreadPostedValue titleFlow;
    public final MainThreadPostedValue mutableMessageFlow;
    public final MainThreadPostedValue messageFlow;
    public final MainThreadPostedValue mutableActionFlow;
    public final MainThreadPostedValue actionFlow;
    public final MainThreadPostedValue mutableCloseFlowWithoutGdprConsents;
    public final MainThreadPostedValue closeFlowWithoutGdprConsents;
    public final MultiRoleDelegate multiRoleDelegate;
    public final ConsentManager2 consentManager;
    public final ConsentRegionStore regionStore;
    public final SupportAction supportAction;
    public final ConsentEventTracker eventTracker;
    public final AppInitializer appInitializer;
    public final AnalyticsTracker analyticsTracker;

    public ConsentWebViewModel(String str, FirebaseIdProvider firebaseIdProvider, ConsentManager2 consentManager2, ConsentRegionStore consentRegionStore, SupportAction supportAction, ConsentEventTracker consentEventTracker, AppInitializer appInitializer, MultiRoleDelegate multiRoleDelegate, AnalyticsTracker analyticsTracker, ConsentBaseState consentBaseState) {
        super(consentBaseState);
        // Throws NullPointerException at once on a null page URL.
        str.getClass();
        this.pageUrl = str;
        this.firebaseIdProvider = firebaseIdProvider;
        this.consentManager = consentManager2;
        this.regionStore = consentRegionStore;
        this.supportAction = supportAction;
        this.eventTracker = consentEventTracker;
        this.appInitializer = appInitializer;
        this.multiRoleDelegate = multiRoleDelegate;
        this.analyticsTracker = analyticsTracker;
        MainThreadPostedValue mainThreadPostedValue = new MainThreadPostedValue(" ");
        this.mutableTitleFlow = mainThreadPostedValue;
        this.titleFlow = mainThreadPostedValue;
        MainThreadPostedValue mainThreadPostedValue2 = new MainThreadPostedValue(ReadyState.INITIAL);
        this.mutableMessageFlow = mainThreadPostedValue2;
        this.messageFlow = mainThreadPostedValue2;
        MainThreadPostedValue mainThreadPostedValue3 = new MainThreadPostedValue();
        this.mutableActionFlow = mainThreadPostedValue3;
        this.actionFlow = mainThreadPostedValue3;
        MainThreadPostedValue mainThreadPostedValue4 = new MainThreadPostedValue();
        this.mutableCloseFlowWithoutGdprConsents = mainThreadPostedValue4;
        this.closeFlowWithoutGdprConsents = mainThreadPostedValue4;
        // Starts background work in the view model's scope as soon as the fields are set.
        CoroutineLauncher.launch(FlowBuilderKt.scopeOf(this), null, null, new CoroutineTask3(this, null, (byte) 13), 3);
    }

    @Override // unnamed.PrefsHost
    public final void close() {
        if (this.deletingUserData) {
            return;
        }
        this.mutableCloseFlowWithoutGdprConsents.postValue(Unit.INSTANCE);
    }

    /**
     * Goes around the override above and closes through PrefsHost, even during a deletion.
     */
    public final void closeScreen$sdk_consent_release() {
        super.close();
    }

    /**
     * Cancels any pending handle, then logs the error code if the logger is enabled. It then
     * replaces the message state with a connection-error title and message loaded from string
     * resources.
     */
    public final void onError$sdk_consent_release(int i) {
        ProcessKillerHandle processKillerHandle = this.processKillerHandle;
        if (processKillerHandle != null) {
            processKillerHandle.cancel(null);
        }
        Logger2 logger2 = CcpaLogs.logger;
        Level level = Level.INFO;
        level.getClass();
        if (logger2.enabled) {
            LogUtils.log("onError received: ", i, logger2.delegate, level);
        }
        int i2 = R.string.eb_consent_site_connection_error_title;
        AppInitializer appInitializer = this.appInitializer;
        this.mutableMessageFlow.setValue(new BrowserErrorState(appInitializer.getString(i2), appInitializer.getString(R.string.eb_consent_site_connection_error_message)));
    }

    /**
     * Closes only when z is false; a true z leaves the screen open.
     */
    public final void closeScreenWithSubmission$sdk_consent_release(boolean z) {
        if (z) {
            return;
        }
        super.close();
    }

    public final void closeUnlessDeletingUserData() {
        if (this.deletingUserData) {
            return;
        }
        super.close();
    }

    public final boolean handleActionUrl$sdk_consent_release(String str) {
        String valueOf;
        Uri uri = Uri.parse(str);
        if (!"action".equals(uri.getScheme())) {
            return false;
        }
        String host = uri.getHost();
        if (host == null || host.length() == 0) {
            return false;
        }
        valueOf = uri.getHost();
        if (valueOf == null) {
            return true;
        }
        // Switches on the String hash code of the host, and each case confirms with equals. A host
        // that only collides falls through to the final return true.
        switch (valueOf.hashCode()) {
            case -1854767153:
                if (valueOf.equals("support")) {
                    // Closes the screen through PrefsHost before starting support, whatever the
                    // value of deletingUserData.
                    super.close();
                    this.supportAction.invoke();
                    break;
                } else {
                    break;
                }
            case -565453285:
                if (valueOf.equals("update-ccpa-settings")) {
                    // status=on stores REJECTED. Any other value, including a missing one, stores
                    // ACCEPTED.
                    String status = uri.getQueryParameter("status");
                    ((ConsentSyncController) this.consentManager.ccpaController).setState(Intrinsics.areEqual(status, "on") ? ConsentStatus.REJECTED : ConsentStatus.ACCEPTED);
                    return true;
                } else {
                    break;
                }
            case 3178851:
                if (valueOf.equals("goto")) {
                    String queryParameter = uri.getQueryParameter("url");
                    // A goto action without a url parameter throws NullPointerException here.
                    queryParameter.getClass();
                    // canNavigate acts as a one-shot latch. The first navigation clears it, and
                    // later goto or open-gdpr-settings actions are skipped until it is set true
                    // again.
                    if (this.canNavigate) {
                        this.canNavigate = false;
                        ObfuscatedHub obfuscatedHub = (ObfuscatedHub) ((ConsentBaseState) this.state).hub;
                        com.lorrafen.consent2.ui.base.navigation.a.Companion.getClass();
                        // Compares the url against five known links in order. A match opens that
                        // link's own URL with its resource title, and an unknown url opens as
                        // given with an empty title.
                        NavigationAction navigationAction$UrlAction$open_privacy_url = LinkAction$UrlAction$open_privacy_url.INSTANCE;
                        if (!queryParameter.equals(navigationAction$UrlAction$open_privacy_url.getUrl())) {
                            navigationAction$UrlAction$open_privacy_url = LinkAction$UrlAction$open_terms_url.INSTANCE;
                            if (!queryParameter.equals(navigationAction$UrlAction$open_privacy_url.getUrl())) {
                                navigationAction$UrlAction$open_privacy_url = LinkAction$UrlAction$open_ads_privacy_url.INSTANCE;
                                if (!queryParameter.equals(navigationAction$UrlAction$open_privacy_url.getUrl())) {
                                    navigationAction$UrlAction$open_privacy_url = LinkAction$UrlAction$open_opt_out_privacy_url.INSTANCE;
                                    if (!queryParameter.equals(navigationAction$UrlAction$open_privacy_url.getUrl())) {
                                        navigationAction$UrlAction$open_privacy_url = LinkAction$UrlAction$open_tcf_url.INSTANCE;
                                        if (!queryParameter.equals(navigationAction$UrlAction$open_privacy_url.getUrl())) {
                                            navigationAction$UrlAction$open_privacy_url = null;
                                        }
                                    }
                                }
                            }
                        }
                        if (navigationAction$UrlAction$open_privacy_url != null) {
                            String title = this.appInitializer.getString(navigationAction$UrlAction$open_privacy_url.getTitleResId());
                            String url = navigationAction$UrlAction$open_privacy_url.getUrl();
                            url.getClass();
                            obfuscatedHub.openWebPage(title, url);
                            return true;
                        }
                        obfuscatedHub.openWebPage("", queryParameter);
                        return true;
                    }
                    break;
                } else {
                    break;
                }
            case 3417674:
                if (valueOf.equals("open")) {
                    String queryParameter2 = uri.getQueryParameter("title");
                    // A missing or blank title becomes a single space.
                    if (!Closeables.hasText(queryParameter2)) {
                        queryParameter2 = " ";
                    }
                    this.mutableTitleFlow.setValue(queryParameter2);
                    return true;
                } else {
                    break;
                }
            case 96891546:
                if (valueOf.equals("event")) {
                    String queryParameter3 = uri.getQueryParameter("name");
                    queryParameter3.getClass();
                    // Deletion counts as started only for gdpr_settings_delete_yes with screen
                    // equal to 2. A missing or non-numeric screen parses as 0, and
                    // gdpr_settings_oops clears the flag.
                    if ("gdpr_settings_delete_yes".equals(queryParameter3) && Util.toNonNegativeInt(uri.getQueryParameter("screen"), 0) == 2) {
                        this.deletingUserData = true;
                    } else if ("gdpr_settings_oops".equals(queryParameter3)) {
                        this.deletingUserData = false;
                    }
                    // An insertion-ordered map keeps the event parameters in URL order.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    Iterator it = uri.getQueryParameterNames().iterator();
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        String queryParameter4 = uri.getQueryParameter(str2);
                        queryParameter4.getClass();
                        linkedHashMap.put(str2, queryParameter4);
                    }
                    ConsentEventTracker consentEventTracker = this.eventTracker;
                    EventBuilder eventBuilder = new EventBuilder(queryParameter3.toString(), false, false, 8);
                    // Every query parameter except the event name becomes an event parameter.
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        String key = (String) entry.getKey();
                        String value = (String) entry.getValue();
                        if (!Intrinsics.areEqual(key, "name")) {
                            eventBuilder.putParam(value, key);
                        }
                    }
                    // The decorator runs on the builder before build(), so whatever it adds
                    // becomes part of the sent event.
                    consentEventTracker.eventDecorator.apply(eventBuilder);
                    AnalyticsEvent analyticsEvent = eventBuilder.build();
                    consentEventTracker.eventSender.send(analyticsEvent);
                    return true;
                } else {
                    break;
                }
            case 516675662:
                // This action also needs canNavigate. When navigation is blocked, control breaks
                // out and still returns true.
                if (valueOf.equals("open-gdpr-settings") && this.canNavigate) {
                    this.canNavigate = false;
                    ConsentBaseState consentBaseState3 = (ConsentBaseState) this.state;
                    ConsentRegion a = this.regionStore.getRegion();
                    int i = ConsentWebViewModelWhenMappings.$EnumSwitchMapping$0[a.ordinal()];
                    ObfuscatedHub obfuscatedHub = (ObfuscatedHub) consentBaseState3.hub;
                    // The region's ordinal is looked up in the when-mapping table. A mapped value
                    // of 1 opens the consent screen, and every other region opens ads preferences
                    // in DEFAULT mode.
                    if (i == 1) {
                        ObfuscatedHub.openConsentScreen(obfuscatedHub);
                    } else {
                        obfuscatedHub.openAdsPreferences(AdsPreferencesMode.DEFAULT);
                    }
                    return true;
                }
                break;
            case 820337354:
                if (valueOf.equals("delete-user-data")) {
                    String queryParameter5 = uri.getQueryParameter("url");
                    queryParameter5.getClass();
                    // The flag is set before the job launches, so closing is blocked from the
                    // moment the request arrives. The job receives the url.
                    this.deletingUserData = true;
                    CoroutineLauncher.launch(FlowBuilderKt.scopeOf(this), null, null, new ResumableTask(this, queryParameter5, null, (byte) 13), 3);
                    return true;
                }
                break;
        }
        // Unknown hosts, and goto or open-gdpr-settings while navigation is blocked, are still
        // reported as handled.
        return true;
    }
}
