/*
 * Abstract base for stubs. Its constructors ignore the reference, and setRef always throws an
 * Error.
 */
package weblogic.rmi.server;

public abstract class RemoteStub extends RemoteObject {

    protected RemoteStub() {}

    protected RemoteStub(RemoteRef ref) {}

    protected static void setRef(RemoteStub stub, RemoteRef ref) {
        throw new Error("Not implemented in RmiT3");
    }

} // End.
