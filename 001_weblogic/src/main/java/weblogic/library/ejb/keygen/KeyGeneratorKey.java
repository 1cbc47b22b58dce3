package weblogic.library.ejb.keygen;

import java.io.Serializable;

/**
 * Instances of a primary key are finally passed to "findByPrimaryKey"-method calls,
 * so having one of this class lets the developper differentiate between any non-key object.
 * This primary key class is written by the bean developer.
 * The PK class, if not made from Java primitive values, is to be paired with a key mapping in the
 * "weblogic-ejb-jar.xml" file.
 *
 */
public class KeyGeneratorKey implements Serializable {
    /**
     * The primary key field.
     */
    public String tableName;

    // A pk class *must* have a public empty constructor.
    /** 
     * Creates a new instance of <code>KeyGeneratorKey</code>.
     */
    public KeyGeneratorKey() {}

    public boolean equals(Object o) {
        if (!(o instanceof KeyGeneratorKey)) return false;
        String other = ((KeyGeneratorKey) o).tableName;
        return tableName == null ? other == null : tableName.equals(other);
    }

    public int hashCode() {
        return tableName == null ? 0 : tableName.hashCode();
    }

}
