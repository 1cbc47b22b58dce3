/*
 * Map-based naming store whose bindings live in a new hash map for each store. The no-argument
 * form makes a root store with a basic parser, and each substore built by newInstance shares its
 * parent's parser.
 */
package weblogic.jndi.toolkit;

import com.sun.java.util.collections.HashMap;

import javax.naming.NameParser;

public class TransientNamingStore extends MapBasedNamingStore
{
    public TransientNamingStore()
    {
        this(null, "", new BasicNameParser());
    }

    public TransientNamingStore(NamingStore parent, String nameInNamespace, NameParser nameParser)
    {
        super(parent, nameInNamespace, nameParser, new HashMap());
    }

    public NamingStore newInstance(NamingStore parent, String nameInNamespace)
    {
        return new TransientNamingStore(parent, nameInNamespace, parent.getNameParser());
    }
}
