/*
 * Runs a() on a zzdyf target, either directly for any non-zero mode or by posting a copy to the
 * target's executor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdyf;

// Mode 0 re-dispatches onto the target's executor; other modes run the target directly.
public final class DispatchRunnable5 implements Runnable {
	public final byte mode;
	public final zzdyf target;

	public DispatchRunnable5(zzdyf target, byte type) {
		this.mode = type;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 0:
				zzdyf instance1 = this.target;
				// The copy uses mode 1, so when the executor runs it, it calls a() rather than
				// posting again.
				DispatchRunnable5 task1 = new DispatchRunnable5(instance1, (byte) 1);
				instance1.c.execute(task1);
				break;
			case 1:
				this.target.a();
				break;
			default:
				this.target.a();
		}
	}
}
