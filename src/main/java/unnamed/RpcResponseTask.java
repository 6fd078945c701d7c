/*
 * Completes a Tasks completion source: mode 0 fails it with an IOException of TIMEOUT, and any
 * other mode sets a zzgae result built around a new era.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.ads.zzgae;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

public final class RpcResponseTask implements Runnable {

    public final byte mode;
    public final TaskCompletionSource completion;

    public RpcResponseTask(TaskCompletionSource completion, byte b) {
        this.mode = b;
        this.completion = completion;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // trySetException returns false if the source is already complete, so the warning
                // appears only when the timeout wins.
                if (this.completion.trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            default:
                era default_ger = new era();
                Log.d("GASS", "Clearcut logging disabled");
                // Unlike trySetException, setResult throws IllegalStateException if the source is
                // already complete.
                completion.setResult(new zzgae(default_ger));
                break;
        }
    }
}
