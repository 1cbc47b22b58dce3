package weblogic.ejb.ejbc;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import weblogic.xml.om.Document;
import weblogic.xml.om.Element;
import weblogic.xml.om.ElementCollection;
import weblogic.xml.om.ElementImpl;

/**
 * The persistence settings of an EJB 1.0 entity bean for one kind of store
 * (its type: jdbc, file, jndi or a custom store), with the finders of the
 * bean as query expressions by method signature, and the helpers that the
 * kinds use to describe themselves as text.
 */
public abstract class PersistenceDescriptor implements Serializable {

	protected static final String newLine = System.getProperty("line.separator", "\n");
	protected static final String REVIEW_KEY_INDENT = "    ";

	private String pstoreType;
	private Hashtable finderDescriptors;
	private Hashtable defaultFinderDescriptors;

	protected PersistenceDescriptor(String pstoreType) {
		this.pstoreType = pstoreType;
	}

	public String getPstoreType() { return pstoreType; }

	public Hashtable getFinderDescriptors() { return finderDescriptors; }
	public void setFinderDescriptors(Hashtable h) { finderDescriptors = h; }
	public Hashtable getDefaultFinderDescriptors() { return defaultFinderDescriptors; }
	public void setDefaultFinderDescriptors(Hashtable h) { defaultFinderDescriptors = h; }

	/**
	 * Applies a map of settings as toHashtable gives them: "finderDescriptors"
	 * maps signatures to query strings; every other key K is handed to a
	 * public setK method of this descriptor, converted to its parameter type.
	 */
	protected void init(Hashtable map) {
		Enumeration keys = map.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			Object value = map.get(key);
			if (key.equals("finderDescriptors")) {
				Hashtable finders = new Hashtable();
				Hashtable strings = (Hashtable) value;
				for (Enumeration e = strings.keys(); e.hasMoreElements(); ) {
					String sig = (String) e.nextElement();
					try {
						finders.put(sig, new QueryParser().parse((String) strings.get(sig)));
					} catch (IllegalExpressionException iee) {
						// an unreadable query leaves that finder out
					}
				}
				setFinderDescriptors(finders);
				continue;
			}
			String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
			Method[] methods = getClass().getMethods();
			for (int i = 0; i < methods.length; i++) {
				Class[] p = methods[i].getParameterTypes();
				if (!methods[i].getName().equals(setter) || p.length != 1) continue;
				Object arg = value;
				if (p[0] == Boolean.TYPE) arg = Boolean.valueOf(String.valueOf(value));
				else if (p[0] == File.class) arg = new File(String.valueOf(value));
				try {
					methods[i].invoke(this, new Object[] {arg});
				} catch (Exception e) {
					// a value of the wrong kind is not applied
				}
				break;
			}
		}
	}

	/**
	 * Writes "(type" and its end at indent; the kinds with settings write
	 * those between.
	 */
	public void writeTextualDescription(Writer out, int indent) {
		try {
			writeLine(out, makeHeader(indent, "(" + pstoreType + newLine));
			writeLine(out, makeHeader(indent, "); end " + pstoreType + newLine + newLine));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The settings as strings by name, as init reads them.
	 */
	public Hashtable toHashtable() {
		return new Hashtable();
	}

	/**
	 * The header of the review that getReview of each kind extends.
	 */
	public String getReview() {
		return new StringBuffer("Persistence type").append(newLine)
			.append(REVIEW_KEY_INDENT).append(pstoreType).append(newLine).toString();
	}

	protected static String makeHeader(int indent, String text) {
		return spaces(indent) + text;
	}

	/**
	 * The key at indent, padded to a column of its own.
	 */
	protected static String makeKeyColumn(int indent, String key) {
		StringBuffer sb = new StringBuffer(spaces(indent)).append(key);
		do {
			sb.append(' ');
		} while (sb.length() < indent + 28);
		return sb.toString();
	}

	protected static void writeLine(Writer out, String line) throws IOException {
		out.write(line);
	}

	protected static String makeKeyColumn(String key) {
		return makeKeyColumn(0, key);
	}

	private static String spaces(int n) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) sb.append(' ');
		return sb.toString();
	}

	/**
	 * The text of the child tagged tag, or null when there is no such child.
	 */
	protected static String getBasicElementText(ElementCollection children, String tag) {
		Object o = children.item(tag);
		return (o instanceof Element) ? ((Element) o).getText() : null;
	}

	protected static Element createBasicElement(Document doc, Element parent, String tag) {
		Element e = doc.createElement(Element.ELEMENT, tag);
		parent.addChild(e, -1, 0);
		return e;
	}

	protected static Element createLeafElement(Document doc, Element parent, String tag, String text) {
		Element e = createBasicElement(doc, parent, tag);
		Element t = new ElementImpl(null, Element.PCDATA);
		t.setText(text);
		e.addChild(t, -1, 0);
		return e;
	}
}
