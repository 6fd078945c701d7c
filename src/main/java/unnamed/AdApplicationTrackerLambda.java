/*
 * Runs as a two-parameter suspend lambda that holds four small int-based behaviours in one class,
 * chosen by the kind byte. invoke casts its first argument to an int and its second to a
 * continuation, then calls create to build a fresh instance of the same kind with that int stored
 * in arg. It then runs invokeSuspend on that instance with o19.a as the resume value.
 * invokeSuspend either writes a log line or returns a Boolean test of arg.
 */
package unnamed;

import java.util.logging.Level;

public final class AdApplicationTrackerLambda extends SuspendBlock implements TwoArgFunction {
    /**
     * Set by create after construction and read by invokeSuspend; a directly constructed instance
     * keeps 0 until create fills it.
     */
    public int arg;
    /**
     * Kind 0 logs, and kinds 1 to 3 return a Boolean; any value above 2 falls to the default
     * branch, which create rebuilds as kind 3.
     */
    public final byte kind;

    public AdApplicationTrackerLambda(int arity, kotlin.coroutines.Continuation continuation2, byte b) {
        super(arity, continuation2);
        this.kind = b;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation2) {

        // Every branch builds a new instance of the same kind with arity 2 and stores the first
        // argument as an int; an argument that is not a Number throws ClassCastException.
        switch (kind) {
            case 0: {
                AdApplicationTrackerLambda adApplicationTrackerLambda = new AdApplicationTrackerLambda(2, continuation2, (byte) 0);
                adApplicationTrackerLambda.arg = ((Number) o).intValue();
                return adApplicationTrackerLambda;
            }
            case 1: {
                AdApplicationTrackerLambda adApplicationTrackerLambda = new AdApplicationTrackerLambda(2, continuation2, (byte) 1);
                adApplicationTrackerLambda.arg = ((Number) o).intValue();
                return adApplicationTrackerLambda;
            }
            case 2: {
                AdApplicationTrackerLambda adApplicationTrackerLambda = new AdApplicationTrackerLambda(2, continuation2, (byte) 2);
                adApplicationTrackerLambda.arg = ((Number) o).intValue();
                return adApplicationTrackerLambda;
            }
            default: {
                AdApplicationTrackerLambda adApplicationTrackerLambda = new AdApplicationTrackerLambda(2, continuation2, (byte) 3);
                adApplicationTrackerLambda.arg = ((Number) o).intValue();
                return adApplicationTrackerLambda;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            // Kind 0 ignores what invokeSuspend returns and returns o19.a itself, while the other
            // kinds pass on the Boolean that invokeSuspend produces.
            case 0: {
                ((AdApplicationTrackerLambda) create(Integer.valueOf(((Number) p1).intValue()), (kotlin.coroutines.Continuation) p2)).invokeSuspend(o19.a);
                return o19.a;
            }
            case 1: {
                return ((AdApplicationTrackerLambda) create(Integer.valueOf(((Number) p1).intValue()), (kotlin.coroutines.Continuation) p2)).invokeSuspend(o19.a);
            }
            case 2: {
                return ((AdApplicationTrackerLambda) create(Integer.valueOf(((Number) p1).intValue()), (kotlin.coroutines.Continuation) p2)).invokeSuspend(o19.a);
            }
            default: {
                return ((AdApplicationTrackerLambda) create(Integer.valueOf(((Number) p1).intValue()), (kotlin.coroutines.Continuation) p2)).invokeSuspend(o19.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (kind) {
            case 0: {
                int i = this.arg;
                unnamed.ResultChecks.throwOnFailure(o);
                LogChannel channel = Logging.adLog;
                Level level = Level.FINE;
                if (channel.enabled) {
                    // The message is built only when the channel is enabled: 100 gives background,
                    // 101 gives foreground and any other code gives Not Implemented!.
                    channel.logger.log(level, "[AdApplicationTracker] ".concat(i != 100 ? i != 101 ? "Not Implemented!" : "foreground" : "background"));
                }
                return o19.a;
            }
            case 1: {
                int i = this.arg;
                unnamed.ResultChecks.throwOnFailure(o);
                // True for every code except 202; for example 100 gives true and 202 gives false.
                return Boolean.valueOf(i != 202);
            }
            case 2: {
                int i = this.arg;
                unnamed.ResultChecks.throwOnFailure(o);
                // True only when the code is exactly 101.
                return Boolean.valueOf(i == 101);
            }
            default: {
                unnamed.ResultChecks.throwOnFailure(o);
                // True for any positive arg, so 0 and negative values give false.
                return Boolean.valueOf(arg > 0);
            }
        }
    }
}
