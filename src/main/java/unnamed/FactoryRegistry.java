package unnamed;

/**
 * Looks up component factories by class; hasFactory lets callers test for one before calling
 * getFactory.
 */
public interface FactoryRegistry {
    ComponentFactory getFactory(Class<?> type);
    boolean hasFactory(Class<?> type);
}
