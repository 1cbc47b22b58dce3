package weblogic.utils.jar;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a jar file: a zip file whose first entry, when there is a manifest, is the manifest.
 */
public class JarOutputStream extends java.util.jar.JarOutputStream {

    public JarOutputStream(OutputStream out) throws IOException {
	super(out);
    }

    public JarOutputStream(OutputStream out, Manifest man) throws IOException {
	super(out, man.man);
    }
}
