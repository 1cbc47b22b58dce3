/*
 * Keeps a bounded integer setting in the inherited values array instead of the server
 * configuration. Every write is silently clamped into [min, max]: the constructors store at slot
 * 2, setValue(int) at slot 1, and setStringValue at the level given.
 */
package weblogic.t3.services;

import weblogic.utils.model.I18nStringDef;

public class IntegerPropertyClient extends PropertyClient implements IntegerPropertyDef {
	private int min;
	private int max;

	public IntegerPropertyClient(String name, String description, int value, int min, int max) {
		super(name, description);
		this.min = min;
		this.max = max;
		setValue(value, 2);
	}

	public IntegerPropertyClient(String name, I18nStringDef description, int value, int min, int max) {
		super(name, description);
		this.min = min;
		this.max = max;
		setValue(value, 2);
	}

	/**
	 * Clamps without logging; with min 0 and max 16, -3 is stored as 0.
	 */
	private void setValue(int value, int level) {
		if (value < min)
			value = min;
		else if (value > max)
			value = max;
		values[level] = new Integer(value);
	}

	public PropertyDef setValue(int value) {
		setValue(value, 1);
		return this;
	}

	/**
	 * Unlike IntegerProperty, bad input raises ConfigurationException instead of falling back to a
	 * default.
	 */
	public PropertyDef setStringValue(String value, int level) throws ConfigurationException {
		if (value == null) {
			throw new ConfigurationException("String value cannot be null");
		}
		try {
			setValue(Integer.parseInt(value), level);
		} catch (NumberFormatException nfe) {
			throw new ConfigurationException("String value " + value + " does not have int format");
		}
		return this;
	}

	/**
	 * Returns -1 when getObjectValue yields null, so a stored -1 looks the same as no value.
	 */
	public int getValue() {
		Object ret = getObjectValue();
		if (ret != null)
			return ((Integer) ret).intValue();
		else
			return -1;
	}
}
