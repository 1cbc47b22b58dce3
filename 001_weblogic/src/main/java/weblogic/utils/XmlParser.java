/*
 * Loads an XML document from the file named by the first argument, or from standard input, and
 * prints its element tree with one indented line per non-whitespace element, showing its tag,
 * type, leaf text and attributes. main builds the parser and calls loadFile, which fills the
 * shared Document field. traverse then walks that document recursively, using tostring and
 * typeString to build each line.
 */
package weblogic.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Enumeration;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementEnumeration;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.Attribute;

public class XmlParser {
    /**
     * Set by loadFile; main passes it to traverse as the root, so loadFile must run first.
     */
    Document d;

    void loadFile(InputStream in) throws ParseException {
        d = new Document();
        d.load(in);
    }

    public static void traverse(Element e, int depth) {

        // Whitespace elements print no line, but their children are still visited below at depth
        // plus one.
        if (e.getType() != Element.WHITESPACE)  { // skip whitespace elements

            // Two spaces per level, so depth 2 gives four leading spaces.
            for (int j = 0; j < depth; j++) {  // indent as appropriate
                System.out.print("  ");
            }
            System.out.println(tostring(e));
        }

        if (e.numElements() > 0) { // recurse
            ElementEnumeration elements = new ElementEnumeration(e);
            while (elements.hasMoreElements()) {
                traverse((Element) elements.nextElement(), depth+1);
            }
        }
    }

    public static String tostring(Element e){
        String buf = "Tag: "+'<'+ (e.getTagName()==null?"null":e.getTagName().toString())+'>';
        buf = buf +" Type: "+typeString(e.getType());
        // Text is shown only for leaf elements, and null or empty text adds nothing; a leaf
        // holding hi ends with Type: PCDATA'hi', with no space before the quote.
        if (e.numElements() == 0) {
            String text = e.getText();
            if (text != null && !text.equals("")) {
                buf = buf + "'" + text + "'";
            }
        }
        if (e.numAttributes() > 0) {
            buf = buf + " Attributes: ";
            Enumeration attributes = e.getAttributes();
            while (attributes.hasMoreElements()) {
                Attribute a = (Attribute) attributes.nextElement();
                buf = buf + " " +a.getName().toString()+ "='" + a.getValue() + "'";
            }
        }
        return buf;
    }

    /**
     * Maps an Element type constant to its name; any value not listed falls through to Unknown.
     */
    static String typeString(int num){
        switch (num) {
        case Element.ELEMENT:return "ELEMENT";
        case Element.PCDATA:return "PCDATA";
        case Element.COMMENT:return "COMMENT";
        case Element.DOCUMENT:return "DOCUMENT";
        case Element.DTD:return "DTD";
        case Element.PI:return "PI";
        case Element.CDATA:return "CDATA";
        case Element.ENTITY:return "ENTITY";
        case Element.NOTATION:return "NOTATION";
        case Element.ELEMENTDECL:return "ELEMENTDECL";
        case Element.NAMESPACE:return "NAMESPACE";
        case Element.ENTITYREF:return "ENTITYREF";
        case Element.WHITESPACE:return "WHITESPACE";
        case Element.INCLUDESECTION:return "INCLUDESECTION";
        case Element.IGNORESECTION:return "IGNORESECTION";

        }

        return "Unknown";
    }


    public static void main(String[] args) throws FileNotFoundException {

        InputStream in;
        if (args.length < 1) {
            in = System.in;
        } else {
            String path = args[0];
            File f = new File(path);
            in = new FileInputStream(f);
        }
        XmlParser x = new XmlParser();

        try {
            x.loadFile(in);
        } catch (ParseException pe)  {
            // On a parse error, reports the line, column and owner, prints the stack trace and
            // exits with status 0.
            System.out.println("Line "+pe.line+" Column "+pe.column+" Owner "+pe.owner.toString());
            pe.printStackTrace();
            System.exit(0);
        }

        traverse(x.d, 0);

    }

}
