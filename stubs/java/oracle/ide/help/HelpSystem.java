// Stand-in for the IDE's HelpSystem, written for this project: the host shows no help.
package oracle.ide.help;

public class HelpSystem {
    private static final HelpSystem HELP = new HelpSystem();

    public static HelpSystem getHelpSystem() {
        return HELP;
    }

    public void registerTopic(Object component, String topic) {
    }
}
