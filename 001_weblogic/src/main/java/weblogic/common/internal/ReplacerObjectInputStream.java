package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * An ObjectInputStream that turns the stand-ins a Replacer wrote back into
 * objects and, given a Resolver, loads classes through it.
 */
public class ReplacerObjectInputStream extends ObjectInputStream {
    private Replacer replacer;
    private Resolver resolver;

    public ReplacerObjectInputStream(InputStream in, Replacer replacer, Resolver resolver)
	throws IOException
    {
	super(in);
	this.replacer = replacer;
	this.resolver = resolver;
	enableResolveObject(true);
    }

    protected Object resolveObject(Object o) throws IOException {
	return replacer.resolveObject(o);
    }

    protected Class resolveClass(ObjectStreamClass desc)
	throws IOException, ClassNotFoundException
    {
	if (resolver == null) return super.resolveClass(desc);
	try {
	    return resolver.resolveClass(desc.getName());
	} catch (ClassNotFoundException e) {
	    // primitive and system classes the loader may not see
	    return super.resolveClass(desc);
	}
    }
}
