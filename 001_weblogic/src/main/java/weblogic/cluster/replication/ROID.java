/*
 * Builds replication identifiers that are a single long. The value is a per-JVM base, derived once
 * from the local RJVM's public key, plus a running count. Identifiers are compared and hashed by
 * that value alone and are written and read as a long through DataIO.
 */
package weblogic.cluster.replication;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OutputStream;

import weblogic.rjvm.LocalRJVM;
import weblogic.utils.io.DataIO;

/** Identifier for use with the Replication system
 */

public class ROID implements Externalizable {

    private static long differentiator;
    private static long numObjects;
    private long value;

    /** The only identifier factory */
    static synchronized ROID create() {

        // The base is computed only when no identifier has been made yet. Later calls just add the
        // next count to it.
        if (numObjects == 0) {
            //NOTE: Make sure LocalRJVM has been initialized
            byte b[] = LocalRJVM.getLocalRJVM().getPublicKey();
            for (int i = 0; i < b.length; i++) {
                // Each key byte is sign-extended and XORed in after an 8-bit left shift, so high
                // bits from earlier bytes drop off the long.
                differentiator = (differentiator << 8) ^ differentiator ^ b[i];
            }
        }

        return new ROID(differentiator + numObjects++);
    }

    public ROID(long value) {
	this.value = value;
    }

    public ROID() {
    }

    public int hashCode() {
	// XORs the high 32 bits into the low ones so both halves affect the hash.
	return (int)(value ^ (value >> 32));
    }

    public boolean equals(Object o) {
	if (o instanceof ROID) {
	    ROID r = (ROID)o;
            if (value != r.value) {
		return false;
	    }
	    return true;
	}
	return false;
    }

    public String toString() {
	return String.valueOf(value);
    }

    public void writeExternal(ObjectOutput o) throws IOException {
	DataIO.writeLong((OutputStream)o, value);
    }

    public void readExternal(ObjectInput i) throws IOException,
						   ClassNotFoundException {
	value = DataIO.readLong((InputStream)i);
    }
}
