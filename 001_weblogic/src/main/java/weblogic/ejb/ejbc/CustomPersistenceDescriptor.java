package weblogic.ejb.ejbc;

import java.io.Serializable;
import java.io.Writer;
import java.util.Hashtable;

/**
 * The persistence settings of an EJB 1.0 bean kept in a store class of its
 * own, named by persistentStoreClassName.
 */
public class CustomPersistenceDescriptor extends PersistenceDescriptor
	implements Serializable {

	private static final String TYPE = "custom";

	private String persistentStoreClassName;

	public CustomPersistenceDescriptor() {
		super(TYPE);
	}

	public String getPersistentStoreClassName() { return persistentStoreClassName; }
	public void setPersistentStoreClassName(String s) { persistentStoreClassName = s; }

	public void writeTextualDescription(Writer out, int indent) {
		try {
			writeLine(out, makeHeader(indent, "(custom" + newLine));
			writeLine(out, makeKeyColumn(indent + 2, "persistentStoreClassName")
				+ persistentStoreClassName + newLine);
			writeLine(out, makeHeader(indent, "); end custom" + newLine + newLine));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Hashtable toHashtable() {
		Hashtable h = new Hashtable();
		if (persistentStoreClassName != null) h.put("persistentStoreClassName", persistentStoreClassName);
		return h;
	}
}
