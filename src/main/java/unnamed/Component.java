/*
 * Describes one injectable component: the interface keys it is published under, the dependencies
 * it declares, the factory that produces it, its registrars, an optional name, a kind byte and an
 * eager flag. The constructor stores unmodifiable views of each set rather than copies, so changes
 * to the sets passed in still show through. Builders start from builderForInterface or
 * builderForClass, while of wraps a ready-made instance directly.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {

    public final byte kind;

    public final Set interfaces;
    public final Set dependencies;
    public final Set registrars;
    public final RequestHandler factory;
    public final String name;
    public final boolean eager;

    public Component(
        String name,
        Set interfaces,
        Set dependencies,
        int kind,
        int eager,
        RequestHandler factory,
        Set registrars
    ) {
        this.name = name;
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.kind = (byte) kind;
        // Any nonzero value counts as eager; toString writes the flag back as type=1 or type=0.
        this.eager = eager != 0;
        this.factory = factory;
        this.registrars = Collections.unmodifiableSet(registrars);
    }

    public static ComponentBuilder builderForInterface(AnnotatedClassKey anInterface) {
        return new ComponentBuilder(anInterface);
    }

    public static ComponentBuilder builderForClass(Class anInterface) {
        return new ComponentBuilder(anInterface);
    }

    /**
     * Creates a component that always provides the given instance under the given interfaces.
     */
    public static Component of(
        final Object instance,
        final Class anInterface,
        final Class... additionalAnInterface
    ) {
        // The HashSet drops duplicate keys, so repeating an interface in the varargs leaves one
        // key; a null entry in additionalAnInterface is passed to NullChecks.requireNonNull with
        // the message Null interface.
        HashSet interfaces = new HashSet<>();
        HashSet depsj = new HashSet<>();
        HashSet registrars = new HashSet<>();
        interfaces.add(AnnotatedClassKey.of(anInterface));
        for (Class adt : additionalAnInterface) {
            NullChecks.requireNonNull(adt, "Null interface");
            interfaces.add(AnnotatedClassKey.of(adt));
        }
        // The result has no name or dependencies, kind 0, is not eager, and its factory holds the
        // instance with selector 2.
        RequestHandler factory = new ValueFactory(instance, (byte) 2);
        return new Component(
                null,
                new HashSet<>(interfaces),
                new HashSet<>(depsj),
                0,
                0,
                factory,
                registrars);
    }

    @Override
    public final String toString() {
        return "Component<"
            + Arrays.toString(this.interfaces.toArray())
            + ">{"
            + this.kind
            + ", type="
            + (eager ? 1 : 0)
            + ", deps="
            + Arrays.toString(this.dependencies.toArray())
            + "}";
    }
}
