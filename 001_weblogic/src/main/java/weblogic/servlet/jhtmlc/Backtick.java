package weblogic.servlet.jhtmlc;

/**
 * A `java expression` in a page: its position in the text and the expression between the ticks.
 */
public class Backtick {

    public int start;
    public int end;
    public String value;

    public Backtick(int start, int end, String value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }
}
