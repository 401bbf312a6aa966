// Stand-in for the IDE's DeployableTextNode, written for this project.
package oracle.ide.model;

public class DeployableTextNode extends TextNode {
}
