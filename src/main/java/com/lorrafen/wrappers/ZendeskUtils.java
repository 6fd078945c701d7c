/*
 * Exposes static support-desk entry points to the Unity side: Initialize reads three string
 * resources, initializes the Zendesk core with an anonymous identity and then Support, and keeps
 * the current Unity activity in a static field. The Show and Start methods open Zendesk screens on
 * that activity, SendTicketWithoutUI files a request directly, and CheckTickets counts request
 * updates. Every ticket or screen gets the same device fields (installation id, model, app
 * version, locale, connection type), followed by fields parsed from a JSON object that maps
 * numeric field ids to values. Initialize must run first: until it has, the activity-based methods
 * return silently.
 */
package com.lorrafen.wrappers;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentActivity;

import com.lorrafen.identification.unity.IdentificationPlugin;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.configurations.Configuration;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.RequestProvider;
import zendesk.support.RequestUpdates;
import zendesk.support.Support;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;
import zendesk.support.requestlist.RequestListActivity;

@Keep
public final class ZendeskUtils {

    /**
     * Event name passed to WrapperMessageSender.SendMessage after each create attempt, paired with
     * the new request id or "-1" on failure.
     */
    private static final String _Message = "ETicketCreated";

    /**
     * Zendesk custom field ids used as keys for the device fields built in GetCustomFields.
     */
    private static final long CUSTOM_FIELD_USER_ID          = 360000890111L;
    private static final long CUSTOM_FIELD_DEVICE_MODEL     = 360000836112L;
    private static final long CUSTOM_FIELD_APP_VERSION      = 360000890271L;
    private static final long CUSTOM_FIELD_APP_LANGUAGE     = 360000836132L;
    private static final long CUSTOM_FIELD_CONNECTION_TYPE  = 360000890431L;
    private static final long CUSTOM_FIELD_NBO_STATUS       = 360021242292L;

    /**
     * Set only by Initialize, and read by every public method that needs an activity; null means
     * Initialize has not run yet.
     */
    private static FragmentActivity _activity;

    @Keep
    public static void CheckTickets() {
        CheckTicketsInZendesk(new ZendeskTicketsUpdated());
    }

    /**
     * Returns without calling the callback when Zendesk or Support is not ready, so callers must
     * not rely on getting an answer. Otherwise the two provider calls run one after the other: the
     * update count is requested only after getAllRequests succeeds, and a failure in either call
     * reports only its reason string.
     */
    private static void CheckTicketsInZendesk(final ZendeskTicketsUpdated callback) {
        if (!Zendesk.INSTANCE.isInitialized() || Support.INSTANCE.provider() == null) {
            return;
        }

        Support.INSTANCE.provider().requestProvider().getAllRequests(new ZendeskCallback<List<Request>>() {
            @Override
            public void onSuccess(List<Request> requests) {
                Support.INSTANCE.provider().requestProvider().getUpdatesForDevice(new ZendeskCallback<RequestUpdates>() {
                    @Override
                    public void onSuccess(RequestUpdates requestUpdates) {
                        requestUpdates.getRequestUpdates().keySet();

                        // totalUpdates gives the sum across all requests, so the callback receives
                        // a single count.
                        int updatesCount = requestUpdates.totalUpdates();
                        callback.OnSuccess(updatesCount);
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        callback.OnError(errorResponse.getReason());
                    }
                });
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                callback.OnError(errorResponse.getReason());
            }
        });
    }

    /**
     * Tags and custom fields are set only when non-null, so a null leaves them as CreateRequest
     * defaults. The result goes out through the callback rather than a return value, and the same
     * early exits as CheckTicketsInZendesk skip the callback.
     */
    private static void CreateTicket(String subject, String description, List<String> tags, List<CustomField> customFields) {
        if (!Zendesk.INSTANCE.isInitialized() || Support.INSTANCE.provider() == null) {
            return;
        }

        RequestProvider provider = Support.INSTANCE.provider().requestProvider();
        if (provider == null) {
            return;
        }

        CreateRequest request = new CreateRequest();
        request.setSubject(subject);
        request.setDescription(description);

        if (tags != null) {
            request.setTags(tags);
        }

        if (customFields != null) {
            request.setCustomFields(customFields);
        }

        provider.createRequest(request, new ZendeskCallback<Request>() {
            @Override
            public void onError(ErrorResponse error) {
                Log.i("[wrapper]", "Create request error: " + error);
                // A failure is reported as "-1" so the receiver can tell it apart from a real
                // request id.
                WrapperMessageSender.SendMessage(_Message, "-1");
            }

            @Override
            public void onSuccess(Request request) {
                Log.i("[wrapper]", "Create request success. Id: " + request.getId());
                WrapperMessageSender.SendMessage(_Message, request.getId());
            }
        });
    }

    @Keep
    private static List<CustomField> GetCustomFields(Context context, List<CustomField> customFields) {
        final List<CustomField> fields = new ArrayList<>();

        final String appVersion = "3.35.0";
        final String appLanguage = Locale.getDefault().toString();

        fields.add(new CustomField(CUSTOM_FIELD_USER_ID, IdentificationPlugin.GetInstallationId()));
        fields.add(new CustomField(CUSTOM_FIELD_DEVICE_MODEL, Build.MODEL));
        fields.add(new CustomField(CUSTOM_FIELD_APP_VERSION, appVersion));
        fields.add(new CustomField(CUSTOM_FIELD_APP_LANGUAGE, appLanguage));
        // Checked fresh on every call, so the value reflects the network at the moment the ticket
        // or screen is prepared.
        fields.add(new CustomField(CUSTOM_FIELD_CONNECTION_TYPE, GetTypeConnection(context)));

        if (customFields != null) {
            fields.addAll(customFields);
        }

        return fields;
    }

