package weblogic.servlet.jhtmlc;

import java.util.Vector;

/**
 * An HTML tag of a page that is not a java tag, with the backtick expressions found inside it.
 */
public class Tag {

    public int start;
    public int end;
    private Vector backticks = new Vector();

    public Tag(int start) {
        this.start = start;
    }

    public void addBacktick(Backtick b) {
        backticks.addElement(b);
    }

    public int numBackticks() {
        return backticks.size();
    }

    public Backtick getBacktick(int i) {
        return (Backtick) backticks.elementAt(i);
    }
}
