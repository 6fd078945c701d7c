/*
 * Mapper that turns its list of futures into a started CombinedFuture, in one of two modes chosen
 * by which constructor ran. Mode 0 waits on the first count futures in order and then combines a
 * copied list through a FailureHandler. Mode 1 copies all the futures and combines them through a
 * zzxa.a wrapper around a PaintWrapper, which holds the config, the mapped input, count and the
 * list.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzto;
import com.google.android.gms.internal.measurement.zzwx;
import com.google.android.gms.internal.measurement.zzxa;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class FutureCombiner implements Mapper {
    public final byte mode;
    public final zzto config;
    public final int count;
    public final ArrayList futures;

    /**
     * Putting the int before the list selects mode 0.
     */
    public FutureCombiner(zzto zztoVar, int i, ArrayList arrayList) {
        this.mode = (byte) 0;
        this.config = zztoVar;
        this.count = i;
        this.futures = arrayList;
    }

    /**
     * Putting the list before the int selects mode 1; the field values are otherwise set the same
     * way.
     */
    public FutureCombiner(zzto zztoVar, ArrayList arrayList, int i) {
        this.mode = (byte) 1;
        this.config = zztoVar;
        this.futures = arrayList;
        this.count = i;
    }

    @Override
    public final ResultFuture apply(Object obj) {
        byte b = this.mode;
        int i = this.count;
        ArrayList arrayList = this.futures;
        switch (b) {
            case 0:
                ArrayList results = new ArrayList(i);
                // count must not exceed the list size, or get throws IndexOutOfBoundsException.
                for (int i2 = 0; i2 < i; i2++) {
                    if (((Boolean) AdapterBase.awaitResult((Future) arrayList.get(i2))).booleanValue()) {
                        throw null;
                    }
                }
                ImmutableList copyOf = ImmutableList.copyOf(results);
                FailureHandler failureHandler = new FailureHandler((byte) 1);
                CombinedFuture combinedFuture = new CombinedFuture(copyOf, true);
                // In both modes the task is attached to the CombinedFuture before start() is
                // called.
                combinedFuture.task = new ListenableCallableTask(combinedFuture, failureHandler);
                combinedFuture.start();
                return combinedFuture;
            default:
                ImmutableList copyOf2 = ImmutableList.copyOf(arrayList);
                PaintWrapper paintWrapper = new PaintWrapper();
                paintWrapper.target = this.config;
                // In mode 1 the input must be a zzafc or the cast throws ClassCastException; mode
                // 0 ignores the input.
                paintWrapper.listeners = (zzafc) obj;
                paintWrapper.state = i;
                paintWrapper.lock = arrayList;
                zzwx wrapped = zzxa.a(paintWrapper);
                CombinedFuture combinedFuture2 = new CombinedFuture(copyOf2, false);
                combinedFuture2.task = new ListenableCallableTask(combinedFuture2, wrapped, null);
                combinedFuture2.start();
                return combinedFuture2;
        }
    }
}
