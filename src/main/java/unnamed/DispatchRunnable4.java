/*
 * Defers one SDK call: a target object, an argument and a boolean flag are captured now, and run
 * later picks a branch by the type code. Each branch casts target and arg to the types that branch
 * expects and hands them to a static helper of an ad, analytics or messaging library. The three
 * constructors store the same four fields and differ only in parameter order. Case 6 is the only
 * branch with inline logic: it configures the notification delegate and completes a task source.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Lj;
import com.inmobi.media.Mj;
import com.ironsource.Da;
import com.smaato.sdk.ng.utils.NextGenAdvertisingId;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.zmaticoo.sdk.base.common.SDKInitCallback;
import com.zmaticoo.sdk.base.common.ZMaticooAds;
import com.zmaticoo.sdk.flow.model.ComponentError;

import java.util.List;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class DispatchRunnable4 implements Runnable {
	/**
	 * Values 0 to 11 have their own case; any other value takes the default branch, so an
	 * unexpected code still makes a call rather than doing nothing.
	 */
	public final byte type;
	public final Object target;
	public final Object arg;
	public final boolean flag;

	@Override
	public final void run() {
		byte type = this.type;
		Object arg = this.arg;
		Object target = this.target;
		boolean flag = this.flag;
		// The type code must agree with the runtime classes of target and arg, or the cast in the
		// chosen branch throws ClassCastException.
		switch (type) {
			case 0:
				Da.m(flag, (LevelPlayAdInfo) target, (Da) arg);
				return;
			case 1:
				HyBidAdvertisingId.a((HyBidAdvertisingId.Listener) target, (String) arg, flag);
				return;
			case 2:
				Lj.a((Mj) target,(com.inmobi.media.fk) arg, flag);
				return;
			case 3:
				MRAIDView.l((MRAIDView) target, flag, (String) arg);
				return;
			case 4:
				com.smaato.sdk.ng.mraid.MRAIDView.j((com.smaato.sdk.ng.mraid.MRAIDView) target, flag, (String) arg);
				return;
			case 5:
				NextGenAdvertisingId.c((NextGenAdvertisingId.Listener) target, (String) arg, flag);
				return;
			case 6:
				// Here target must be a Context and arg a TaskCompletionSource. Once the try is
				// entered, the finally block sets the task result to null on every exit: the uid
				// mismatch, either break, or an exception. Callers waiting on the task are
				// therefore released even when nothing was configured.
				Context context = (Context) target;
				TaskCompletionSource tcs = (TaskCompletionSource) arg;
				try {
					// Configuration happens only when the calling uid equals the app's own uid;
					// otherwise the package name is logged and the preference and delegate are
					// left untouched.
					if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
						Log.e("FirebaseMessaging",
								"error configuring notification delegate for package " + context.getPackageName());
						break;
					}
					// The initialized flag is written before the NotificationManager is touched,
					// so it is set even if the delegate calls below throw.
					SharedPreferences.Editor edit = NotificationPreferences.getPreferences(context).edit();
					edit.putBoolean("proxy_notification_initialized", true);
					edit.apply();

					NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
					// A true flag enables the proxy. A false flag disables it only when the
					// current delegate is the Google Play services package, so a delegate set by
					// anyone else stays in place.
					if (flag) {
						NotificationDelegates.enableProxy(notificationManager);
						break;
					} else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
						NotificationDelegates.disableProxy(notificationManager);
					}
					break;
				}finally {
					tcs.trySetResult(null);
				}
			case 7:
				TTAppEventLogger.k((TTAppEventLogger) target, (List) arg, flag);
				return;
			case 8:
				ZMaticooAds.a(flag, (SDKInitCallback) target, (ComponentError) arg);
				return;
			case 9:
				com.applovin.impl.i0.a((com.applovin.impl.i0) target, flag, (Runnable) arg);
				return;
			case 10:
				com.ironsource.sdk.controller.v.s.c((com.ironsource.sdk.controller.v.s) target, flag, (String) arg);
				return;
			case 11:
				com.applovin.impl.x2.r(flag, (MaxAdRevenueListener) target, (MaxAd) arg);
				return;
			default:
				com.applovin.impl.x2.l(flag, (MaxAdRequestListener) target, (String) arg);
				return;
		}
	}

	/**
	 * The three constructors let call sites pass the values in different orders; the type byte
	 * always comes last and selects the branch.
	 */
	public DispatchRunnable4(Object target, Object arg, boolean flag, byte type) {
		this.type = type;
		this.target = target;
		this.arg = arg;
		this.flag = flag;
	}

	public DispatchRunnable4(Object target, boolean flag, Object arg, byte type) {
		this.type = type;
		this.target = target;
		this.flag = flag;
		this.arg = arg;
	}

	public DispatchRunnable4(boolean flag, Object target, Object arg, byte type) {
		this.type = type;
		this.flag = flag;
		this.target = target;
		this.arg = arg;
	}
}
