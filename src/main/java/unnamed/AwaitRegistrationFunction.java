/*
 * Acts as the select registration function for awaiting a ChannelDispatcher. While the
 * dispatcher's state is incomplete, it tries to start it; once started, it attaches an
 * AwaitCompletion handler and keeps it as the select's disposable. If the state is already final,
 * the result goes into the select at once.
 */
package unnamed;

public final class AwaitRegistrationFunction extends FunctionRef implements SuspendFunction3 {
    /**
     * Shared singleton reference to the three-argument onAwaitInternalRegFunc of
     * ChannelDispatcher.
     */
    public static final AwaitRegistrationFunction INSTANCE = new AwaitRegistrationFunction(3, ChannelDispatcher.class, "onAwaitInternalRegFunc", "onAwaitInternalRegFunc(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ChannelDispatcher channelDispatcher = (ChannelDispatcher) obj;
        SelectInstanceState select = (SelectInstanceState) obj2;
        int stateOffset = ChannelDispatcher.STATE_OFFSET;
        while (true) {
            Object state = channelDispatcher.currentState();
            if (state instanceof IncompleteState) {
                // Retry until the dispatcher has been started
                if (channelDispatcher.tryStart(state) >= 0) {
                    select.disposable = ContextUtils2.attachHandler(channelDispatcher, true, new AwaitCompletion(channelDispatcher, select));
                    break;
                }
            } else {
                // A HandledException state is stored as it is. Any other final state goes through
                // Ranges.unbox first.
                select.result = !(state instanceof HandledException) ? Ranges.unbox(state) : state;
                break;
            }
        }
        return o19.a;
    }

    public AwaitRegistrationFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
