// Stand-in for the ORB runtime that the ORB classes of 002_com call (outside code that no
// registry serves): written from those callers, handing TypeCodes and Anys on to the served ORB.
package com.soldarex.CORBA;

import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * An interoperable object reference: a repository id and its IIOP profile. Profiles of other
 * tags are skipped when read.
 */
public class IOR {
    private ORB orb;
    private String typeId = "";
    private Profile profile;

    public IOR(ORB orb) {
        this.orb = orb;
    }

    public IOR(ORB orb, String typeId, String host, int port, byte[] objectKey) {
        this.orb = orb;
        this.typeId = typeId;
        profile = new Profile(orb, host, port, objectKey);
    }

    public String getTypeId() {
        return typeId;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isNil() {
        return profile == null;
    }

    public boolean isEquivalent(IOR other) {
        return profile != null && other.profile != null && profile.isEquivalent(other.profile);
    }

    public void read(InputStream is) {
        typeId = is.read_string();
        int count = is.read_long();
        for (int i = 0; i < count; i++) {
            int tag = is.read_long();
            byte[] data = new byte[is.read_long()];
            is.read_octet_array(data, 0, data.length);
            if (tag == 0 && profile == null) {
                profile = new Profile(orb, data);
            }
        }
    }

    public void write(OutputStream os) {
        os.write_string(typeId);
        if (profile == null) {
            os.write_long(0);
            return;
        }
        os.write_long(1);
        os.write_long(0);   // TAG_INTERNET_IOP
        byte[] data = profile.getEncapsulation();
        os.write_long(data.length);
        os.write_octet_array(data, 0, data.length);
    }

    /**
     * The IOR: string form, the encapsulated reference in hex.
     */
    public String stringify() {
        MarshalOutputStream out = orb.newOutputStream();
        out.putEndian();
        write((OutputStream) out);
        byte[] b = out.toByteArray();
        StringBuffer s = new StringBuffer("IOR:");
        for (int i = 0; i < b.length; i++) {
            s.append(Character.forDigit((b[i] >> 4) & 0xf, 16));
            s.append(Character.forDigit(b[i] & 0xf, 16));
        }
        return s.toString();
    }

    public static IOR destringify(ORB orb, String str) {
        if (!str.regionMatches(true, 0, "IOR:", 0, 4) || (str.length() & 1) != 0) {
            throw new org.omg.CORBA.BAD_PARAM(str);
        }
        byte[] b = new byte[(str.length() - 4) / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(str.substring(4 + 2 * i, 6 + 2 * i), 16);
        }
        MarshalInputStream in = orb.newInputStream(b, b.length);
        in.consumeEndian();
        IOR ior = new IOR(orb);
        ior.read((InputStream) in);
        return ior;
    }
}
