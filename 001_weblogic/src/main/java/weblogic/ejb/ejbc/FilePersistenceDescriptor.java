package weblogic.ejb.ejbc;

import java.io.File;
import java.io.Serializable;
import java.io.Writer;
import java.util.Hashtable;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementCollection;

/**
 * File-based persistence type
 */
public class FilePersistenceDescriptor extends PersistenceDescriptor
	implements Serializable		
{

	private static final boolean verbose = false;

	/** The persistance type. */
	private static final String TYPE = "file";

	/** The root of the persistence directory path. */
	private File persistentDirectoryRoot;

	/** Constructs a FilePersistenceDescriptor */
	public FilePersistenceDescriptor() {
		super(TYPE);

	}

	/**
	 * Constructs a FilePersistenceDescriptor, initializing its values based on
	 * 'requestMap'.
	 * @param requestMap The Hashtable of values to initialize from.
	 */
	public FilePersistenceDescriptor (Hashtable requestMap) {
		this();
		// Values from requestMap are applied only after this() has fixed the type to "file".
		init(requestMap);
	}

	/** Gets persistentDirectoryRoot. */
	public File getPersistentDirectoryRoot() {
		return persistentDirectoryRoot;
	}

	/** Sets persistentDirectoryRoot. */
	public void setPersistentDirectoryRoot(File persistentDirectoryRoot) {
		this.persistentDirectoryRoot = persistentDirectoryRoot;
	}

	/**
	 * Prints out a textual description of its values at 'indent' indent.
	 * @param out The output file
	 * @param indent The indent
	 */
	public void writeTextualDescription (Writer out, int indent) {
		// Any exception, including a write failure, is printed and not rethrown, so the
		// description can stop part-way after the header.
		try {
			String descrip = new StringBuffer("(file").append(newLine).toString();

			// Header:
			writeLine(out, makeHeader(indent, descrip));
			// Entries sit two columns deeper than the "(file" header; the indent is taken back
			// before the closing line so that line aligns with the header.
			indent += 2;

			// Persistence directory root:
			descrip =
				new StringBuffer(makeKeyColumn(indent,
							"persistentDirectoryRoot")).append(
						persistentDirectoryRoot != null ? persistentDirectoryRoot.getAbsolutePath() : "").append(
							newLine).toString();
			writeLine(out, descrip);

			// Remainder of header:
			indent -= 2;
			String hdr = new StringBuffer("); end file").append(newLine).append(newLine).toString();
			writeLine(out, makeHeader(indent, hdr));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts its values into a hashtable filled with string values, then
	 * returns the hashtable.
	 */
	public Hashtable toHashtable () {
		Hashtable retVal = new Hashtable ();

		// The key is left out when no root is set, so readers must treat a missing key as unset.
		// getAbsolutePath resolves a relative root against the working directory.
		if (persistentDirectoryRoot != null)
			retVal.put("persistentDirectoryRoot",
			persistentDirectoryRoot.getAbsolutePath());

		return retVal;

	}

	/**
	 * Generates a user-readable table with contents about the currently analyzed persistent EJB as
	 * described by this object.
	 * @return A user-readable table with contents about the currently analyzed persistent EJB
	 */
	public String getReview () {
		StringBuffer buf = new StringBuffer();

		// Begin with header message
		buf.append(super.getReview());

		// Show persistence directory root:
		buf.append(newLine);
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append("Persistent directory root").toString());
		buf.append(newLine);
		buf.append(new StringBuffer(REVIEW_KEY_INDENT).append(REVIEW_KEY_INDENT).append(
			persistentDirectoryRoot != null ? persistentDirectoryRoot.getAbsolutePath() : "").toString());
		buf.append(newLine);

		return buf.toString();
	}

	/* -- XML support methods -- */

	/**
	 * Assigns the values of the element to this class instance.
	 * @param elem The XML Element for this persistence type.
	 */
	public void fromXML(Element elem) {
		String value;

		// Get file pstore persistent directory root
		ElementCollection childMap = new ElementCollection(elem);
		// When the element is absent the current root is kept, not cleared.
		if ((value =
			getBasicElementText(childMap, "PERSISTENCE_DIRECTORY_ROOT"))!= null) {
			setPersistentDirectoryRoot(new File(value));
		}

	} 


	/**
	 * Creates the XML elements for this persistence type.
	 * @param doc The XML Document associated with this persistence
	 * type.
	 * @param elem The XML Element for this persistence type.
	 */
	public void toXML(Document doc, Element elem) {

		// Add element for the file type
		File dir = getPersistentDirectoryRoot();
		
		// A null root is written as an empty string, so the PERSISTENCE_DIRECTORY_ROOT leaf is
		// always emitted under a FILE element.
		String valueStr = dir!=null ? dir.getAbsolutePath() : "";
		createLeafElement(doc, createBasicElement(doc, elem, "FILE"),
				"PERSISTENCE_DIRECTORY_ROOT", valueStr);

	} 


}
