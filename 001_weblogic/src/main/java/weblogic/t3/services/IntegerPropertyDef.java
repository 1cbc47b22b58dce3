/*
 * Typed integer access shared by the server-side and client-side integer properties.
 */
package weblogic.t3.services;

public interface IntegerPropertyDef extends PropertyDef {
	PropertyDef setValue(int i);

	int getValue();

}
