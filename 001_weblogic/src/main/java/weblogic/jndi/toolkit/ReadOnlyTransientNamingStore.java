/*
 * Read-only map-based store backed by its own new, empty hash map. The no-argument form makes a
 * root store with a basic parser, and substores reuse their parent's parser.
 */
package weblogic.jndi.toolkit;

import com.sun.java.util.collections.HashMap;

import javax.naming.NameParser;

public class ReadOnlyTransientNamingStore extends ReadOnlyMapBasedNamingStore
{
    public ReadOnlyTransientNamingStore()
    {
        this(null, "", new BasicNameParser());
    }

    public ReadOnlyTransientNamingStore(NamingStore parent, String nameInNamespace, NameParser nameParser)
    {
        super(parent, nameInNamespace, nameParser, new HashMap());
    }

    public NamingStore newInstance(NamingStore parent, String nameInNamespace)
    {
        return new ReadOnlyTransientNamingStore(parent, nameInNamespace, parent.getNameParser());
    }
}
