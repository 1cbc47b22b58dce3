/*
 * Forwards call-out and call-exit notifications to the same optional debugging agent that
 * DebugSkeleton uses. The static initializer enables forwarding only if the agent class is public
 * and not an interface, and both callOut() and callExit() are public static no-argument methods. A
 * failure at any check leaves everything off. When off, weblogic_debug_call_out returns 0 and
 * weblogic_debug_call_exit does nothing.
 */
package weblogic.rmi.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class DebugStub {

    private static boolean debug = false;
    /**
     * Package-private so that DebugSkeleton looks up the same class.
     */
    static String DEBUGCLASSNAME = "symantec.tools.debug.Agent";
    /**
     * Shared empty argument array for the two no-argument invocations.
     */
    private static Object[] voidArgs = {};
    private static Method callOut = null;
    private static Method callExit = null;

    static {

            try {

                Class c = Class.forName(DEBUGCLASSNAME);
                Class[] outTypes = {};
                int mods = c.getModifiers();
                if (!Modifier.isPublic(mods) || Modifier.isInterface(mods))
                        throw new Exception();
                callOut = c.getMethod("callOut", outTypes);
                callExit = c.getMethod("callExit", outTypes);

                mods = callOut.getModifiers();
                if (!Modifier.isStatic(mods) || !Modifier.isPublic(mods))
                        throw new Exception();

                mods = callExit.getModifiers();
                if (!Modifier.isStatic(mods) || !Modifier.isPublic(mods))
                        throw new Exception();

                debug = true;
            } catch (Exception _ignore) {
            }
    }

    // can't instantiate me
    private DebugStub() {
    }

    public static final long
    weblogic_debug_call_out() {
            if (!debug) return 0;

            try {
                    // The agent's long result arrives boxed as a Long and is unboxed here; 0 comes
                    // back when forwarding is off or the invocation throws one of the caught
                    // exceptions.
                    long ethid = ((Long)callOut.invoke(null, voidArgs)).longValue();
                    return ethid;
            } catch (IllegalAccessException _ignore) {
            } catch (IllegalArgumentException _ignore) {
            } catch (InvocationTargetException _ignore) {
            }
            return 0;
    }

    public static final void
    weblogic_debug_call_exit() {
            if (!debug) return;
            try {
                // The caught reflection failures are swallowed so that agent errors of these kinds
                // do not reach the caller.
                callExit.invoke(null, voidArgs);
            } catch (IllegalAccessException _ignore) {
            } catch (IllegalArgumentException _ignore) {
            } catch (InvocationTargetException _ignore) {
            }
    }
}
