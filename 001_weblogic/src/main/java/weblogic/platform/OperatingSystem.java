package weblogic.platform;

/**
 * The operating system the server runs on. Changing the process's user or group needs native
 * support that a plain Java platform lacks, so there both requests report failure.
 */
public class OperatingSystem {
    private static OperatingSystem os;

    protected OperatingSystem() {
    }

    public static synchronized OperatingSystem getOS() {
        if (os == null) os = new OperatingSystem();
        return os;
    }

    public String getName() {
        return System.getProperty("os.name");
    }

    /**
     * Switches the process to the user; true when it did.
     */
    public boolean setUser(String user) {
        return false;
    }

    /**
     * Switches the process to the group; true when it did.
     */
    public boolean setGroup(String group) {
        return false;
    }
}
