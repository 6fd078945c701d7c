/*
 * A ValueConsumer with two roles, fixed by the constructor used. When built from a ChatInputHost
 * and an InputBox (id 0), it applies each SettingsSnapshot to the input box: its hint, enabled
 * flag and input type. When built from a StateFlowHost and another consumer (id 1), it forwards a
 * value only if it can flip the host's pending flag from true to false.
 */
package unnamed;

import com.lorrafen.block.puzzle.games.R;

import java.util.concurrent.atomic.AtomicBoolean;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxBinder implements ValueConsumer {
    public final byte id;
    public final Object owner;
    public final Object target;

    public InputBoxBinder(StateFlowHost host, ValueConsumer valueConsumer) {
        this.id = 1;
        this.owner = host;
        this.target = valueConsumer;
    }

    public InputBoxBinder(ChatInputHost callbacks, InputBox inputBox, InputBoxOptions inputBoxOptions) {
        this.id = 0;
        this.owner = callbacks;
        this.target = inputBox;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
                ChatInputHost chatInputHost = (ChatInputHost) this.owner;
                InputBox inputBox = (InputBox) this.target;
                // A null snapshot leaves the input box as it is.
                if (settingsSnapshot != null) {
                    String str = settingsSnapshot.label;
                    // An empty label falls back to the zui_hint_type_message string resource.
                    inputBox.setHint(StringUtils.isEmpty(str) ? chatInputHost.context.getString(R.string.zui_hint_type_message) : str);
                    inputBox.setEnabled(settingsSnapshot.enabled);
                    inputBox.setInputType(settingsSnapshot.inputType);
                    inputBox.setAttachmentsIndicatorClickListener(null);
                    return;
                }
                return;
            default:
                StateFlowHost stateFlowHost = (StateFlowHost) this.owner;
                ValueConsumer valueConsumer = (ValueConsumer) this.target;
                // compareAndSet lets exactly one value through each time pending becomes true;
                // values that arrive while it is false are dropped.
                if (((AtomicBoolean) stateFlowHost.pending).compareAndSet(true, false)) {
                    valueConsumer.accept(obj);
                    return;
                }
                return;
        }
    }
}
