package weblogic.jms.common;

import java.io.Serializable;

import javax.jms.Destination;

/**
 * A topic or queue, known by its name and type; the store gives it an id.
 * Two destinations are equal when name and type are.
 */
public abstract class DestinationImpl implements Destination, Serializable {

    public static final int TOPIC = 0;
    public static final int QUEUE = 1;

    private String name;
    private int type;
    private int id = -1;
    private String jndiName;
    private transient boolean quiescent;

    protected DestinationImpl(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() { return name; }
    public int getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getJndiName() { return jndiName; }
    public void putJndiName(String jndiName) { this.jndiName = jndiName; }
    public boolean isQuiescent() { return quiescent; }

    /**
     * A quiescent destination may be destroyed.
     */
    public void quiesce() {
        quiescent = true;
    }

    public boolean equals(Object o) {
        return o instanceof DestinationImpl && ((DestinationImpl) o).type == type
            && name.equals(((DestinationImpl) o).name);
    }

    public int hashCode() {
        return name.hashCode() + type;
    }

    public String toString() {
        return name;
    }
}
