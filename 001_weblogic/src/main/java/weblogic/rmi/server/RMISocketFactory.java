package weblogic.rmi.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public abstract class RMISocketFactory {

    /**
     * Create a client socket connected to the specified host and port.
     */
    public abstract Socket createSocket(String host, int port)
            throws java.io.IOException;

    /**
     * Create a server socket on the specified port (port 0 indicates
     * an anonymous port).
     */
    public abstract ServerSocket createServerSocket(int port)
            throws java.io.IOException;

    /**
     * Set the global socket factory from which RMI gets sockets.
     */
    public static void setSocketFactory(RMISocketFactory fac)
            throws IOException {
        // Every static accessor below also throws Error.
        throw new Error("Not implemented in RmiT3.");
    }

    public static RMISocketFactory getSocketFactory() {
        throw new Error("Not implemented in RmiT3.");
    }

    public static void setFailureHandler(RMIFailureHandler fh) {
        throw new Error("Not implemented in RmiT3.");
    }

    public static RMIFailureHandler getFailureHandler() {
        throw new Error("Not implemented in RmiT3.");
    }

    /**
     * This constructor always throws, so no subclass can be instantiated and the abstract methods
     * are never reached.
     */
    public RMISocketFactory() {
        throw new Error("Not implemented in RmiT3.");
    }
}
