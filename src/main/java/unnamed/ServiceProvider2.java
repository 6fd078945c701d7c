/*
 * Supplies an object chosen by the kind byte: 0 passes the ConfigProvider2 in source.b to
 * ClientInfoBuilder.buildClientInfo, and any other value wraps the Context in source.b in a new
 * ContextHolder.
 */
package unnamed;

import android.content.Context;

public final class ServiceProvider2 implements g37 {
    public final x6 source;
    public final byte kind;

    public ServiceProvider2(x6 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        x6 source = this.source;
        switch (kind) {
            case 0:
                ConfigProvider2 config = (ConfigProvider2) source.b;
                // getClass() throws NullPointerException here if source.b is null.
                config.getClass();
                ClientInfoBuilder builder = ClientInfoBuilder.INSTANCE;
                return builder.buildClientInfo(config);
            default:
                Context context = (Context) source.b;
                return new ContextHolder(context);
        }
    }
}
