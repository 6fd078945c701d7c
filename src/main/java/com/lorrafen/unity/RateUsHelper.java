package com.lorrafen.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.b;
import com.safedk.android.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;

import unnamed.InAppReviewManager;
import unnamed.PlayLogger;
import unnamed.ReviewCompletionListener;
import unnamed.ReviewErrorCodes;
import unnamed.ReviewException;
import unnamed.ReviewFlowListener;
import unnamed.ReviewRunnable;
import unnamed.ReviewService;
import unnamed.StringFormatter;
import unnamed.TextUtil;

/**
 * Static entry points called from Unity. Both work against UnityPlayer.currentActivity, which must
 * be set when they are called.
 */
public final class RateUsHelper {
    public static void OpenAppInPlayStore(String appPackageName) {
        Activity activity = UnityPlayer.currentActivity;
        String marketUrl = StringFormatter.concat("market://details?id=", appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Each intent carries FLAG_ACTIVITY_NEW_TASK, so the store opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(marketUrl));
        try {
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

    /**
     * Results, including failure, arrive only through the listener attached to the task at the
     * end; nothing is thrown here for a missing service.
     */
    public static void ShowRateUsDialog() {
        Activity activity = UnityPlayer.currentActivity;
        Context context;

        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when no application context is returned.
        if (applicationContext == null) {
            applicationContext = activity;
        }
        context = applicationContext;

        Object[] objArr0 = new Object[1];
        InAppReviewManager reviewManager = new InAppReviewManager(context);
        b reviewClient = new b(reviewManager);
        InAppReviewManager manager = reviewClient.a;
        PlayLogger logger = InAppReviewManager.logger;
        objArr0[0] = manager.packageName;
        logger.log("requestInAppReview (%s)", objArr0);

        Task task;
        // With no bound service, the task fails at once with status code -1 and the request is
        // never posted.
        if (manager.service == null) {
            Object[] emptyObjArr = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", emptyObjArr));
            }
            Locale locale = Locale.getDefault();
            Integer code = -1;
            HashMap hashMap = ReviewErrorCodes.messages;
            Integer key = -1;
            // Gives "Review Error(-1): " followed by the table text and reference link, or by
            // nothing when the table has no entry for -1.
            String message = String.format(locale, "Review Error(%d): %s", code,
                    !hashMap.containsKey(key) ? ""
                    : TextUtil.concat((String) hashMap.get(key),
                    " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                    (String) ReviewErrorCodes.anchors.get(key), ")"));
            Status status = new Status(-1, message);
            task = Tasks.forException(new ReviewException(status));
        } else {
            TaskCompletionSource taskCompletionSource1 = new TaskCompletionSource();
            ReviewService service = manager.service;
            ReviewRunnable reviewRunnable = new ReviewRunnable(manager, taskCompletionSource1, taskCompletionSource1, (byte) 0);
            // The source is put in the pending set, with its completion listener, under the
            // service lock before the request is posted.
            synchronized (service.lock) {
                service.pendingSources.add(taskCompletionSource1);
                taskCompletionSource1.getTask().addOnCompleteListener(new ReviewCompletionListener(service, taskCompletionSource1, false, (byte) 15));
            }
            synchronized (service.lock) {
                // Every request increments the count. A previous value above zero only logs that
                // the connection already exists.
                if (service.connectionCount.getAndIncrement() > 0) {
                    PlayLogger serviceLogger = service.logger;
                    Object[] emptyObjArr2 = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayLogger.format(serviceLogger.tag, "Already connected to the service.", emptyObjArr2));
                    }
                }
            }

            ReviewRunnable reviewRunnable2 = new ReviewRunnable(service, taskCompletionSource1, reviewRunnable, (byte) 1);
            service.getHandler().post(reviewRunnable2);

            task = taskCompletionSource1.getTask();
        }

        // Attached on both branches, so success and the early failure reach the same listener.
        task.addOnCompleteListener(new ReviewFlowListener(reviewClient, activity, (byte) 20));
    }


    /**
     * Does nothing for a null intent. Exceptions from startActivity reach the caller, and
     * OpenAppInPlayStore relies on that for its fallback.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");

        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }
}
