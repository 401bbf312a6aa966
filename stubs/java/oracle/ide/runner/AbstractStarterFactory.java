// Stand-in for the IDE's AbstractStarterFactory, written for this project: makes the starters of a node type.
package oracle.ide.runner;

import java.util.List;

import oracle.ide.model.Node;

public abstract class AbstractStarterFactory {
    public abstract Object canStart(RunProcess runProcess, Node node, List list);

    public abstract Starter createStarter(RunProcess runProcess, Node node, Object target);
}
