package weblogic.zac.internal;

/**
 * A program that ZAC runs in its own thread: an application (type 1) or an applet (type 2),
 * loaded by name through a class loader over its classpath.
 */
public abstract class Program implements Runnable {
    private String name;
    private String className;
    private Object[] parameterTypes;
    private Object[] parameters;
    private Object program;

    protected String classpath;
    protected ClassLoader classLoader;
    protected boolean executed;

    public abstract int getType();

    public abstract String getTypeAsString();

    /**
     * Loads the program's class and sets the program object.
     */
    public abstract void instantiate() throws ClassNotFoundException, InstantiationException, IllegalAccessException;

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setClassName(String className) { this.className = className; }
    public String getClassName() { return className; }
    public void setParameterTypes(Object[] types) { parameterTypes = types; }
    public void setParameters(Object[] params) { parameters = params; }
    public Object[] getParameters() { return parameters; }
    public void setProgramObject(Object program) { this.program = program; }
    public Object getProgramObject() { return program; }

    /**
     * The directories and zip files the program is loaded from, separated by the path separator.
     */
    public synchronized void setClasspath(String classpath) {
        this.classpath = classpath;
        classLoader = null;
    }

    /**
     * A loader over the classpath, made on first use; without a classpath, the system class
     * loader.
     */
    public synchronized ClassLoader getClassLoader() {
        if (classLoader == null) {
            classLoader = classpath == null ? ClassLoader.getSystemClassLoader() : new ClasspathLoader(classpath);
        }
        return classLoader;
    }

    public String toString() {
        return "[ Program: " + name + " Class: " + className + " Type: " + getTypeAsString() + " ]";
    }
}
