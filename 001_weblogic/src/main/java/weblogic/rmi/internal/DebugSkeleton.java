/*
 * Forwards a call-in notification to an optional debugging agent when one is present. The static
 * initializer looks for the agent class named by DebugStub.DEBUGCLASSNAME. It enables forwarding
 * only if that class is public, is not an interface, and has a public static callIn(long). Any
 * failure leaves forwarding off, and weblogic_debug_call_in then returns at once.
 */
package weblogic.rmi.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public abstract class DebugSkeleton {

    private static boolean debug = false;
    private static Method callIn = null;

    static {
            try {

                Class c = Class.forName(DebugStub.DEBUGCLASSNAME);
                Class[] inTypes = {long.class};
                int mods = c.getModifiers();
                if (!Modifier.isPublic(mods) || Modifier.isInterface(mods))
                        throw new Exception();
                callIn = c.getMethod("callIn", inTypes);
                mods = callIn.getModifiers();
                if (!Modifier.isStatic(mods) || !Modifier.isPublic(mods))
                        throw new Exception();
                // Reached only after every check above passed; any exception, including a missing
                // agent class, skips this line and leaves debug false.
                debug = true;

            } catch (Exception _ignore) {
            }

    }


    // can't instantiate me
    private DebugSkeleton() {
    }

    public static final void
    weblogic_debug_call_in(long ethid) {
            if (!debug) return;
            Object[] arr = new Object[1]; // one empty slot

            arr[0] = new Long(ethid);

            try {
                    // The receiver is null because callIn is static; the caught reflection
                    // failures are ignored so the caller carries on.
                    callIn.invoke(null, arr);
            } catch (IllegalAccessException _ignore) {
            } catch (IllegalArgumentException _ignore) {
            } catch (InvocationTargetException _ignore) {
            }
    }


}
