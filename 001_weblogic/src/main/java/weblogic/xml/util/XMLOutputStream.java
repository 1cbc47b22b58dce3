package weblogic.xml.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes XML text, UTF-8 encoded, straight to the stream beneath. In PRETTY style elements go on
 * their own indented lines and the document's whitespace is left out.
 */
public class XMLOutputStream extends FilterOutputStream {
    public static final int DEFAULT = 0;
    public static final int PRETTY = 1;

    public int style;
    private int indent;
    private boolean written;

    public XMLOutputStream(OutputStream out) {
        this(out, DEFAULT);
    }

    public XMLOutputStream(OutputStream out, int style) {
        super(out);
        this.style = style;
    }

    public void writeChars(String s) throws IOException {
        written |= s.length() > 0;
        out.write(s.getBytes("UTF8"));
    }

    /**
     * Escapes markup characters; in attribute values the quote too.
     */
    public void writeQuoted(String s, boolean attribute) throws IOException {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append(attribute ? "&quot;" : "\""); break;
            default: sb.append(c);
            }
        }
        writeChars(sb.toString());
    }

    public void addIndent(int n) { indent += n; }

    /** In PRETTY style, starts a new line at the current depth, unless nothing is written yet. */
    public void writeNewLine() throws IOException {
        if (style != PRETTY || !written) return;
        writeChars("\n");
        for (int i = 0; i < indent; i++) writeChars("  ");
    }
}
