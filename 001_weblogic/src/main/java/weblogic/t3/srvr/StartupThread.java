package weblogic.t3.srvr;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.common.T3StartupDef;
import weblogic.common.internal.ThreadStorage;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.Property;

/**
 * Runs the classes a property names, as the system user, on a thread of their own. A
 * HashtableProperty maps a name to a class; any other property names one class under its own
 * name. A class is either a T3StartupDef or has a static main(String[]); its arguments come from
 * argsProp under the same name as "KEY=value,KEY2=value2". A failure stops the run when
 * fatalProp says "true" for that name, and waitForCompletion() then returns it.
 */
class StartupThread extends Thread {
    protected Property classProp;
    protected HashtableProperty argsProp;
    protected HashtableProperty fatalProp;
    protected T3Srvr srvr;
    private boolean done = false;
    private FatalStartupException failure;

    StartupThread(String name, Property classProp, HashtableProperty argsProp,
                  HashtableProperty fatalProp, T3Srvr srvr) {
        super(name);
        this.classProp = classProp;
        this.argsProp = argsProp;
        this.fatalProp = fatalProp;
        this.srvr = srvr;
    }

    public void run() {
        try {
            ThreadStorage.current().setUser(srvr.getSUID());
            if (classProp instanceof HashtableProperty) {
                HashtableProperty h = (HashtableProperty) classProp;
                for (Enumeration e = h.keys(); e.hasMoreElements() && failure == null;) {
                    String name = (String) e.nextElement();
                    runClass(name, value(h, name));
                }
            } else if (classProp.getObjectValue() != null) {
                String className = classProp.getObjectValue().toString();
                runClass(className, className);
            }
        } finally {
            synchronized (this) {
                done = true;
                notifyAll();
            }
        }
    }

    /**
     * The value under name, or else the one in the property's own default table (the properties
     * T3Srvr builds for JDBC are not declared in the Config).
     */
    static String value(HashtableProperty prop, String name) {
        if (prop == null || name == null) return null;
        String v = prop.getValue(name);
        if (v == null && prop.getDefault() != null) {
            Object o = ((Hashtable) prop.getDefault()).get(name);
            if (o != null) v = o.toString();
        }
        return v;
    }

    private void runClass(String name, String className) {
        if (className == null) return;
        try {
            srvr.getLog().info(getName() + ": invoking " + name + " (" + className + ")");
            String result = invoke(weblogic.Server.loadClass(className), name,
                                   value(argsProp, name));
            if (result != null) srvr.getLog().info(name + " reports: " + result);
        } catch (Throwable t) {
            if (t instanceof InvocationTargetException)
                t = ((InvocationTargetException) t).getTargetException();
            srvr.getLog().error(getName() + ": failed to invoke " + name + " (" + className + ")", t);
            if ("true".equalsIgnoreCase(value(fatalProp, name)))
                failure = new FatalStartupException("Startup class " + name + " (" + className + ") failed", t);
        }
    }

    protected String invoke(Class c, String name, String args) throws Exception {
        if (T3StartupDef.class.isAssignableFrom(c)) {
            T3StartupDef s = (T3StartupDef) c.newInstance();
            s.setServices(srvr.getT3Services());
            return s.startup(name, parseArgs(args));
        }
        Vector v = new Vector();
        if (args != null) {
            for (StringTokenizer st = new StringTokenizer(args, ","); st.hasMoreTokens();)
                v.addElement(st.nextToken().trim());
        }
        String[] argv = new String[v.size()];
        v.copyInto(argv);
        c.getMethod("main", new Class[] { String[].class }).invoke(null, new Object[] { argv });
        return null;
    }

    static Hashtable parseArgs(String args) {
        Hashtable h = new Hashtable();
        if (args == null) return h;
        for (StringTokenizer st = new StringTokenizer(args, ","); st.hasMoreTokens();) {
            String pair = st.nextToken();
            int eq = pair.indexOf('=');
            if (eq > 0) h.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
        }
        return h;
    }

    /**
     * Blocks until run() has finished; returns the fatal failure, or null.
     */
    synchronized FatalStartupException waitForCompletion() {
        while (!done) {
            try {
                wait();
            } catch (InterruptedException e) {
            }
        }
        return failure;
    }
}
