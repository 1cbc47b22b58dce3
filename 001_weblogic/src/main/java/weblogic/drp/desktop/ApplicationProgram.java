/*
 * Describes a desktop program started through a static main(String[]) method rather than by
 * creating an object. The program object held is the Class itself. setClassName loads the class to
 * check that main is public and static, restoring the old name on failure. run loads the class
 * again, announces the start and invokes main. Parameter types are fixed to String[] and cannot be
 * changed, and such programs are never embeddable.
 */
package weblogic.drp.desktop;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

// A Java program with an entry point main
class ApplicationProgram extends Program
{
    /**
     * An empty String[] wrapped in the Object[] argument list that invoke expects.
     */
    private final static String[][] nullStringArray =
    {new String[0]};

    /**
     * Cached Class for String[], filled on first use through classForName.
     */
    static Class stringArrayClass;

    public ApplicationProgram()
    {
        // Calls the superclass setter directly, because the override below always throws.
        super
                .setParameterTypes(new Class[]
                {
                    stringArrayClass != null ? stringArrayClass
                            : (stringArrayClass = classForName("[Ljava.lang.String;"))
                }
                );
    }

    public void setParameterTypes(Object[] types)
    {
        throw new IllegalArgumentException("Application programs run using main");
    }

    public int getType()
    {
        return APPLICATION;
    }

    public String getTypeAsString()
    {
        return "Application";
    }

    public boolean isEmbeddable()
    {
        return false;
    }

    public Component getEmbeddableComponent()
    {
        return null;
    }

    public void setClassName(String className)
    {
        String backup = getClassName();
        try
        {
            // The name is set first because instantiate reads it.
            super.setClassName(className);
            instantiate();
            Object program = getProgramObject();
            // Cleared so that checking a class leaves no program object behind; run loads it
            // again.
            setProgramObject(null);
            Method main = ((Class)program).getMethod("main",
                    new Class[]
                    {
                        stringArrayClass != null ? stringArrayClass
                                : (stringArrayClass = classForName("[Ljava.lang.String;"))
                    }
                    );
            // Non-short-circuit &, so both modifier tests always run.
            if (Modifier.isStatic(main.getModifiers())
                    & Modifier.isPublic(main.getModifiers()))
                super.setClassName(className);
            else
                throw new IllegalArgumentException("Class " + className + " is not an application");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure, including a missing main or the not-an-application exception above,
            // restores the previous name and is rethrown as IllegalArgumentException.
            super.setClassName(backup);
            throw new IllegalArgumentException("Class " + className + ": " + e.toString());
        }
    }

    public void instantiate() throws ClassNotFoundException, InstantiationException,
            IllegalAccessException
    {
        // don't instantiate, just return the class
        Class c = getClassLoader().loadClass(getClassName());
        System.out.println(c.getClassLoader());
        setProgramObject(c);
    }

    public void run()
    {
        try
        {
            instantiate();
            Method main = ((Class)getProgramObject()).getMethod("main",
                    new Class[]
                    {
                        stringArrayClass != null ? stringArrayClass
                                : (stringArrayClass = classForName("[Ljava.lang.String;"))
                    }
                    );
            Object[] params = getParameters();
            // Without stored parameters, main receives an empty array rather than null.
            if (params == null)
                params = nullStringArray;
            // Fired only once main is found, so a missing class or method produces just an
            // exception event.
            fireDesktopEvent(this);
            // The receiver is null because main is static.
            main.invoke(null, params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The exception thrown inside main itself is printed as well.
            if (e instanceof InvocationTargetException)
                ((InvocationTargetException)e).getTargetException()
                        .printStackTrace();
            fireExceptionEvent(this, e);
        }
    }

    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error so callers need not handle the checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
