package COM.dradevo._83;

import COM.dradevo._105._752;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resolves a file by name from CLASSPATH.
 */
public class ClasspathFileHandler extends _752 {

	/**
	 * The root gets a trailing '/' so file names append directly. A root starting with '/' makes
	 * getResourceAsStream resolve from the classpath root rather than this class's package.
	 */
	ClasspathFileHandler (ClasspathDataFactory fac) {
		super(fac);
		root = new StringBuffer().append(fac.getRootDirectory())
								 .append("/").toString();
	}



	/**
	 * Get the specified file as a stream, using the versioned name built
	 * from the file name and generation id.
	 * The file gets opened in a read only mode.
	 * @exception IOException if there is a problem opening the file
	 */
	public InputStream getAsStream(
    String		fileName,
    long		generationId)
		throws IOException {

		return getAsStream(factory.getVersionedName(fileName, generationId));
	}

	/**
	 * Get the specified file as a stream.
	 * The file gets opened in a read only mode.
	 * @exception IOException if there is a problem opening the file
	 */
	public InputStream getAsStream(String fileName)
		throws IOException {

		String name = new StringBuffer().append(root).append(fileName).toString();
		InputStream ins = getClass().getResourceAsStream(name);
		// getResourceAsStream reports a missing resource as null, not an exception, so it is
		// turned into FileNotFoundException here.
		if ( ins == null ) {
			throw new FileNotFoundException( fileName );
		}
		return	ins;
	}


	protected String root;
}
