/*
 * Consumer that hands a stored entry's first and second parts, an id generator and a dispatch
 * context to an EntryVisitor. Kind 0 calls visit, and any other kind calls visitAlternate.
 */
package unnamed;

public final class VisitorDispatchConsumer implements ObjectConsumer {
    public final ImmutableMapBuilder source;
    public final IdGenerator callback;
    public final DispatchContext context;
    /**
     * Set at construction; only 0 selects visit, and every other value selects visitAlternate.
     */
    public final byte kind;

    public VisitorDispatchConsumer(ImmutableMapBuilder entry, IdGenerator generator, DispatchContext dispatchContext, byte kind) {
        this.kind = kind;
        source = entry;
        callback = generator;
        context = dispatchContext;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // The consumed object must be an EntryVisitor and the entry's second part an
                // EntryValue, or the casts throw ClassCastException.
                EntryVisitor visitor = (EntryVisitor) obj;
                ImmutableMapBuilder entry = source;
                visitor.visit(entry.first, (EntryValue) entry.second, callback, context);
                return;
            }
            default: {
                EntryVisitor visitor = (EntryVisitor) obj;
                ImmutableMapBuilder entry = source;
                visitor.visitAlternate(entry.first, (EntryValue) entry.second, callback, context);
                return;
            }
        }
    }
}
