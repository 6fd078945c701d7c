package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** Builds the process-wide event tracker on first use. */
public final class LogTagFactory implements Function1<Context, Object> {
    public static final LogTagFactory FACTORY = new LogTagFactory();

    @Override
    public final Object invoke(Context context) {
        return new EventTracker();
    }
}
