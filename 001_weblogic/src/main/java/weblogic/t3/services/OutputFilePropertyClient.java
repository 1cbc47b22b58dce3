/*
 * Keeps an output file path as a raw string in the inherited values array: the constructors store
 * at slot 2, setValue at slot 1, and setStringValue at the given level. getValue turns the stored
 * string into a File.
 */
package weblogic.t3.services;

import java.io.File;

import weblogic.utils.model.I18nStringDef;

public class OutputFilePropertyClient extends PropertyClient implements OutputFilePropertyDef {
	public OutputFilePropertyClient(String name, String description, String value) {
		super(name, description);
		setValue(value, 2);
	}

	public OutputFilePropertyClient(String name, I18nStringDef description, String value) {
		super(name, description);
		setValue(value, 2);
	}

	private void setValue(String value, int level) {
		values[level] = value;
	}

	public PropertyDef setValue(String value) {
		setValue(value, 1);
		return this;
	}

	/**
	 * Null is rejected, but any other string, including an empty one, is stored without checks.
	 */
	public PropertyDef setStringValue(String value, int level) throws ConfigurationException {
		if (value == null) {
			throw new ConfigurationException("String value cannot be null");
		}
		setValue(value, level);
		return this;
	}

	/**
	 * Null and "" both mean no file is configured, so callers must handle a null result.
	 */
	public File getValue() {
		String ret = (String) getObjectValue();
		if (ret == null || ret.equals("")) {
			return null;
		} else {
			return new File(ret);
		}
	}
}
