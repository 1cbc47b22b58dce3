package weblogic.xml.om;

import java.io.InputStream;

import weblogic.xml.parser.Parser;
import weblogic.xml.parser.ParseException;
import weblogic.xml.util.Name;

/**
 * A whole XML document: its children are the prolog nodes and root, the top element.
 */
public class Document extends ElementImpl {
    public Element root;
    protected ElementFactory factory = new ElementFactory();

    public Document() {
        super(null, DOCUMENT);
    }

    public Element getRoot() {
        return root;
    }

    public Element createElement(int type, String tag) {
        return factory.createElement(null, type, Name.create(tag), null);
    }

    /**
     * Replaces the document's content by the document read from in.
     */
    public void load(InputStream in) throws ParseException {
        children = null;
        root = null;
        new Parser(factory).parse(in, this);
        for (int i = 0; root == null && i < numElements(); i++) {
            if (getChild(i).getType() == ELEMENT) root = getChild(i);
        }
    }
}
