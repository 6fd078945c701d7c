/*
 * Composable lambda with two roles picked by the variant byte. Variant 0 reads a provider from the
 * composition locals and runs it around a new variant-1 instance that shares the same state and
 * body. Variant 1 resolves a modifier from the state, builds a layout policy, emits or reuses a
 * node, and writes the policy, signal, key hash and modifier into it. It then invokes the body as
 * the content of that node.
 */
package unnamed;

public final class ComposeContentLambda implements BinaryInvoker {
    public final byte variant;
    public final StateHolder state;
    public final ComposeBody body;

    public ComposeContentLambda(StateHolder stateHolder, ComposeBody composeBody, byte variant) {
        this.variant = variant;
        this.state = stateHolder;
        this.body = composeBody;
    }

    @Override // unnamed.BinaryInvoker
    public final Object invoke(Object composerObject, Object changedObject) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ComposeBody composeBody = this.body;
        StateHolder stateHolder = this.state;
        Composer2 composerArg = (Composer2) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        Integer flags = 6;
        switch (variant) {
            case 0: {
                // The call counts as changed unless the low two bits of the flags equal 2. E.g. 6
                // (binary 110) has low bits 2, so it is not changed, and its skip bit is 0.
                boolean changed = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                CompositionWriter writer = (CompositionWriter) composerArg;
                if (writer.shouldExecute(skipBit, changed)) {
                    LocalProviderRunner.run(((ProviderHolder) writer.consume(LocalKeys.KEY)).provider, CoroutineLauncher2.composableLambda(new ComposeContentLambda(stateHolder, composeBody, (byte) 1), writer, 165539859), writer, 48);
                } else {
                    writer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                boolean changed = (intValue & 3) != 2;
                int skipBit = intValue & 1;
                CompositionWriter writer = (CompositionWriter) composerArg;
                if (writer.shouldExecute(skipBit, changed)) {
                    ModifierValue resolve = IntentUtils.resolve(ContextUtils.merge(ModifierDefaults.BASE, ModifierDefaults.EXTRA), stateHolder);
                    LayoutPolicy policy = PolicyFactory.create(CoroutineLauncher.DEFAULT, writer, 54);
                    int compositeKeyHash = ContextUtils2.compositeKeyHash(writer);
                    TaskSignal signal = writer.getSignal();
                    ModifierValue materialize = CoroutineLauncher.materialize(writer, resolve);
                    DefaultsHolder.DEFAULT_VALUE.getClass();
                    writer.startRestartGroup();
                    // A new node is started only while inserting; on recomposition the current
                    // group is skipped, and its values are set again below.
                    if (writer.inserting) {
                        writer.startNode(NodeFactory.INSTANCE);
                    } else {
                        writer.skipCurrentGroup();
                    }
                    ContextUtils.set(writer, AdUtils.KIND_19, policy);
                    ContextUtils.set(writer, AdUtils.KIND_18, signal);
                    UpdateBlock updateBlock = AdUtils.KIND_22;
                    // The key hash is applied while inserting, or when it differs from the
                    // remembered value, so an unchanged hash is not reapplied.
                    if (writer.inserting || !ObjectsUtil.isEqual(writer.rememberedValue(), compositeKeyHash)) {
                        writer.updateRememberedValue(compositeKeyHash);
                        writer.apply(compositeKeyHash, updateBlock);
                    }
                    ContextUtils.set(writer, AdUtils.KIND_16, materialize);
                    composeBody.invoke(ComposeEmpty.INSTANCE, writer, flags);
                    // Closes the group opened by startRestartGroup above, after the body has
                    // emitted its content.
                    writer.endGroup(true);
                } else {
                    writer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
