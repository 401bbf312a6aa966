// Stand-in for the IDE's ClassSourceModel, written for this project.
package oracle.jdeveloper.builder.cls;

import oracle.jdeveloper.builder.SourceModel;

public class ClassSourceModel extends SourceModel {
}
