// Stand-in for the IDE's JStarterFactory, written for this project: marks a factory of Java starters.
package oracle.jdeveloper.runner;

public interface JStarterFactory {
}
