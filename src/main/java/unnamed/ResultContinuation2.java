/*
 * Resume frame for a suspended call on the zzgdh owner: resuming stores the outcome, sets the sign
 * bit of label and calls the owner's c again with this frame.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdh;

public final class ResultContinuation2 extends ContinuationFrame {
    public Object L$0;
    public PendingResult L$1;
    public int label;
    public Object result;
    public final zzgdh this$0;

    public ResultContinuation2(zzgdh owner, ContinuationFrame completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.c(this);
    }
}
