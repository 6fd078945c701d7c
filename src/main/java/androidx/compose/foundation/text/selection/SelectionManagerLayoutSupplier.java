/*
 * Supplier chosen by kind: kind 0 passes the captured SelectionManager to SelectionManager.l, and
 * any other kind builds a SettingsProvider from a ConfigModule's settings.
 */
package androidx.compose.foundation.text.selection;

import settings.Settings;

import kotlin.jvm.functions.Function0;

import app.config.ConfigModule;

import provider.SettingsProvider;

public final class SelectionManagerLayoutSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public SelectionManagerLayoutSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SelectionManager.l((SelectionManager) this.source);
            default:
                ConfigModule module = (ConfigModule) this.source;
                // Reads settings.getValue() at call time and casts it to Settings; a value of any
                // other type throws ClassCastException.
                return new SettingsProvider((Settings) module.settings.getValue());
        }
    }
}
