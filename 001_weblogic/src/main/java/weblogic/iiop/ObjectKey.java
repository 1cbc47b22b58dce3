package weblogic.iiop;

import java.io.ByteArrayOutputStream;

/**
 * The key that names an object within a server: the repository id of its type and the number of
 * the object.
 */
public class ObjectKey {
    private String typeId;
    private short objectId;

    public ObjectKey(String typeId, short objectId) {
        this.typeId = typeId;
        this.objectId = objectId;
    }

    /** The key's octets: the type id (UTF-8), a 0 octet, the object number (big endian). */
    public byte[] getBytes() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            b.write(typeId.getBytes("UTF8"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e.toString());
        }
        b.write(0);
        b.write(objectId >> 8);
        b.write(objectId);
        return b.toByteArray();
    }
}
