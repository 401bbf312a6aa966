// Stand-in for the IDE's TextNodeHistorian, written for this project.
package oracle.ide.model;

public class TextNodeHistorian {
}
