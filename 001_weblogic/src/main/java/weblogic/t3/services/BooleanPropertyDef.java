package weblogic.t3.services;

/**
 * Shared contract for server and client boolean properties.
 */
public interface BooleanPropertyDef extends PropertyDef {
	PropertyDef setValue(boolean b);

	boolean getValue();

}
