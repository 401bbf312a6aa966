// Stand-in for the IDE's TransientMarker, written for this project.
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException {
}
