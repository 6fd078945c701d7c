/*
 * Runs one of two deferred actions chosen by kind, and each branch reads the six Object-typed
 * fields as different types. Kind 0 refreshes a SaveableHolder with a new saver, registry, key,
 * value and inputs, and re-registers its entry when the registry or key changed. Any other kind
 * passes all six fields, cast, to Rn.a and returns its result.
 */
package unnamed;

import com.inmobi.media.Rn;

import java.io.Serializable;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredTask3 implements Action {
    public final Object ownerState;
    public final Object target;
    public final Object source;
    public final Serializable extra;
    public final Object listener;
    public final Object data;
    /**
     * Selects the branch in invoke: 0 is the holder refresh, and every other value is the Rn.a
     * call.
     */
    public final byte kind;

    public DeferredTask3(Object ownerState, Object target, Object source,
                         Serializable extra, Object listener, Object data, byte kind) {
        this.ownerState = ownerState;
        this.target = target;
        this.source = source;
        this.extra = extra;
        this.listener = listener;
        this.data = data;
        this.kind = kind;
    }

    /**
     * Each branch casts its fields without checking, so the fields must match the types that kind
     * expects; a mismatch throws ClassCastException here.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SaveableHolder self = (SaveableHolder) this.ownerState;
                StateSaver factory = (StateSaver) this.target;
                StateRegistry input = (StateRegistry) this.source;
                String key = (String) this.extra;
                Object[] args2 = (Object[]) this.data;

                StateRegistry oldInput = self.registry;
                StateRegistry changeDetector = input;
                // The registry is compared by reference, so a different instance counts as a
                // change even if it is equal.
                boolean change = oldInput != changeDetector;
                if (change) {
                    self.registry = changeDetector;
                }
                String oldFactoryId = self.key;
                String newFactoryId = key;
                // Keys are compared by value with null-safe equality; two null keys count as
                // unchanged.
                if (!Intrinsics.areEqual(oldFactoryId, newFactoryId)) {
                    self.key = newFactoryId;
                    change = true;
                }
                // Saver, value and inputs are overwritten every time, but they never trigger
                // re-registration on their own.
                self.saver = factory;
                self.value = this.listener;
                self.inputs = args2;
                // Re-register only when the registry or the key changed
                if (self.entry != null && change) {
                    ((ComponentHost) self.entry).removeListener();
                    // The entry is cleared before register() runs; a holder that has no entry is
                    // not registered by this branch.
                    self.entry = null;
                    self.register();
                }
                return Unit.INSTANCE;
            }
            default:
                return Rn.a((XmlPullParser) this.ownerState, (ParseTarget) this.target, (Rn) this.source, (ResultHolder) this.extra, (ResultHolder) this.listener, (ArrayList) this.data);
        }
    }
}
