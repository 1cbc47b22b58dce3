package weblogic.utils;

/**
 * Provides safe creation of Objects given their classname.  Places
 * the code necessary to create objects, including the Try and Catch
 * phrases all in one place.<p>
 *
 * A GenericFactory is initialized with the classname of another object.
 * Invoking newInstance() will return a newly formed object of the specified class.
 */

public class GenericFactory implements AbstractFactory {
    /**
     * The class of the objects to be returned, loaded on first use.
     * @see #newInstance()
     */
    Class c;

    /**
     * The classname of objects to create.
     * @see #newInstance()
     * @see #toString()
     */
    private String className;

    /**
     * @param className the classname to create factory objects for
     * @see #newInstance()
     */
    public GenericFactory(String className) {
        this.className = className;
    }

    /**
     * Leaves className null, which toString then shows as "null".
     */
    public GenericFactory() {
    }

    /**
     * Return a new instance of the instantiated classname.
     * @return Object - the new object
     * @throws InstantiationException - if we could not create the requested
     * object.
     */
    public Object newInstance() throws InstantiationException {
        try {
            // The class is looked up once and cached in c. Later calls only create instances.
            if (c == null) c = Class.forName(className);
            return c.newInstance();
        }
        catch (ClassNotFoundException c) {
            // Lookup and access failures are both rethrown as InstantiationException, so callers
            // handle one type. An InstantiationException from c.newInstance() passes through as
            // is.
            throw new InstantiationException("Class " + className + " was not found");
        }
        catch (IllegalAccessException i) {
            throw new InstantiationException("Class " + className +
                                             " does not have a public default constructor.");
         }
    }

    /**
     * @return a representation of this object...
     */
    public String toString() {
        return "[ Dispenser for class " + className + " ]";
    }
}
