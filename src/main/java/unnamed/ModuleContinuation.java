/*
 * Suspended state for ModuleContextProvider.process: name, parts, index, offset, count and state
 * keep its values across suspension.
 */
package unnamed;

public final class ModuleContinuation extends ContinuationImpl {
    public String name;
    public String[] parts;
    public int index;
    public int offset;
    public int count;
    public Object result;
    public int label;
    public ModuleState state;
    public final ModuleContextProvider provider;

    public ModuleContinuation(final ModuleContextProvider moduleContextProvider, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.provider = moduleContextProvider;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The top bit marks a resume; process gets null and 0 as arguments and reads its state
        // from this object instead.
        this.label |= Integer.MIN_VALUE;
        return this.provider.process(null, 0, this);
    }
}
