/*
 * A supplier whose zzb builds a new object on every call, chosen by kind. The expected type of
 * value depends on kind. Kinds 0 to 2 expect a ConfigTriggerManager and use its config, while any
 * other kind expects a ConfigNode; a mismatched value fails at the cast.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziof;

public final class ZzbValueSupplier implements zziof {
    public final byte kind;
    public final Object value;

    public ZzbValueSupplier(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object zzb() {
        switch (this.kind) {
            case 0:
                // Kind 0 wraps the config in a ConfigAction with selector 7; kinds 1 and 2 both
                // build a ConfigSource from it.
                return new ConfigAction(
                        (ConfigTriggerManager)
                                ((ConfigTriggerManager) this.value).config, (byte) 7);
            case 1:
                return new ConfigSource(
                        (ConfigTriggerManager)
                                ((ConfigTriggerManager) this.value).config
                );
            case 2:
                return new ConfigSource(
                        (ConfigTriggerManager)
                                ((ConfigTriggerManager) this.value).config
                );
            default:
                // Pairs the node's manager with the node that follows it.
                ConfigNode node = (ConfigNode) this.value;
                ConfigTriggerManager manager = (ConfigTriggerManager) node.manager;
                ConfigNode next = (ConfigNode) node.next;
                ConfigPair pair = new ConfigPair();
                pair.manager = manager;
                pair.node = next;
                return pair;
        }
    }
}