    /**
     * getIdentifier returns 0 for an unknown name, which leads here to a logged error and a null
     * result. Initialize passes that null straight into Zendesk init.
     */
    private static String GetStringByIdName(Context context, String idname) {
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        int idIdentifier = res.getIdentifier(idname, "string", packageName);
        if (idIdentifier > 0) {
            return res.getString(idIdentifier);
        }
        else {
            Log.e("[ZendeskUtils]", "String not found, res name = " + idname);
            return null;
        }
    }

    /**
     * Wi-Fi is checked before mobile, so a device connected to both reports "wifi". Any connected
     * or connecting mobile network reports "3g", and "none" covers a missing ConnectivityManager
     * as well as no active network.
     */
    private static String GetTypeConnection(Context context) {

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            final NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiInfo != null && wifiInfo.isConnectedOrConnecting()) {
                return "wifi";
            }

            final NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileInfo != null && mobileInfo.isConnectedOrConnecting()) {
                return "3g";
            }
        }

        return "none";
    }

    /**
     * Wraps the merged field list in a RequestConfiguration, so tickets filed from the opened
     * screen carry those fields.
     */
    private static Configuration GetUiConfig(Context context, List<CustomField> customFields) {
        List<CustomField> fields = GetCustomFields(context, customFields);
        return new RequestConfiguration.Builder()
                .withCustomFields(fields)
                .config();
    }

    /**
     * Uses the application context for Zendesk so the SDK does not hold the activity, while the
     * activity itself is stored for launching screens. The identity is set after init and before
     * Support is initialized.
     */
    public static void Initialize() {
        _activity = (FragmentActivity) UnityPlayer.currentActivity;
        Context context = _activity.getApplicationContext();

        String zendeskUrl = GetStringByIdName(context, "zendesk_url");
        String zendeskAppId = GetStringByIdName(context, "zendesk_app_id");
        String zendeskOAuthClientId = GetStringByIdName(context, "zendesk_oauth_client_id");

        Zendesk.INSTANCE.init(context, zendeskUrl, zendeskAppId, zendeskOAuthClientId);
        Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }

    /**
     * Expects a flat JSON object such as {"123":"abc"}, which yields one CustomField with id 123
     * and value "abc". A key that is not a whole number makes Long.parseLong throw
     * NumberFormatException, and map order decides the order of the fields.
     */
    private static List<CustomField> ParseJsonToCustomFields(String json) {
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        Map<String, String> map = new Gson().fromJson(json, type);

        final List<CustomField> customFields = new ArrayList<>();
        // When Gson yields no map, the result is an empty list, so callers never get null.
        if (map == null) return customFields;

        for (Map.Entry<String, String> entry : map.entrySet()) {
            long id = Long.parseLong(entry.getKey());
            CustomField field = new CustomField(id, entry.getValue());
            customFields.add(field);
        }

        return customFields;
    }

    @Keep
    public static void SendTicketWithoutUI(String customFieldJson, String message) {
        // Skips the request when Initialize has not run or the stored activity is finishing or
        // destroyed; the same guard opens each screen method below.
        if (_activity == null || _activity.isDestroyed() || _activity.isFinishing()) return;

        final List<CustomField> customFields = ParseJsonToCustomFields(customFieldJson);

        // The subject is empty and the tag list is empty, so only the message text and the merged
        // custom fields describe the ticket.
        CreateTicket("", message, new ArrayList<String>(), GetCustomFields(_activity, customFields));
    }

    @Keep
    public static void ShowHelpCenter(String customFieldJson) {
        if (_activity == null || _activity.isDestroyed() || _activity.isFinishing()) return;

        final List<CustomField> customFields = ParseJsonToCustomFields(customFieldJson);
        final Configuration config = GetUiConfig(_activity, customFields);

        // Opens the help center with the same merged fields, so a request started from it carries
        // them too.
        HelpCenterActivity.builder().show(_activity, config);
    }

    @Keep
    public static void ShowUserTickets(String customFieldJson) {
        if (_activity == null || _activity.isDestroyed() || _activity.isFinishing()) return;

        final List<CustomField> customFields = ParseJsonToCustomFields(customFieldJson);
        final Configuration config = GetUiConfig(_activity, customFields);

        // Lists the requests for the anonymous identity set in Initialize, with the merged fields
        // applied to any new one.
        RequestListActivity.builder().show(_activity, config);
    }

    @Keep
    public static void StartNewRequest(String customFieldJson) {
        if (_activity == null || _activity.isDestroyed() || _activity.isFinishing()) return;

        final List<CustomField> customFields = ParseJsonToCustomFields(customFieldJson);
        final Configuration config = GetUiConfig(_activity, customFields);

        // Opens a blank request form whose submission includes the merged device and caller
        // fields.
        RequestActivity.builder().show(_activity, config);
    }
}
