package weblogic.t3.services;

/**
 * Shared contract of the server properties (Property) and their client copies (PropertyClient).
 */
public interface PropertyDef {
    String getName();

    String getDescription();

    Object getObjectValue();

    String getStringValue(int level);

    PropertyDef setStringValue(String s, int level) throws ConfigurationException;

    PropertyDef setPrivate(boolean b);

    boolean isPrivate();
}
