package weblogic.t3.srvr;

import java.io.IOException;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.WLSerializable;

/**
 * Where a message goes: the ID of a client's or the server's execution context (a workspace
 * ID). Addresses are equal when their IDs are.
 */
public final class Address implements WLSerializable {
    private String id;

    public Address() {
    }

    public Address(String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }

    public void initialize() {
    }

    public void destroy() {
    }

    public void writeObject(WLObjectOutput out) throws IOException {
        out.writeString(id);
    }

    public void readObject(WLObjectInput in) throws IOException {
        id = in.readString();
    }

    public boolean equals(Object o) {
        return (o instanceof Address) && (id == null ? ((Address) o).id == null : id.equals(((Address) o).id));
    }

    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String toString() {
        return id;
    }
}
