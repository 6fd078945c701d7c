/*
 * Runs an action chosen by the kind fixed at construction: kind 0 forwards the
 * CoreTextFieldSemanticsModifierNode target to a static helper on its class, and any other kind
 * flushes a BlockAppViewModel's initial-state store and then ends the current process.
 */
package androidx.compose.foundation.text.input.internal;

import app.consent.block.BlockAppViewModel;

import kotlin.jvm.functions.Function0;

import core.Unit;

public final class CoreSemanticsProcessKiller implements Function0 {
    public final int kind;
    public final Object target;

    public CoreSemanticsProcessKiller(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.i((CoreTextFieldSemanticsModifierNode) this.target);
            // The flush comes before killProcess so that whatever the store holds pending is
            // written out first; once the process is killed, nothing queued after that point runs.
            default:
                ((BlockAppViewModel) this.target).initialState.store.flush();
                // Terminates the running app process.
                android.os.Process.killProcess(android.os.Process.myPid());
                return Unit.INSTANCE;
        }
    }
}
