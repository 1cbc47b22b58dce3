package weblogic.t3.srvr;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import weblogic.common.T3StartupDef;
import weblogic.t3.services.HashtableProperty;
import weblogic.t3.services.StringProperty;

/**
 * Runs the classes a property names, as the system user. A HashtableProperty maps names to
 * classes; a StringProperty names one class, under its own name. A class is either a
 * T3StartupDef or has a static main(String[]); its arguments come from argsProp under the same
 * name as "KEY=value,KEY2=value2". A failure is fatal, ending the run, when fatalProp says "true"
 * for that name.
 */
class StartupThread extends PropertyExecuteThread {
    protected HashtableProperty fatalProp;
    protected T3Srvr srvr;

    StartupThread(String name, HashtableProperty classes, HashtableProperty args,
                  HashtableProperty fatal, T3Srvr srvr) {
        super(name, classes, args);
        this.fatalProp = fatal;
        this.srvr = srvr;
    }

    StartupThread(String name, StringProperty staticClass, HashtableProperty args,
                  HashtableProperty fatal, T3Srvr srvr) {
        super(name, staticClass, args);
        this.fatalProp = fatal;
        this.srvr = srvr;
    }

    public void doWork() throws FatalStartupException {
        if (classesProp != null) {
            for (Enumeration e = classesProp.keys(); e.hasMoreElements();) {
                String name = (String) e.nextElement();
                runClass(name, value(classesProp, name));
            }
        } else if (classProp != null && classProp.getValue() != null) {
            runClass(classProp.getValue(), classProp.getValue());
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

    private void runClass(String name, String className) throws FatalStartupException {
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
                throw new FatalStartupException("Startup class " + name + " (" + className + ") failed", t);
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
}
