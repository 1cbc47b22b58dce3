package weblogic.common.internal;

/**
 * A class that a WL object stream names: its name, and the Class itself
 * once it has been loaded.
 */
public class ClassTableEntry {

    private String name;
    private Class classObj;

    public ClassTableEntry(Class c) {
	classObj = c;
	name = c.getName();
    }

    public ClassTableEntry(String name) {
	this.name = name;
    }

    public String getName() {
	return name;
    }

    /** Loads the class on first use. */
    public Class getClassObj() throws NeedClassLoadedException {
	if (classObj == null) {
	    try {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		classObj = cl == null ? Class.forName(name) : Class.forName(name, true, cl);
	    } catch (ClassNotFoundException e) {
		throw new NeedClassLoadedException(name);
	    }
	}
	return classObj;
    }

    /** A new instance made by the class's public no-argument constructor. */
    public Object newInstance() throws Exception {
	return getClassObj().getDeclaredConstructor().newInstance();
    }
}
