/*
 * A callback whose behaviour is chosen by variant; its three objects and scope are cast to the
 * types that variant needs. Variant 0 is a per-frame step: it takes a frame time, advances each
 * animation in a group by the time since a shared start divided by a float obtained from the
 * scope's coroutine context, and publishes each animation's value and whether any animation is
 * still running. Any other variant launches, at most once, a coroutine that links a target to a
 * source. Both variants return o19.a.
 */
package unnamed;

public final class FrameUpdateAction implements ValueTransform {
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final wb2 scope;

    public FrameUpdateAction(Object first, Object second, Object third, wb2 scope, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object arg) {
        byte variant = this.variant;
        o19 unit = o19.a;
        wb2 scope = this.scope;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                w46 stateHolder = (w46) first;
                xl4 transition = (xl4) second;
                tb7 scaleRef = (tb7) third;
                long frameTime = (Long) arg;
                xa8 state = (xa8) stateHolder.getValue();
                // The play time comes from the state holder when it holds a state; otherwise the
                // frame time passed in is used.
                long playTime = state != null ? ((Number) state.getValue()).longValue() : frameTime;
                c56 animations = transition.a;
                long startTime = transition.c;
                // On the first frame (start still Long.MIN_VALUE), or when the scale has changed,
                // the start is reset to this frame and every animation is flagged g so that it
                // re-bases its own offset on the next step.
                if (startTime == Long.MIN_VALUE || scaleRef.b != FlowBuilderKt.B(scope.getCoroutineContext())) {
                    transition.c = frameTime;
                    Object[] items = animations.b;
                    int size = animations.d;
                    for (int index = 0; index < size; index++) {
                        ((ul4) items[index]).g = true;
                    }
                    scaleRef.b = FlowBuilderKt.B(scope.getCoroutineContext());
                }
                float scale = scaleRef.b;
                // A zero scale would make the division below meaningless, so every animation jumps
                // straight to its target value and is flagged for re-basing.
                if (scale == 0.0f) {
                    Object[] snapItems = animations.b;
                    int snapSize = animations.d;
                    int snapIndex = 0;
                    while (snapIndex < snapSize) {
                        ul4 animation = (ul4) snapItems[snapIndex];
                        Object targetValue = animation.e_3.c;
                        ((r58) animation.d).setValue(targetValue);
                        animation.g = true;
                        snapIndex++;
                    }
                } else {
                    // Elapsed play time divided by the scale; for example, 1000 elapsed at scale
                    // 2.0 gives 500.
                    long scaledTime = (long) (((float) (playTime - transition.c)) / scale);
                    Object[] runItems = animations.b;
                    int runSize = animations.d;
                    boolean allFinished = true;
                    int runIndex = 0;
                    while (runIndex < runSize) {
                        ul4 running = (ul4) runItems[runIndex];
                        boolean finished = running.f;
                        if (!finished) {
                            ((r58) running.i.b).setValue(Boolean.FALSE);
                            // A flagged animation takes the current scaled time as its own start
                            // h, so its time begins at zero.
                            if (running.g) {
                                running.g = false;
                                running.h = scaledTime;
                            }
                            long animationTime = scaledTime - running.h;
                            Object newValue = running.e_3.b(animationTime);
                            ((r58) running.d).setValue(newValue);
                            finished = running.e_3.d(animationTime);
                            running.f = finished;
                        }
                        // Animations that finished earlier are skipped but still counted, so the
                        // running flag set below stays true while any animation is unfinished.
                        if (!finished) {
                            allFinished = false;
                        }
                        runIndex++;
                    }
                    ((r58) transition.d).setValue(Boolean.valueOf(!allFinished));
                }
                return unit;
            default:
                wb7 jobRef = (wb7) first;
                mb5 target = (zq5) second;
                mb5 source = (MainThreadPostedValue) third;
                y65 launchScope = (y65) scope;
                // The coroutine is launched only when no job is stored yet, so repeated calls do
                // not start a second one. The target is first given the source's current value.
                if (jobRef.b == null) {
                    target.j(source.d());
                    jobRef.b = CoroutineLauncher2.E(launchScope, null, null, new ResumableTask(target, source, jobRef, null, (byte) 8), 3);
                }
                return unit;
        }
    }
}
