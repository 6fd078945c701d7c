/*
 * Exposes static entry points for Unity's Java bridge: fixed stream and version strings, an init
 * call that sets the log level and stores the Unity message handler, status bar toggles, and audio
 * stream queries. UnityInit fills shared state in UnityMessageDispatcher, which other modules use
 * to send messages back to Unity, so it should run before anything sends. The status bar and audio
 * calls read UnityPlayer.currentActivity on every call instead of keeping it.
 */
package com.lorrafen.modules.unity

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.view.View

import com.lorrafen.unity.JavaMessageHandler
import com.unity3d.player.UnityPlayer

import java.util.logging.Level

import org.json.JSONException
import org.json.JSONObject

import unnamed.JsonParams
import unnamed.LogConfigurator
import unnamed.UnityMessageDispatcher
import unnamed.UnityScope
import unnamed.launch

object UnityPlugin {

    @JvmStatic
    fun GetModuleStream(): String = "streamA"

    @JvmStatic
    fun GetModuleVersion(): String = "6.1.0"

    @JvmStatic
    fun GetFeatures(): Array<String> {
        return emptyArray()
    }

    @JvmStatic
    fun UnityInit(params: String, handler: JavaMessageHandler) {
        val initParams = JsonParams.parse(params, "couldn't parse init params")
        // Only a present, non-null logs key changes the level, so otherwise LogConfigurator keeps
        // the level it already had. A value that is not a boolean turns logging off.
        if (initParams.hasNonNull("logs")) {
            val json: JSONObject = initParams.json
            val logsEnabled = try {
                json.getBoolean("logs")
            } catch (e: JSONException) {
                json.toString()
                false
            }
            LogConfigurator.level = if (logsEnabled) {
                Level.ALL
            } else {
                Level.OFF
            }
        }

        UnityMessageDispatcher.messageHandler = handler
        // The Handler is made only once and binds to the looper of the thread that runs the first
        // UnityInit, so that thread must have one. Later calls only replace the message handler.
        if (UnityMessageDispatcher.mainHandler == null) {
            UnityMessageDispatcher.mainHandler = Handler()
        }
    }

    @JvmStatic
    fun ShowStatusBar() {
        UnityScope.launch {
            val activity = UnityPlayer.currentActivity
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                // Only the fullscreen bit is cleared, so other flags stay set:
                // FULLSCREEN|HIDE_NAVIGATION becomes HIDE_NAVIGATION.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility.and(View.SYSTEM_UI_FLAG_FULLSCREEN.inv())
            }
        }
    }

    @JvmStatic
    fun HideStatusBar() {
        UnityScope.launch {
            val activity = UnityPlayer.currentActivity
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Returns -1 when there is no current activity or audio service.
     */
    @JvmStatic
    fun getStreamVolume(streamType: Int): Int {
        // Any Throwable while reading the Unity activity counts as no activity, so the method
        // reports -1 instead of failing.
        val activity: Activity? = try {
            UnityPlayer.currentActivity
        } catch (error: Throwable) {
            null
        }
        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.getStreamVolume(streamType) ?: -1
    }

    /**
     * Returns false when there is no current activity or audio service.
     */
    @JvmStatic
    fun isStreamMute(streamType: Int): Boolean {
        val activity: Activity? = try {
            UnityPlayer.currentActivity
        } catch (error: Throwable) {
            null
        }
        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return audioManager?.isStreamMute(streamType) ?: false
    }
}
