package utils;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Prints the JVM's system properties, one name=value a line.
 */
public class system {
    public static void main(String[] args) {
        Properties p = System.getProperties();
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            System.out.println(name + "=" + p.getProperty(name));
        }
    }
}
