/*
 * Models one server profile (version, host, port and object key) and its encapsulated byte form. A
 * profile is built either by decoding an encapsulation, keeping those bytes, or from host, port
 * and key, in which case the bytes are produced lazily by getEncapsulation and cached.
 * isEquivalent treats two profiles as the same target when port, host (case-insensitive) and every
 * key byte match.
 */
package com.soldarex.CORBA;

import org.omg.CORBA.SystemException;

final public class Profile {
    private String host;
    private int port;
    private byte[] objectKey;
    private ORB factory;
    private byte[] data;
    private byte major;
    private byte minor;

    Profile(ORB factory, byte[] data) throws SystemException {
        this.factory = factory;


        // get a reader
        MarshalInputStream in = factory.newInputStream(data, data.length);

        // read in the atoms.
        in.consumeEndian();
        // Fields are read in the same order getEncapsulation writes them.
        major = in.read_octet();
        minor = in.read_octet();
        host = in.read_string();
        // The port is carried as a 16-bit short; masking reads it as unsigned, so a wire value of
        // -1 becomes 65535.
        port = (in.read_short() & 0xffff);

        // objectKey
        //
        objectKey = new byte[in.read_long()];
        in.read_octet_array(objectKey, 0, objectKey.length);
        // The received bytes are kept so getEncapsulation returns them as-is rather than
        // re-encoding.
        this.data = data;
    }

    Profile(ORB factory, String host, int port, byte[] objectKey) {
        this.factory = factory;
        this.host = host;
        this.port = port;
        this.objectKey = objectKey;
        // Profiles built from parts are tagged version 1.0.
        major = 1;
        minor = 0;
    }

    byte[] getEncapsulation() throws SystemException {
        // The encoding is cached in data, whichever constructor filled it.
        if (data != null) {
            return data;
        }

        // create a stream
        //
        MarshalOutputStream out = factory.newOutputStream();

        out.putEndian();                // endianness
        out.write_octet(major);         // major version
        out.write_octet(minor);         // minor version

        // server host name and port
        //
        out.write_string(host);         // hostname
        // The cast keeps the low 16 bits, matching the unsigned read in the decoding constructor.
        out.write_short((short)port);   // port

        // object key
        //
        out.write_long(objectKey.length);
        out.write_octet_array(objectKey, 0, objectKey.length);

        data = out.toByteArray();
        return data;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public byte[] getObjectKey() {
        return objectKey;
    }
    
    boolean isEquivalent(Profile pref){
        if (getPort() != pref.getPort()){
            return false;
        }
        //note: GIOP/IIOP addresses are not case sensitive.
        if (!getHost().equalsIgnoreCase(pref.getHost())){
            return false;
        }
        // Checking lengths first keeps the loop from indexing past the end of b.
        if (getObjectKey().length != pref.getObjectKey().length){
            return false;
        }
        byte[] b = pref.getObjectKey();
        for(int i=0;i<objectKey.length;i++){
            if (objectKey[i] != b[i]){
                return false;
            }
        }
        return true;
    }
}
