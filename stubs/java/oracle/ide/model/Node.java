// Stand-in for the IDE's Node, written for this project: a file of the project, with the observers
// that the host attached to it.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Node implements Element {
    URL url;
    private final Attributes attributes = new Attributes();
    private final List<Consumer<UpdateMessage>> observers = new ArrayList<>();

    public URL getURL() {
        return url;
    }

    public void markDirty(boolean dirty) {
    }

    public Attributes getAttributes() {
        return attributes;
    }

    /** Host: an observer of the messages fired for this node. */
    public void attach(Consumer<UpdateMessage> observer) {
        observers.add(observer);
    }

    void fire(UpdateMessage message) {
        observers.forEach(observer -> observer.accept(message));
    }
}
