package weblogic.platform;

/**
 * The Java runtime's memory policy: free memory is acceptable while it is at least a tenth of
 * the heap.
 */
public class JDK {
    private static JDK jdk;

    protected JDK() {
    }

    public static synchronized JDK getJDK() {
        if (jdk == null) jdk = new JDK();
        return jdk;
    }

    /**
     * Whether this much free memory out of total needs no collection.
     */
    public boolean checkMemory(long freeMemory, long totalMemory) {
        return totalMemory <= 0 || freeMemory * 10 >= totalMemory;
    }
}
