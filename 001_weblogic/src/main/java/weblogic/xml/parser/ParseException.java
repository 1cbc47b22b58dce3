package weblogic.xml.parser;

/**
 * A document that is not well formed, with the line and column where reading stopped and the
 * element being read (owner).
 */
public class ParseException extends Exception {
    public int line;
    public int column;
    public Object owner;

    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, int line, int column, Object owner) {
        super(message + " (line " + line + ", column " + column + ")");
        this.line = line;
        this.column = column;
        this.owner = owner;
    }
}
