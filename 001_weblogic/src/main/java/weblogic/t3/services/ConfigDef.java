package weblogic.t3.services;

import java.util.Enumeration;
import java.util.Properties;

/**
 * Provide hooks to load each properties that wants to be configurable.
 */
public interface ConfigDef {
    /**
     * Applies each entry of p to the registered definitions. In ConfigClient, entries matching
     * neither a name nor a prefix are skipped.
     */
    public void loadProperties(Properties p);

  /**
   * addProperty registers a property definition; a property of the same
   * name may only be added once.
   */
    public PropertyDef addProperty(PropertyDef b)
	     throws ConfigurationException;

  /**
   * findProperty is used to look up a PropertyDef object bound to a specific
   * explicitly-declared property.
   */
    public PropertyDef findProperty(String name);
    public Enumeration elements();
    public Enumeration keys();
}
