package weblogic.xml.dtdc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Hashtable;
import java.util.Locale;

import org.xml.sax.AttributeList;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Base of the recursive descent parsers generated from a DTD: a SAX parser that reads the whole
 * document into a char array for parse(char[]), and is itself the Locator and the AttributeList
 * of the element being started. current is the read position; character data runs from
 * startCharacterData (-1 when none is pending) and is sent when markup is met.
 */
public abstract class BaseParser implements Parser, Locator, AttributeList {
    protected DocumentHandler dh;
    protected ErrorHandler eh;
    protected EntityResolver er;
    protected DTDHandler dtdh;
    protected String systemId, publicId;
    protected char[] buf;
    protected int current;
    protected int currentLine = 1;
    protected int lastLinePosition;
    protected int startCharacterData = -1;
    protected Hashtable htypes = new Hashtable();
    protected Hashtable ids = new Hashtable();
    protected String[] names, types, values;
    protected int numAttributes;

    public abstract void parse(char[] data) throws SAXException;

    public void setLocale(Locale locale) { }
    public void setEntityResolver(EntityResolver er) { this.er = er; }
    public void setDTDHandler(DTDHandler h) { dtdh = h; }
    public void setDocumentHandler(DocumentHandler h) { dh = h; }
    public void setErrorHandler(ErrorHandler h) { eh = h; }

    public void parse(String systemId) throws SAXException, IOException {
        parse(new InputSource(systemId));
    }

    public void parse(File file) throws SAXException, IOException {
        parse(file.getAbsoluteFile().toURL().toString());
    }

    public void parse(InputSource source) throws SAXException, IOException {
        systemId = source.getSystemId();
        publicId = source.getPublicId();
        Reader r = source.getCharacterStream();
        if (r == null) {
            InputStream in = source.getByteStream();
            if (in == null) {
                // a system id without a protocol names a file
                in = (systemId.indexOf(':') > 1 ? new URL(systemId) : new File(systemId).toURL()).openStream();
            }
            r = source.getEncoding() == null ? new InputStreamReader(in) : new InputStreamReader(in, source.getEncoding());
        }
        char[] b = new char[4096];
        int len = 0;
        try {
            for (int n; (n = r.read(b, len, b.length - len)) > 0; ) {
                len += n;
                if (len == b.length) {
                    char[] nb = new char[len * 2];
                    System.arraycopy(b, 0, nb, 0, len);
                    b = nb;
                }
            }
        } finally {
            r.close();
        }
        buf = new char[len];
        System.arraycopy(b, 0, buf, 0, len);
        current = 0;
        currentLine = 1;
        lastLinePosition = 0;
        startCharacterData = -1;
        ids.clear();
        try {
            parse(buf);
        } catch (SAXParseException e) {
            if (eh != null) eh.fatalError(e);
            throw e;
        }
    }

    protected void nextLine() {
        currentLine++;
        lastLinePosition = current;
    }

    /**
     * Reads s at current and moves past it; else fails, leaving current where it was.
     */
    protected void match(char[] data, String s, String element, int line) throws SAXException {
        if (current + s.length() > data.length || !s.equals(new String(data, current, s.length()))) {
            throw new SAXParseException("Could not parse: " + element + " starting at line " + line, this);
        }
        current += s.length();
    }

    /**
     * Sends the pending character data, which ends before the last markupLength characters read.
     */
    protected void sendCharacters(char[] data, int markupLength) throws SAXException {
        int end = current - markupLength;
        if (startCharacterData != -1 && end > startCharacterData) {
            dh.characters(data, startCharacterData, end - startCharacterData);
        }
        startCharacterData = -1;
    }

    /** After "<!--": skips the comment through "-->". */
    protected void eatComment(char[] data) throws SAXException {
        sendCharacters(data, 4);
        for (;;) {
            char c = data[current++];
            if (c == '\n') nextLine();
            else if (c == '-' && data[current] == '-' && data[current + 1] == '>') {
                current += 2;
                return;
            }
        }
    }

