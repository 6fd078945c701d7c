/*
 * Creates named components from actions, tests values for support, and looks objects up by name.
 */
package unnamed;

public interface ComponentFactory {
    public Component create(String name, Action action);

    public boolean isSupported(Object value);

    public Object lookup(String name);
}
