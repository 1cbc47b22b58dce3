package weblogic.t3.services;

/**
 * Shared contract for server and client string properties.
 */
public interface StringPropertyDef extends PropertyDef {
	String getValue();

}
