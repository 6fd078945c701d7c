package com.lorrafen.ads.badgecore;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lorrafen.ads.badge.ui.AdsBadgeView;
import com.lorrafen.block.puzzle.games.R;
import com.lorrafen.unity.UnityActivityProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The ads badge shown during a game: it stands at the point the game gives, counts down its time
 * and goes away when the time is up or the game ends; a click on it is reported as its reward.
 * The calls may come from any thread; the view is handled on the main thread.
 */
public final class AdsBadge {

    private static AdsBadge instance;

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new AdsBadge(application);
        }
    }

    public static AdsBadge getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AdsBadge.init was not called");
        }
        return instance;
    }

    private final PublishSubject<Integer> clicks = PublishSubject.create();

    private final Runnable timeUp = this::hide;

    private final int reward;

    private final int timeSec;

    private AdsBadgeView view;

    private int x;

    private int y;

    private AdsBadge(Application application) {
        reward = application.getResources().getInteger(R.integer.ads_badge_reward);
        timeSec = application.getResources().getInteger(R.integer.ads_badge_time_sec);
    }

    public void onGameStart(int x, int y) {
        onMainThread(() -> {
            this.x = x;
            this.y = y;
            hide();
            Activity activity = UnityActivityProvider.getActivity();
            if (activity == null) {
                return;
            }
            view = new AdsBadgeView(activity);
            view.setOnClickListener(clicked -> {
                hide();
                clicks.onNext(reward);
            });
            show(activity);
        });
    }

    /**
     * An interaction with the game gives the shown badge its full time again.
     */
    public void onUserInteraction() {
        onMainThread(() -> {
            if (view != null && view.isShown()) {
                show((Activity) view.getContext());
            }
        });
    }

    public void onGameEnd() {
        onMainThread(this::hide);
    }

    /**
     * The rewards of the badge's clicks, on the main thread.
     */
    public Observable<Integer> observeClicks() {
        return clicks;
    }

    private void show(Activity activity) {
        view.show(activity, R.drawable.ads_badge_icon, x, y, timeSec);
        view.removeCallbacks(timeUp);
        view.postDelayed(timeUp, timeSec * 1000L);
    }

    private void hide() {
        if (view != null) {
            view.removeCallbacks(timeUp);
            view.hide();
            view = null;
        }
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
