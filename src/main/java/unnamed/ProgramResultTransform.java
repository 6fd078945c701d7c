/*
 * Async transform used by ProgramFetcher, with two modes. Mode 0 takes a boolean: false logs event
 * 1003 and returns zzhcy.a of the still-valid no-op result, and true starts fetchProgram(0). Any
 * other mode takes a program and calls the client's two-argument or three-argument method,
 * depending on whether program.J() is 2 or 3.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggr;
import com.google.android.gms.internal.ads.zzgnz;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzhcy;

public final class ProgramResultTransform implements zzhcg {
    public final ProgramFetcher owner;
    public final byte mode;

    public ProgramResultTransform(ProgramFetcher fetcher, byte b) {
        this.mode = b;
        this.owner = fetcher;
    }


    @Override
    public final ListenableResult zza(Object obj) {
        switch (this.mode) {
            case 0:
                ProgramFetcher fetcher = this.owner;
                if (!((Boolean) obj).booleanValue()) {
                    fetcher.eventLogger.logEvent(1003);
                    return zzhcy.a(FetchResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
                }
                return fetcher.fetchProgram(0);
            default:
                ProgramFetcher fetcher2 = this.owner;
                zzggr program = (zzggr) obj;
                zzgnz client = fetcher2.client;
                if (program.J() == 2) {
                    return client.a(program.C(), program.D().d());
                }
                if (program.J() == 3) {
                    return client.b(program.C(), program.E().d(), program.D().d());
                }
                // Any other J() value ends in CoroutineError.fail, and the null return follows
                // that call.
                CoroutineError.fail("Unreachable");
                return null;
        }
    }

}
