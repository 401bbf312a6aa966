// Stand-in for the IDE's Runner, written for this project: keeps the starter factory of each node class.
package oracle.ide.runner;

import java.util.HashMap;
import java.util.Map;

public class Runner {
    private static final Runner RUNNER = new Runner();
    private final Map<Class, AbstractStarterFactory> factories = new HashMap<>();

    public static Runner getRunner() {
        return RUNNER;
    }

    public void registerStarterFactory(Class nodeClass, AbstractStarterFactory factory) {
        factories.put(nodeClass, factory);
    }

    /** Host: the factory registered for a node's class. */
    public AbstractStarterFactory getStarterFactory(Class nodeClass) {
        return factories.get(nodeClass);
    }
}
