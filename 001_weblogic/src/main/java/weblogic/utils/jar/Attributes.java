package weblogic.utils.jar;

/**
 * The attributes of a manifest section, names to values; a live view of those of the
 * java.util.jar manifest that holds them.
 */
public class Attributes {

    /** The name of an attribute; names match without regard to case. */
    public static class Name {
	public static final Name MANIFEST_VERSION = new Name("Manifest-Version");
	public static final Name MAIN_CLASS = new Name("Main-Class");
	public static final Name CLASS_PATH = new Name("Class-Path");

	private String name;

	public Name(String name) {
	    this.name = name;
	}

	public String toString() {
	    return name;
	}
    }

    java.util.jar.Attributes attrs;

    public Attributes() {
	this(new java.util.jar.Attributes());
    }

    Attributes(java.util.jar.Attributes attrs) {
	this.attrs = attrs;
    }

    /** The value set before under the name, or null. */
    public Object put(Name name, String value) {
	return attrs.put(new java.util.jar.Attributes.Name(name.toString()), value);
    }

    public String getValue(String name) {
	return attrs.getValue(name);
    }

    public String getValue(Name name) {
	return attrs.getValue(name.toString());
    }

    public String toString() {
	return attrs.entrySet().toString();
    }
}
