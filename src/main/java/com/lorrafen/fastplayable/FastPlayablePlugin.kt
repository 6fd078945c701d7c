package com.lorrafen.fastplayable

import android.content.Intent
import android.util.Log
import com.unity3d.player.UnityPlayer
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import unnamed.UnityMessageDispatcher

/**
 * The fast playable's plug-in: the engine shows the playable with [ShowFastPlayable]; the dialog's
 * states (101 shown, 102 closed) go to the engine as EFastPlayableCallbackChanged.
 */
object FastPlayablePlugin {
    @JvmField
    val events: PublishSubject<Int> = PublishSubject.create()

    init {
        events
            .map { code ->
                when (code) {
                    101 -> "shown"
                    102 -> "closed"
                    else -> "unknown"
                }
            }
            .subscribe({ state ->
                UnityMessageDispatcher.send("EFastPlayableCallbackChanged", JSONObject(mapOf("state" to state)).toString())
            }, { error ->
                Log.e("FastPlayable", "Error received in stream EFastPlayableCallbackChanged", error)
            })
    }

    /** Shows the playable at [url] over the game; without a url the dialog's default playable. */
    @JvmStatic
    fun ShowFastPlayable(url: String?) {
        val activity = UnityPlayer.currentActivity ?: return
        activity.startActivity(Intent(activity, FastPlayableActivity::class.java).putExtra("URL", url))
    }
}
