package weblogic.xml.parser;

import java.io.IOException;
import java.io.InputStream;

import weblogic.xml.om.Element;
import weblogic.xml.om.ElementFactory;
import weblogic.xml.util.Name;

/**
 * Reads an XML document, not validating, into a tree made by an ElementFactory. Whitespace
 * between markup is kept as WHITESPACE nodes; the DOCTYPE is kept as text.
 */
public class Parser {
    private ElementFactory factory;
    private char[] buf;
    private int len, pos, line = 1, lineStart;
    private Element current;

    public Parser(ElementFactory factory) {
        this.factory = factory;
    }

    public void parse(InputStream in, Element document) throws ParseException {
        pos = 0;
        line = 1;
        lineStart = 0;
        try {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) b.write(chunk, 0, n);
            String text = new String(b.toByteArray(), encoding(b.toString("ISO8859_1")));
            buf = text.toCharArray();
            len = buf.length;
        } catch (IOException e) {
            throw error(e.toString());
        }
        current = document;
        while (pos < len) {
            if (buf[pos] == '<') markup(); else text();
        }
        if (current != document) throw error("</" + current.getTagName() + "> expected");
    }

    /** The encoding the XML declaration names, else UTF-8. */
    private static String encoding(String head) {
        int end = head.startsWith("<?") ? head.indexOf("?>") : -1;
        int i = end < 0 ? -1 : head.substring(0, end).indexOf("encoding=");
        if (i < 0) return "UTF8";
        char q = head.charAt(i + 9);
        return head.substring(i + 10, head.indexOf(q, i + 10));
    }

    private ParseException error(String msg) {
        return new ParseException(msg, line, pos - lineStart + 1, current);
    }

    private boolean at(String s) {
        return s.regionMatches(0, new String(buf, pos, Math.min(s.length(), len - pos)), 0, s.length());
    }

    private char next() throws ParseException {
        if (pos >= len) throw error("unexpected end of document");
        char c = buf[pos++];
        if (c == '\n') { line++; lineStart = pos; }
        return c;
    }

    /** The text up to end, which is skipped too. */
    private String upTo(String end) throws ParseException {
        StringBuffer sb = new StringBuffer();
        while (!at(end)) sb.append(next());
        pos += end.length();
        return sb.toString();
    }

    private void skipSpace() throws ParseException {
        while (pos < len && Character.isWhitespace(buf[pos])) next();
    }

    private String name() throws ParseException {
        int start = pos;
        while (pos < len && (Character.isLetterOrDigit(buf[pos]) || "_-.:".indexOf(buf[pos]) >= 0)) pos++;
        if (pos == start) throw error("name expected");
        return new String(buf, start, pos - start);
    }

    /** Character data up to stop (or the end), with references replaced. */
    private String chars(char stop) throws ParseException {
        StringBuffer sb = new StringBuffer();
        while (pos < len && buf[pos] != stop) {
            char c = next();
            if (c == '&') {
                String ref = upTo(";");
                if (ref.startsWith("#x")) { sb.append(Character.toChars(Integer.parseInt(ref.substring(2), 16))); continue; }
                else if (ref.startsWith("#")) { sb.append(Character.toChars(Integer.parseInt(ref.substring(1)))); continue; }
                else if (ref.equals("lt")) c = '<';
                else if (ref.equals("gt")) c = '>';
                else if (ref.equals("amp")) c = '&';
                else if (ref.equals("quot")) c = '"';
                else if (ref.equals("apos")) c = '\'';
                else throw error("unknown entity &" + ref + ";");
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private void text() throws ParseException {
        String s = chars('<');
        factory.createElement(current, s.trim().length() == 0 ? Element.WHITESPACE : Element.PCDATA, null, s);
    }

    private void markup() throws ParseException {
        if (at("<!--")) {
            pos += 4;
            factory.createElement(current, Element.COMMENT, null, upTo("-->"));
        } else if (at("<![CDATA[")) {
            pos += 9;
            factory.createElement(current, Element.CDATA, null, upTo("]]>"));
        } else if (at("<!DOCTYPE")) {
            pos += 9;
            StringBuffer sb = new StringBuffer();
            for (char c; (c = next()) != '>'; ) {
                sb.append(c);
                if (c == '[') sb.append(upTo("]")).append(']');
            }
            factory.createElement(current, Element.DTD, Name.create("DOCTYPE"), sb.toString());
        } else if (at("<?")) {
            pos += 2;
            String target = name();
            String rest = upTo("?>").trim();
            factory.createElement(current, Element.PI, Name.create(target), rest.length() == 0 ? null : rest);
        } else if (at("</")) {
            pos += 2;
            String tag = name();
            skipSpace();
            if (current.getTagName() == null || !current.getTagName().toString().equals(tag)) {
                throw error("</" + tag + "> does not close " + current);
            }
            if (next() != '>') throw error("> expected");
            current = current.getParent();
        } else {
            pos++;
            Element e = factory.createElement(current, Element.ELEMENT, Name.create(name()), null);
            current = e;
            for (;;) {
                skipSpace();
                char c = next();
                if (c == '>') return;
                if (c == '/') {
                    if (next() != '>') throw error("> expected");
                    current = e.getParent();
                    return;
                }
                pos--;
                String attr = name();
                skipSpace();
                if (next() != '=') throw error("= expected after " + attr);
                skipSpace();
                char q = next();
                if (q != '"' && q != '\'') throw error("quoted value expected for " + attr);
                e.setAttribute(attr, chars(q));
                next();
            }
        }
    }
}
