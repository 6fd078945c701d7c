/*
 * Publishes one shared constant, AdUtils.KIND_2, as the default value.
 */
package unnamed;

public interface DefaultsHolder {
    static final AdUtils DEFAULT_VALUE = AdUtils.KIND_2;

}
