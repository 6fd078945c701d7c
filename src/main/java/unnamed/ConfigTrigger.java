/*
 * A trigger bound to one config value whose type is chosen by kind. writeTo copies the source's
 * current snapshot into a payload under the spec's name, and check tests the trigger data's value
 * against the allowed values listed under that name in the trigger settings. A match yields a
 * typed match object holding the spec and the matched value, and anything else yields null.
 * changes exposes the source's updates, wrapped once at construction, while save, initialize and
 * onStateChanged do nothing.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigTrigger implements Trigger {
    // Selects the value type: 0 for Double, 1 for Integer, otherwise String.
    public final byte kind;
    public final ConfigSource source;
    public final TaggedFlow store;
    public final ConfigKey spec;

    public ConfigTrigger(ConfigSource source, ConfigKey spec, byte kind) {
        this.kind = kind;
        this.source = source;
        // The update stream passes through BillingAction.drop with a count of 1 before it becomes
        // the Flow3 that changes returns.
        Flow3 flow = FlowUtilsKt.toFlow(BillingAction.drop(source.updates(), 1));
        this.store = new TaggedFlow(flow, this, (byte) 15);
        this.spec = spec;
    }

    private void onAttachHook() {
    }

    private void onDetachHook() {
    }

    private void onResetHook() {
    }

    private void onEnabledChanged(boolean value) {
    }

    private void onFocusChanged(boolean value) {
    }

    private void onVisibilityChanged(boolean value) {
    }

    @Override
    public final void writeTo(JsonPayload payload) {
        // The snapshot value must match kind (Double, Integer or String), or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Trigger.putValue(payload, this.spec.name, (Double) this.source.snapshot().value);
                return;
            case 1:
                Trigger.putValue(payload, this.spec.name, (Integer) this.source.snapshot().value);
                return;
            default:
                payload.putString(this.spec.name, (String) this.source.snapshot().value);
        }
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final IntentUtils check(TriggerData triggerData, TriggerSettingsConfig triggerSettingsConfig) {
        Object obj = triggerData.value;
        // triggerValues maps a spec name to a list of candidate values; a null map or a missing
        // name means no candidates, and the method returns null after logging.
        Map map = triggerSettingsConfig.triggerValues;
        List list;
        LogChannel log = Logging.triggers;
        switch (this.kind) {
            case 0: {
                ArrayList<Double> doubles = null;
                if (map != null && (list = (List) map.get(this.spec.name)) != null) {
                    doubles = new ArrayList<>();
                    for (Object item : list) {
                        // Items of any other type are skipped, so a list of 1.5, "1.5" and the
                        // Integer 2 keeps only 1.5 for a Double trigger.
                        if (item instanceof Double) {
                            doubles.add((Double) item);
                        }
                    }
                }
                // Logging comes before matching, so the filtered candidates appear in the log even
                // when nothing matches.
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ConfigTrigger] check fired " + this.spec + ". value " + obj + " against " + doubles);
                }
                if (doubles != null) {
                    for (Double candidate : doubles) {
                        // The value is cast only while a candidate is being tested, so a
                        // non-Double value fails only when the filtered list is non-empty; a null
                        // value never matches.
                        Double current = (Double) obj;
                        // Primitive == means NaN never matches and 0.0 matches -0.0.
                        if (current != null && candidate.doubleValue() == current.doubleValue()) {
                            return new DoubleTriggerMatch(this.spec, candidate.doubleValue());
                        }
                    }
                }
                return null;
            }
            case 1: {
                ArrayList<Integer> integers = null;
                if (map != null && (list = (List) map.get(this.spec.name)) != null) {
                    integers = new ArrayList<>();
                    for (Object item : list) {
                        if (item instanceof Integer) {
                            integers.add((Integer) item);
                        }
                    }
                }
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ConfigTrigger] check fired " + this.spec + ". value " + obj + " against " + integers);
                }
                if (integers != null) {
                    for (Integer candidate : integers) {
                        Integer current = (Integer) obj;
                        if (current != null && candidate.intValue() == current.intValue()) {
                            return new IntTriggerMatch(this.spec, Integer.valueOf(candidate.intValue()), null, 12);
                        }
                    }
                }
                return null;
            }
            default: {
                ArrayList<String> strings = null;
                if (map != null && (list = (List) map.get(this.spec.name)) != null) {
                    strings = new ArrayList<>();
                    for (Object item : list) {
                        if (item instanceof String) {
                            strings.add((String) item);
                        }
                    }
                }
                if (log.enabled) {
                    log.logger.log(Level.FINE, "[ConfigTrigger] check fired " + this.spec + ". value " + obj + " against " + strings);
                }
                if (strings != null) {
                    for (String str : strings) {
                        // Intrinsics.areEqual is a null-safe equals; instanceof already dropped
                        // null items, so a null value never matches.
                        if (Intrinsics.areEqual(str, obj)) {
                            return new StringTriggerMatch(this.spec, str);
                        }
                    }
                }
                return null;
            }
        }
    }

    @Override
    public final boolean save(SharedPreferences.Editor editor) {
        // Returns false without writing anything to the editor.
        return false;
    }

    @Override
    public final Flow3 changes() {
        return this.store;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
    }

    @Override
    public final ImpressionEvent getKey() {
        // The spec also serves as the trigger's key.
        return this.spec;
    }
}
