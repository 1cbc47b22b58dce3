package weblogic.t3.services;

import weblogic.utils.model.I18nStringDef;

/**
 * Client-side boolean property. The constructor value goes to slot 2, and setValue writes slot 1.
 */
public class BooleanPropertyClient extends PropertyClient implements BooleanPropertyDef {
	public BooleanPropertyClient(String name, String description, boolean value) {
		super(name, description);
		values[2] = new Boolean(value);
	}

	public BooleanPropertyClient(String name, I18nStringDef description, boolean value) {
		super(name, description);
		values[2] = new Boolean(value);
	}

	public PropertyDef setValue(boolean value) {
		values[1] = new Boolean(value);
		return this;
	}

	public PropertyDef setStringValue(String value, int level) throws ConfigurationException {
		if (value == null) {
			throw new ConfigurationException("String value cannot be null");
		}
		values[level] = new Boolean(value.trim().equalsIgnoreCase("true"));
		return this;
	}

	public boolean getValue() {
		Object ret = getObjectValue();
		return ret != null && ((Boolean) ret).booleanValue();
	}
}
