// Stand-in for the IDE compiler's Scanner, written for this project: a position holds a line in its high
// 16 bits and a column in its low 16 bits.
package oracle.ojc.compiler;

public class Scanner {
    public static int lineColumnToPosition(int line, int column) {
        return line << 16 | column;
    }

    public static int positionToLine(int position) {
        return position >>> 16;
    }

    public static int positionToColumn(int position) {
        return position & 0xFFFF;
    }
}
