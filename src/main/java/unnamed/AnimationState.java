/*
 * Plain mutable holder whose public fields callers read and write directly.
 */
package unnamed;

public final class AnimationState {
    public Object target;
    public boolean enabled;
    public float offsetX;
    public float offsetY;
    public int value;
}
