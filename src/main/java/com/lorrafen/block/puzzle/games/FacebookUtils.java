/*
 * Bridges Facebook login and profile fetching to Unity through static methods, reporting each
 * outcome as a UnityMessage sent to unityObjectName. Facebook_Init creates the callback and login
 * managers and reads options once, and each public Facebook_ entry point checks the initialized
 * flag first. Login success and Facebook_UserData both end in fetchProfile, which reports through
 * sendSuccess, or sendFailure on a JSON error; isLogin selects the Login or UserData message
 * names. setActivity supplies the activity that login starts from, and the hosting activity
 * forwards its results through onActivityResult to the callback manager.
 */
package com.lorrafen.block.puzzle.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lorrafen.unity.UnityMessage;
import com.lorrafen.unity.UnityParams;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUtils {

    private static Activity activity;
    private static CallbackManager callbackManager;
    private static LoginManager loginManager;
    private static boolean loggingEnabled = false;
    private static boolean initialized = false;
    /**
     * This is the default Unity receiver for every message; the UNITY_OBJECT init option replaces
     * it.
     */
    private static String unityObjectName = "UnityAbTestPlugin";

    public static void Facebook_Init(String jsonData) {
        // A second call returns early, so options passed in later calls are ignored.
        if (initialized) {
            if(loggingEnabled) Log.e("FacebookUtils", "Facebook_Init: FacebookUtils already initialized");
            return;
        }
        callbackManager = CallbackManager.a.a();
        loginManager = LoginManager.e();

        UnityParams params = UnityParams.parse(jsonData, "couldn't parse init params");

        if(params.has("UNITY_OBJECT")){
            unityObjectName = params.getString("UNITY_OBJECT");
        }

        // Only the exact string "true" turns logging on; any other value, including "True", turns
        // it off.
        if(params.has("logs")){
            String logs = params.getString("logs");
            loggingEnabled = "true".equals(logs);
        }

        initialized = true;
    }

    public static String Facebook_IsLoggedIn() {
        if (!initialized) {
            if(loggingEnabled) Log.e("FacebookUtils", "Facebook_IsLoggedIn: FacebookUtils didn't initialized");
            return "false";
        }

        AccessToken accessToken = AccessToken.f();

        if(accessToken != null && loggingEnabled) Log.d("FacebookUtils", "Facebook_IsLoggedIn token="+accessToken.p()+"\n"+accessToken.g());

        if(accessToken != null && loggingEnabled){
            String msg = "Read Permissions:\n";

            for(String p : accessToken.m())
            {
                msg += p+"\n";
            }

            msg += "\nDeclined permissions:\n";

            for(String p : accessToken.h())
            {
                msg += p+"\n";
            }
            Log.d("FacebookUtils", msg);
        }

        // Logged in only when a token exists and its s() check is false, the same test
        // Facebook_UserData uses before fetching.
        boolean loggedIn = accessToken != null && !accessToken.s();
        return loggedIn ? "true" : "false";
    }

    public static void Facebook_Login() {
        if (!initialized) {
            if(loggingEnabled) Log.e("FacebookUtils", "Facebook_Login: FacebookUtils didn't initialized");
            sendFailure(true, "FacebookUtils.not_initialized", 0);
            return;
        }

        // Unregistering first leaves a single callback on the shared callbackManager, so repeated
        // login calls don't report one result twice.
        loginManager.unregisterCallback(callbackManager);
        loginManager.i(activity, Arrays.asList("public_profile", "email"));
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if(loggingEnabled) Log.d("FacebookUtils", "onSuccess");
                // Success reaches Unity only after the profile request completes, as
                // Facebook_LoginFinished.
                fetchProfile(true);

                if(loggingEnabled){
                    AccessToken accessToken = AccessToken.f();

                    String msg = "Read Permissions:\n";

                    for(String p : accessToken.m())
                    {
                        msg += p+"\n";
                    }

                    msg += "\nDeclined permissions:\n";

                    for(String p : accessToken.h())
                    {
                        msg += p+"\n";
                    }
                    Log.d("FacebookUtils", msg);
                }
            }

            @Override
            public void onCancel() {
                if(loggingEnabled) Log.d("FacebookUtils", "onCancel");
                sendFailure(true, "Login Canceled", 3);
            }

            @Override
            public void onError(FacebookException exception) {
                if(loggingEnabled) Log.d("FacebookUtils", "[TestScript]onError");
                sendFailure(true, exception.getLocalizedMessage(), 2);
            }
        });
    }

    public static void Facebook_Logout() {
        if (!initialized) {
            if(loggingEnabled) Log.e("FacebookUtils", "Facebook_Logout: FacebookUtils didn't initialized");
            return;
        }

        // No Unity message is sent for logout.
        loginManager.j();
    }

    public static void Facebook_UserData() {
        if (!initialized) {
            if(loggingEnabled) Log.e("FacebookUtils", "Facebook_UserData: FacebookUtils didn't initialized");
            sendFailure(false, "FacebookUtils.not_initialized", 0);
            return;
        }

        AccessToken accessToken = AccessToken.f();

        // A missing or expired token fails at once with code 4 instead of issuing a profile
        // request.
        if (accessToken == null || accessToken.s())
        {
            sendFailure(false, "token.null_or_expired", 4);
            return;
        }

        fetchProfile(false);
    }

    private static void fetchProfile(final boolean isLogin){
        GraphRequest request = GraphRequest.newMeRequest( AccessToken.f(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                JSONObject jsonData = response.h();

                if(loggingEnabled) Log.d("FacebookUtils", "GetProfileData: newMeRequest.onCompleted call json="+jsonData);

                // When the response body is null, nothing is sent to Unity.
                if(jsonData != null) {
                    try {
                        // A response without an email field gives an empty string, not a failure.
                        String email = jsonData.has("email") ? jsonData.getString("email") : "";

                        // Id, name and picture come from the Profile returned here, not from the
                        // Graph response; only the email is read from the JSON.
                        Profile profile = Profile.e();
                        sendSuccess(isLogin, profile, email);

                        if(loggingEnabled) Log.d("FacebookUtils", "GetProfileData: newMeRequest.onCompleted success unityobj="+unityObjectName);
                    }
                    catch (JSONException e) {
                        if(loggingEnabled) Log.e("FacebookUtils", "GetProfileData: newMeRequest.onCompleted json exception" + e.getLocalizedMessage());
                        sendFailure(isLogin, e.getLocalizedMessage(), 5);
                    }
                }
            }
        });
        Bundle parameters = new Bundle();
        // Only the email field is requested, since the other reported values come from Profile.
        parameters.putString("fields", "email");
        request.setParameters(parameters);
        request.i();
    }

    public static void setActivity(Activity activity) {
        FacebookUtils.activity = activity;
    }

    /**
     * Failure codes used in this class are 0 for not initialized, 2 for an SDK error, 3 for
     * cancel, 4 for a missing or expired token and 5 for a JSON error, each sent with Code and
     * Message keys.
     */
    private static void sendFailure(boolean isLogin, String message, int code) {
        UnityMessage failMessage = new UnityMessage(isLogin ? "Facebook_LoginFailed" : "Facebook_UserDataFailed");
        failMessage.put("Code", code);
        failMessage.put("Message", message);
        failMessage.send(unityObjectName);
    }

    @NotNull
    private static void sendSuccess(boolean isLogin, Profile profile, String email) {
        String id = profile.getId();
        // The picture URI is requested at 178 by 178 pixels.
        String imageUrl = profile.getProfilePictureUri(178, 178).toString();
        String name = profile.getName();

        UnityMessage successMessage = new UnityMessage(isLogin ? "Facebook_LoginFinished" : "Facebook_UserDataFinished");
        successMessage.put("id", id);
        successMessage.put("url", imageUrl);
        successMessage.put("name", name);
        successMessage.put("email", email);
        successMessage.send(unityObjectName);
    }

    static String getUnityObjectName()
    {
        return unityObjectName;
    }

    /**
     * Before Facebook_Init the callback manager is null, and results passed in are dropped.
     */
    static public void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(_requestCode, _resultCode, _data);
        }
    }
}
