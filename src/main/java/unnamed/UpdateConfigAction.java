/*
 * Action that carries a new ConfigData. Equality, hashing and the text form all follow the wrapped
 * config, so two actions with equal configs are equal.
 */
package unnamed;

public final class UpdateConfigAction extends ConfigAction {
    public final ConfigData config;

    public UpdateConfigAction(ConfigData config) {
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateConfigAction) && this.config.equals(((UpdateConfigAction) obj).config);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.config.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UpdateConfig(config=");
        sb.append(this.config);
        sb.append(")");
        return sb.toString();
    }
}
