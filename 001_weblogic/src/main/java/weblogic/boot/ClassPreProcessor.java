package weblogic.boot;

import java.util.Hashtable;

/**
 * A ClassPreProcessor can modify class bytes prior to class definition in the
 * ServerClassLoader. A ClassPreProcessor receives the bytes of loaded classes,
 * and may return modified byte array for defining the class. The byte array can
 * be modified or a new byte array can be returned.
 */
public interface ClassPreProcessor {
    /**
     * Initializes the pre-processor before it is handed class bytes.
     */
    public void initialize(Hashtable params);

    /**
     * Pre-processes the specified classname and class file bytes. Invoked on the
     * specified PreProcessor with the resolved classname and class file bytes
     * prior to class definition. This PreProcessor may modify the bytes and
     * return them, or it may return a new array.
     * 
     * @param classname
     *            The fully-qualified classname of the class (e.g.
     *            "java.lang.Object") being loaded with the specified bytes.
     * @param bytes
     *            The bytes of the class file being loaded. The PreProcessor is
     *            allowed to change the bytes and return them, or to change the
     *            bytes and return a new byte array.
     * @return The bytes to be passed to java.lang.ClassLoader.defineClass()
     *         instead of the method-passed bytes.
     */
    byte[] preProcess(String classname, byte[] bytes);
}
