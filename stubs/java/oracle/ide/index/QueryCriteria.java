// Stand-in for the IDE's QueryCriteria, written for this project: named values that a query asks for.
package oracle.ide.index;

import java.util.HashMap;

public class QueryCriteria extends HashMap<String, String> {
}
