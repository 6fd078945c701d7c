package com.lorrafen.unity;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AltUnityMessage {
    private static Handler handler;
    private static JavaMessageHandler messageHandler;

    /* Methods for interaction between UNITY and ANDROID*/
    // Method for sending message from android to unity
    public static void SendMessageToUnity(String messageName, String message) {
        postToUnityThread(new Runnable() {
            @Override
            public void run() {
                // The handler is read when the message runs, not when it is posted. A handler
                // registered in between receives it.
                if (AltUnityMessage.messageHandler != null) {
                    AltUnityMessage.messageHandler. onMessage(messageName, message);
                }
            }
        });
    }

    private static void postToUnityThread(Runnable r) {
        // Before any registration there is no Handler, so messages are silently dropped.
        if (handler != null && r != null) {
            handler.post(r);
        }
    }

    // This method is used to register the JavaMessageHandler NOTE: single handler
    public static void registerMessageHandler(JavaMessageHandler handler) {
        // Only one handler is kept; registering again replaces the previous one.
        AltUnityMessage.messageHandler = handler;
        // The Handler is created once, on the Looper of the thread that first registers. Later
        // registrations only swap the message handler.
        if (AltUnityMessage.handler == null) {
            AltUnityMessage.handler = new Handler();
        }
    }

    /**
     * Message name
     */
    @NonNull
    private String messageName;

    /**
     * Message parameters
     */
    @NonNull
    private Map<String, Object> params;

    /**
     * Create message with given name.
     *
     * @param msgName message name
     */
    public AltUnityMessage(@NonNull String msgName) {
        this.messageName = msgName;
        this.params = new HashMap<>();
    }

    /**
     * Put new param into message
     *
     * @param key   param key
     * @param value param value
     */
    @NonNull
    public AltUnityMessage put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Put all pairs from given map
     *
     * @param params params
     */
    @NonNull
    public AltUnityMessage put(@NonNull Map<? extends String, ?> params) {
        // Keys already present are overwritten by the given map.
        this.params.putAll(params);
        return this;
    }

    /**
     * Send message to unity
     */
    public void send() {
        // Params are serialized at send time, so the same message can be changed and sent again.
        String paramsJson = new JSONObject(params).toString();
        SendMessageToUnity(messageName, paramsJson);
    }

    /**
     * Send message to the given unity object, the message name being the method called on it
     *
     * @param unityObject unity object name
     */
    public void send(@NonNull String unityObject) {
        UnityPlayer.UnitySendMessage(unityObject, messageName, new JSONObject(params).toString());
    }
}
