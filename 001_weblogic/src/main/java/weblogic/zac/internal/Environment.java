package weblogic.zac.internal;

/**
 * Native bindings to the launching executable's process environment. Each method throws
 * UnsatisfiedLinkError unless its native code has been linked.
 */
public class Environment {

    /**
     * Has no body; calling it only forces class initialization.
     */
    public static void init(){}

    /**
       Get the bootstrap arguments, as if the running executable had
       been started with those arguments on the command line.
    **/
    public static native String[] getBootstrapArgv();

    /**
       Set the bootstrap arguments, as if the running executable had
       been started with those arguments on the command line.
    **/
    public native static void setBootstrapArgv(String[] argv);
    
    /**
       Get the value of an environment variable
       @param name The name of the Evironment Variable, eg PATH
    **/
    public native static String getenv(String name);
    /**
       Binds an envrionment variable to a specific value
       @param nameValuePair A string of the form "NAME=VALUE"
    **/
    public native static void putenv(String nameValuePair);

    /**
       Exits and restarts the running executable.
    **/
    public native static void exitRestart();
}
