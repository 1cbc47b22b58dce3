package weblogic.utils.jar;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The manifest of a jar file (META-INF/MANIFEST.MF): its main attributes and the attributes of
 * each named entry. Read and written as java.util.jar reads and writes it.
 */
public class Manifest {

    java.util.jar.Manifest man = new java.util.jar.Manifest();

    public Manifest() {}

    public Manifest(InputStream in) throws IOException {
	read(in);
    }

    /** Adds what the stream holds to this manifest. */
    public void read(InputStream in) throws IOException {
	man.read(in);
    }

    public void write(OutputStream out) throws IOException {
	man.write(out);
    }

    public Attributes getMainAttributes() {
	return new Attributes(man.getMainAttributes());
    }

    /** The attributes of the named entry, or null. */
    public Attributes getAttributes(String name) {
	java.util.jar.Attributes a = man.getAttributes(name);
	return a == null ? null : new Attributes(a);
    }
}
