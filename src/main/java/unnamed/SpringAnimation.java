/*
 * Drives a float animation from a spring. The value and velocity at a play time come from
 * SpringSimulation, which returns both packed in one long. getDurationNanos solves a critically
 * damped closed form numerically for when the displacement, measured in units of the dampingRatio
 * field, settles to within one unit of the target.
 */
package unnamed;

public final class SpringAnimation implements FloatAnimationSpec {
    public final float dampingRatio;
    public final SpringSimulation spring;

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds before simulating.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation simulation = this.spring;
        simulation.finalPosition = targetValue;
        long packed = simulation.updateValues(initialValue, initialVelocity, playTimeMillis);
        // The low 32 bits of the packed result carry the velocity's float bits; getValueFromNanos
        // reads the high 32 bits.
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        double naturalFreq = this.spring.naturalFreq;
        float threshold = this.dampingRatio;
        double stiffness = (float) (naturalFreq * naturalFreq);
        // Velocity and displacement are divided by dampingRatio, so the root search below looks
        // for a scaled distance of 1.
        double velocity = initialVelocity / threshold;
        double displacement = (initialValue - targetValue) / threshold;
        // Damping of 2·sqrt(stiffness) makes the discriminant zero apart from rounding, so root is
        // 0 and r equals -sqrt(stiffness); for example, stiffness 100 gives r = -10.
        double damping = Math.sqrt(stiffness) * 2.0;
        double discriminant = damping * damping - stiffness * 4.0;
        double root = discriminant < 0.0 ? 0.0 : Math.sqrt(discriminant);
        if (discriminant < 0.0) {
            Math.sqrt(Math.abs(discriminant));
        }
        double r = (-damping + root) * 0.5;
        long millis;
        if (displacement == 0.0 && velocity == 0.0) {
            millis = 0L;
        } else {
            // A negative displacement is mirrored and the velocity flipped, so p0 is positive and
            // the curve is x(t) = (p0 + c2·t)·e^(r·t).
            double v = displacement < 0.0 ? -velocity : velocity;
            double p0 = Math.abs(displacement);
            double rp0 = r * p0;
            double c2 = v - rp0;
            // There are two starting estimates: the time when p0·e^(r·t) reaches 1, and a six-step
            // fixed-point solution of c2·t·e^(r·t) = 1. The larger is used when both are finite.
            double guess = Math.log(Math.abs(1.0 / p0)) / r;
            double denominator;
            double logInverse = denominator = Math.log(Math.abs(1.0 / c2));
            for (int i = 0; i < 6; i++) {
                denominator = logInverse - Math.log(Math.abs(denominator / r));
            }
            double guess2 = denominator / r;
            // Bit tests below check that a value is finite.
            if ((Double.doubleToRawLongBits(guess) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                if ((Double.doubleToRawLongBits(guess2) & 0x7fffffffffffffffL) < 0x7ff0000000000000L) {
                    guess = Math.max(guess, guess2);
                }
            } else {
                guess = guess2;
            }
            // tm is where x(t) has zero slope. Starting from rest, c2 = -r·p0, so tm = 0 and the
            // overshoot branch is skipped.
            double tm = -(rp0 + c2) / (r * c2);
            double rtm = r * tm;
            double expPart = Math.exp(rtm) * p0;
            double f1 = Math.exp(rtm) * (c2 * tm) + expPart;
            double signedDelta = -1.0;
            if (!Double.isNaN(tm) && !(tm <= 0.0)) {
                if (tm > 0.0 && -f1 < 1.0) {
                    if (c2 < 0.0 && p0 > 0.0) {
                        guess = 0.0;
                    }
                } else {
                    // When the curve overshoots past -1, the search restarts from the inflection
                    // point and solves x(t) = -1 instead of 1.
                    guess = -(2.0 / r) - p0 / c2;
                    signedDelta = 1.0;
                }
            }
            double dt = Double.MAX_VALUE;
            int i = 0;
            // Newton's method on x(t) + signedDelta, stopping once a step is under 0.001 s or
            // after 100 steps.
            while (dt > 0.001 && i < 100) {
                i++;
                double rGuess = r * guess;
                double guessNext = guess - (Math.exp(rGuess) * (c2 * guess + p0) + signedDelta) / (Math.exp(rGuess) * ((rGuess + 1.0) * c2 + rp0));
                dt = Math.abs(guess - guessNext);
                guess = guessNext;
            }
            millis = (long) (guess * 1000.0);
        }
        return millis * 1000000L;
    }

    @Override
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringSimulation simulation = this.spring;
        simulation.finalPosition = targetValue;
        long packed = simulation.updateValues(initialValue, initialVelocity, playTimeMillis);
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public SpringAnimation(float stiffness) {
        // Defaults the dampingRatio field to 0.01.
        this(stiffness, 0.01f);
    }

    public SpringAnimation(float stiffness, float dampingRatio) {
        SpringSimulation simulation;
        this.dampingRatio = dampingRatio;
        simulation = new SpringSimulation();
        simulation.finalPosition = 1.0f;
        simulation.naturalFreq = Math.sqrt(50.0);
        if (((float) (simulation.naturalFreq * simulation.naturalFreq)) <= 0.0f) {
            Failures.raise("Spring stiffness constant must be positive.");
        }
        simulation.naturalFreq = Math.sqrt((double) stiffness);
        this.spring = simulation;
    }
}
