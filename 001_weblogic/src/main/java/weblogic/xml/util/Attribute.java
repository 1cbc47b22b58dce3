package weblogic.xml.util;

/**
 * A name and value pair of an element.
 */
public class Attribute {
    private Name name;
    private Object value;

    public Attribute(Name name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Name getName() { return name; }

    public Object getValue() { return value; }

    public void setValue(Object value) { this.value = value; }
}