    /** After "<![CDATA[": sends the section's text as character data. */
    protected void handleCDATA(char[] data) throws SAXException {
        sendCharacters(data, 9);
        int start = current;
        while (!(data[current] == ']' && data[current + 1] == ']' && data[current + 2] == '>')) {
            if (data[current++] == '\n') nextLine();
        }
        dh.characters(data, start, current - start);
        current += 3;
    }

    /** After '&': sends the characters the reference stands for; the text goes on after it. */
    protected void handleEscapes(char[] data) throws SAXException {
        sendCharacters(data, 1);
        char[] chars = readReference(data);
        dh.characters(chars, 0, chars.length);
        startCharacterData = current;
    }

    /** A numeric reference above U+FFFF stands for a pair of chars. */
    private char[] readReference(char[] data) throws SAXException {
        int start = current;
        while (data[current] != ';') current++;
        String ref = new String(data, start, current++ - start);
        try {
            if (ref.startsWith("#x")) return Character.toChars(Integer.parseInt(ref.substring(2), 16));
            if (ref.startsWith("#")) return Character.toChars(Integer.parseInt(ref.substring(1)));
        } catch (IllegalArgumentException e) {
        }
        if (ref.equals("lt")) return new char[] { '<' };
        if (ref.equals("gt")) return new char[] { '>' };
        if (ref.equals("amp")) return new char[] { '&' };
        if (ref.equals("quot")) return new char[] { '"' };
        if (ref.equals("apos")) return new char[] { '\'' };
        throw new SAXParseException("Unknown reference &" + ref + ";", this);
    }

    /**
     * After an attribute's name: reads = and the quoted value, references replaced.
     */
    protected String _readAttribute(char[] data) throws SAXException {
        while (Character.isWhitespace(data[current])) {
            if (data[current++] == '\n') nextLine();
        }
        if (data[current++] != '=') throw new SAXParseException("= expected", this);
        while (Character.isWhitespace(data[current])) {
            if (data[current++] == '\n') nextLine();
        }
        char q = data[current++];
        if (q != '"' && q != '\'') throw new SAXParseException("Quoted attribute value expected", this);
        StringBuffer sb = new StringBuffer();
        for (char c; (c = data[current++]) != q; ) {
            if (c == '&') {
                sb.append(readReference(data));
                continue;
            }
            else if (c == '\n') nextLine();
            sb.append(c);
        }
        return sb.toString();
    }

    /** Empties the attribute list for the next element. */
    protected void reset() {
        numAttributes = 0;
    }

    protected void putAttribute(String name, String type, String value) {
        if (names == null || numAttributes == names.length) {
            int n = names == null ? 4 : names.length * 2;
            String[][] a = { new String[n], new String[n], new String[n] };
            if (names != null) {
                System.arraycopy(names, 0, a[0], 0, numAttributes);
                System.arraycopy(types, 0, a[1], 0, numAttributes);
                System.arraycopy(values, 0, a[2], 0, numAttributes);
            }
            names = a[0];
            types = a[1];
            values = a[2];
        }
        names[numAttributes] = name;
        types[numAttributes] = type;
        values[numAttributes++] = value;
    }

    // AttributeList

    public int getLength() { return numAttributes; }
    public String getName(int i) { return i < numAttributes ? names[i] : null; }
    public String getType(int i) { return i < numAttributes ? types[i] : null; }
    public String getValue(int i) { return i < numAttributes ? values[i] : null; }

    public String getType(String name) {
        return (String) htypes.get(name);
    }

    public String getValue(String name) {
        for (int i = 0; i < numAttributes; i++) {
            if (names[i].equals(name)) return values[i];
        }
        return null;
    }

    // Locator

    public String getPublicId() { return publicId; }
    public String getSystemId() { return systemId; }
    public int getLineNumber() { return currentLine; }
    public int getColumnNumber() { return current - lastLinePosition + 1; }
}
