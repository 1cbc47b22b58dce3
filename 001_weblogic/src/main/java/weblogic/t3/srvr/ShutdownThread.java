package weblogic.t3.srvr;

import weblogic.common.T3ShutdownDef;
import weblogic.t3.services.HashtableProperty;

/**
 * Runs the shutdown classes: a T3ShutdownDef, or a class with a static main(String[]).
 * A failure is logged and the next class still runs.
 */
class ShutdownThread extends StartupThread {

    ShutdownThread(String name, HashtableProperty classProp, HashtableProperty argsProp,
                   T3Srvr srvr) {
        super(name, classProp, argsProp, (HashtableProperty) null, srvr);
    }

    protected String invoke(Class c, String name, String args) throws Exception {
        if (T3ShutdownDef.class.isAssignableFrom(c)) {
            T3ShutdownDef s = (T3ShutdownDef) c.newInstance();
            s.setServices(srvr.getT3Services());
            return s.shutdown(name, parseArgs(args));
        }
        return super.invoke(c, name, args);
    }
}
