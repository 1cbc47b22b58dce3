package weblogic.rmi.server;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

/**
 * Apart from construction and toString, every method throws Error, so an ObjID cannot be hashed,
 * compared or serialized through these methods.
 */
public final class ObjID implements Serializable {

    /**
     *  ObjID identifier for RMI registry (as per JDK). 
     */
    public static final int REGISTRY_ID = 0;

    /**
     *  ObjID identifier for RMI DGC (as per JDK).
     */
    public static final int DGC_ID = 2;

    /**
     * shim constructor, doesn't do anything.
     */
    public ObjID() {
    }

    /**
     * shim constructor, doesn't do anything.
     */
    public ObjID(int x) {
    }

    /**
     * shim write, throws a shim error
     */
    public void write(ObjectOutput out)
      throws IOException 
    {
        // Error is unchecked and is not an IOException, so callers catching IOException will not
        // handle it.
        throw new Error("Not implemented in RmiT3.");
    }

    /**
     * shim read, throws a shim error
     */
    public static ObjID read(ObjectInput in)
      throws IOException
    {
        throw new Error("Not implemented in RmiT3.");
    }

    /**
     * shim hashCode, throws a shim error
     */
    public int hashCode() {
        throw new Error("Not implemented in RmiT3.");
    }

    /**
     * shim equals, throws a shim error
     */
    public boolean equals(Object obj) {
        throw new Error("Not implemented in RmiT3.");
    }

    /**
     * shim toString, reports that ObjID is not implemented
     */
    public String toString() {
      // Returns fixed text without throwing, so printing an ObjID does not fail.
      return "weblogic.rmi.server.ObjID not implemented.";
    }
}
