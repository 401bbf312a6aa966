// Stand-in for the IDE's SourceModel, written for this project.
package oracle.jdeveloper.builder;

public class SourceModel {
}
