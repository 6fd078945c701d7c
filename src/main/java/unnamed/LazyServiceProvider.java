/*
 * Produces, by kind, either a ServiceClient from a process-wide ServiceComponent created on first
 * use, or a fresh PromptController for the captured AppUpdatePrompt.
 */
package unnamed;

import android.content.Context;

public final class LazyServiceProvider implements Producer {
    public final byte kind;
    public final AppUpdatePrompt prompt;

    public LazyServiceProvider(AppUpdatePrompt appUpdatePrompt, byte kind) {
        this.kind = kind;
        this.prompt = appUpdatePrompt;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.prompt.context;
                ServiceComponent component;
                // Lazily build the shared component once, guarded by the holder class
                synchronized (ServiceHolder.class) {
                    component = ServiceHolder.instance;
                    if (component == null) {
                        Context applicationContext = context.getApplicationContext();
                        // Prefers the application context, falling back to the prompt's context
                        // when getApplicationContext returns null.
                        ContextModule module = new ContextModule(applicationContext != null ? applicationContext : context, (byte) 7);
                        component = ServiceHolder.instance = new ServiceComponent(module);
                    }
                }
                // The client is fetched outside the lock; only creating and publishing the shared
                // component is synchronized.
                return (ServiceClient) ((ClientProvider) component.clientProvider).get();
            }
            default:
                // Each call with a non-zero kind builds a new controller.
                return new PromptController(this.prompt);
        }
    }
}
