// Stand-in for the IDE's HistoryManager, written for this project: the host keeps no local history.
package oracle.ide.history;

public class HistoryManager {
    private static final HistoryManager MANAGER = new HistoryManager();

    public static HistoryManager getHistoryManager() {
        return MANAGER;
    }

    public void registerHistorian(Class historianClass, Class nodeClass) {
    }
}
