/*
 * Shared animation specs: 120 with the default easing, then 150 and 120, both with
 * EasingCurve(0.4f, 0.6f).
 */
package unnamed;

public abstract class MotionTokens {
    public static final DurationSpec shortSpec = new DurationSpec(120, DefaultEasing.INSTANCE);
    public static final DurationSpec mediumSpec = new DurationSpec(150, new EasingCurve(0.4f, 0.6f));
    public static final DurationSpec shortEmphasizedSpec = new DurationSpec(120, new EasingCurve(0.4f, 0.6f));
}
