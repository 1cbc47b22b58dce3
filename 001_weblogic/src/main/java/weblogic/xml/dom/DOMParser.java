package weblogic.xml.dom;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Reads documents into a DOM. The parser is named by its class; a name ending in
 * "ValidatingParser" asks for one that validates against the document's DTD.
 */
public class DOMParser {
    /** User data key under which getNewDocument keeps the public and system id of the DTD. */
    public static final String DOCTYPE = "weblogic.xml.dom.doctype";

    private DocumentBuilder builder;

    private DOMParser(boolean validating) {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setValidating(validating);
        try {
            builder = f.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e.toString());
        }
        builder.setErrorHandler(new ErrorHandler() {
            public void warning(SAXParseException e) { }
            public void error(SAXParseException e) throws SAXException { throw e; }
            public void fatalError(SAXParseException e) throws SAXException { throw e; }
        });
    }

    public static DOMParser getDOMParser(String parserName) {
        return new DOMParser(parserName.endsWith("ValidatingParser"));
    }

    public void setEntityResolver(EntityResolver resolver) {
        builder.setEntityResolver(resolver);
    }

    public Document getDocument(Reader reader) throws IOException, DOMParserException {
        try {
            return builder.parse(new InputSource(reader));
        } catch (SAXParseException e) {
            throw new DOMParserException("line " + e.getLineNumber() + ", column " + e.getColumnNumber() + ": " + e.getMessage());
        } catch (SAXException e) {
            throw new DOMParserException(e.getMessage());
        }
    }

    /**
     * An empty document that is to declare the DTD with these ids.
     */
    public Document getNewDocument(String publicId, String systemId) {
        Document doc = builder.newDocument();
        doc.setUserData(DOCTYPE, new String[] { publicId, systemId }, null);
        return doc;
    }
}
