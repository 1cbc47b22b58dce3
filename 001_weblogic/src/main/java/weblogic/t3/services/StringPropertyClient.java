package weblogic.t3.services;

import weblogic.utils.model.I18nStringDef;

/**
 * Client-side string property. The constructor value goes to slot 2, and setValue writes slot 1.
 */
public class StringPropertyClient extends PropertyClient implements StringPropertyDef {
	public StringPropertyClient(String name, String description, String value) {
		super(name, description);
		values[2] = value;
	}

	public StringPropertyClient(String name, I18nStringDef description, String value) {
		super(name, description);
		values[2] = value;
	}

	public PropertyDef setValue(String value) {
		values[1] = value;
		return this;
	}

	public PropertyDef setStringValue(String value, int level) {
		values[level] = value;
		return this;
	}

	public String getValue() {
		return (String) getObjectValue();
	}
}
