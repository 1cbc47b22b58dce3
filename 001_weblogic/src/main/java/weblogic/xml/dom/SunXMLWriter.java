package weblogic.xml.dom;

import java.io.IOException;
import java.io.Writer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * Writes a DOM document as indented XML text, with its DTD declaration.
 */
public class SunXMLWriter {
    private Document doc;

    public SunXMLWriter(Document doc) {
        this.doc = doc;
    }

    public void toXML(Writer writer) throws IOException {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            String[] ids = (String[]) doc.getUserData(DOMParser.DOCTYPE);
            DocumentType dt = doc.getDoctype();
            if (dt != null) ids = new String[] { dt.getPublicId(), dt.getSystemId() };
            if (ids != null && ids[0] != null) t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, ids[0]);
            if (ids != null && ids[1] != null) t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, ids[1]);
            t.transform(new DOMSource(doc), new StreamResult(writer));
            writer.flush();
        } catch (javax.xml.transform.TransformerException e) {
            throw new IOException(e.toString());
        }
    }
}
