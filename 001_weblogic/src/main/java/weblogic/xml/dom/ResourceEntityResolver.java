package weblogic.xml.dom;

import java.io.InputStream;
import java.util.Hashtable;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves known public identifiers to resources on the class path, so that DTDs are read
 * without a network lookup. Unknown identifiers are left to the parser.
 */
public class ResourceEntityResolver implements EntityResolver {
    private Hashtable resources = new Hashtable();

    public void addEntityResource(String publicId, String resource, Class loader) {
        resources.put(publicId, new Object[] { resource, loader });
    }

    public InputSource resolveEntity(String publicId, String systemId) {
        Object[] r = publicId == null ? null : (Object[]) resources.get(publicId);
        if (r == null) return null;
        InputStream in = ((Class) r[1]).getResourceAsStream((String) r[0]);
        if (in == null) return null;
        InputSource is = new InputSource(in);
        is.setPublicId(publicId);
        is.setSystemId(systemId);
        return is;
    }
}
