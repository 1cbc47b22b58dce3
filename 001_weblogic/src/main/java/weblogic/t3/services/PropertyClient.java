package weblogic.t3.services;

import weblogic.utils.model.I18nStringDef;

/**
 * Client-side property. Slot 0 is set at run time, slot 1 from the properties file and slot 2 holds
 * the initial value; the lowest filled slot wins.
 */
public abstract class PropertyClient implements PropertyDef {
	protected Object[] values = new Object[3];
	protected String name;
	protected String description;
	protected I18nStringDef displayName;
	protected boolean privvy = false;

	public PropertyClient(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public PropertyClient(String name, I18nStringDef displayName) {
		this(name, displayName == null ? null : displayName.getLocalizedString());
		this.displayName = displayName;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public I18nStringDef getDisplayName() {
		return displayName;
	}

	public Object getObjectValue() {
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null)
				return values[i];
		}
		return null;
	}

	public String getStringValue(int level) {
		return values[level] == null ? null : values[level].toString();
	}

	public PropertyDef setPrivate(boolean b) {
		privvy = b;
		return this;
	}

	public boolean isPrivate() {
		return privvy;
	}

	public String toString() {
		return "[" + name + " " + getObjectValue() + "]";
	}
}
