package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An ObjectOutputStream that writes each object as its Replacer says.
 */
public class ReplacerObjectOutputStream extends ObjectOutputStream {
    private Replacer replacer;

    public ReplacerObjectOutputStream(OutputStream out, Replacer replacer) throws IOException {
	super(out);
	this.replacer = replacer;
	enableReplaceObject(true);
    }

    protected Object replaceObject(Object o) throws IOException {
	return replacer.replaceObject(o);
    }
}
