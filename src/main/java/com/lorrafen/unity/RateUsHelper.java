/*
 * Sends the player to the app's store listing, or asks the Play in-app review service for its
 * review prompt, using the Unity player's current activity in both cases. OpenAppInPlayStore first
 * tries a market: link. If starting that activity throws, it retries with the store's https page
 * and ignores a second failure. ShowRateUsDialog requests a review flow and hands the result to a
 * listener that holds the review client and the activity. Both store intents are started through
 * startActivityLogged, which writes a log line before the start.
 */
package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;

import unnamed.ReviewFlowListener;
import unnamed.StringFormatter;

public final class RateUsHelper {
    public static void OpenAppInPlayStore(String appPackageName) {
        Activity activity = UnityPlayer.currentActivity;
        String marketUrl = StringFormatter.concat("market://details?id=", appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The new-task flag starts the store in its own task instead of inside the game's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(marketUrl));
        try {
            // Throws when no installed app handles market: links, which sends control to the web
            // fallback below.
            startActivityLogged(activity, intent);
        } catch (Exception exception) {
            // Fall back to the web page of the store
            String webUrl = StringFormatter.concat("https://play.google.com/store/apps/details?id=", appPackageName);
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.setData(Uri.parse(webUrl));
            try {
                startActivityLogged(activity, webIntent);
            } catch (Exception ignored) {

            }
        }
    }

    public static void ShowRateUsDialog() {
        Activity activity = UnityPlayer.currentActivity;
        Context context = activity.getApplicationContext();
        // If no application context is returned, the activity itself serves as the context for the
        // review client.
        if (context == null) {
            context = activity;
        }

        ReviewManager reviewClient = ReviewManagerFactory.create(context);
        Task task = reviewClient.requestReviewFlow();

        // The store answers through this one task, so success and failure reach the same listener.
        task.addOnCompleteListener(new ReviewFlowListener(reviewClient, activity, (byte) 20));
    }


    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        // A null intent is still logged but never started.
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
