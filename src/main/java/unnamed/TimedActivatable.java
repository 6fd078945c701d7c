/*
 * Abstract activatable with a mutable active flag and a last timestamp, plus activate and
 * deactivate hooks that subclasses implement.
 */
package unnamed;

public abstract class TimedActivatable extends ActivatableBase {
    public boolean active;
    public long lastTimestamp;

    public abstract void onActivate();

    public abstract void onDeactivate();

    public TimedActivatable(byte mode) {
        super(mode);
    }
}
