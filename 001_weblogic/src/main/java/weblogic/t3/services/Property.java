package weblogic.t3.services;

import java.io.Serializable;
import java.util.Vector;

import weblogic.common.internal.LinkMaker;
import weblogic.common.managedobject.DisplayType;
import weblogic.common.managedobject.ManagedPropertyInfo;
import weblogic.common.managedobject.ManagedPropertyInfoDef;
import weblogic.common.managedobject.ManagedPropertyListener;
import weblogic.html.AlignType;
import weblogic.html.AnchorElement;
import weblogic.html.FontElement;
import weblogic.html.HtmlContainer;
import weblogic.html.HtmlElement;
import weblogic.html.MarkupElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableHeadingElement;
import weblogic.html.TableRowElement;
import weblogic.html.WindowName;
import weblogic.t3.srvr.T3Srvr;

/**
 * Base class for typed configuration properties. Values sit in the server Config per key across
 * five levels, 0 to 4. Level 4 holds defaults, and level 0 is what the plain accessors read.
 */
public abstract class Property implements PropertyDef, Serializable {
	public void setModifiable(boolean front) {
		modifiable = front;
	}

	public boolean isModifiable() {
		return modifiable;
	}

	/**
	 * Needs both this property's flag and the per-level permission from Config.
	 */
	public boolean isModifiable(int level) {
		return (modifiable && Config.getLevelChange()[level]);
	}

	public boolean isSettingValue() {
		return settingValue;
	}

	protected String key;

	protected String description;
	/**
	 * Written to level 4 by setDefault. Subclasses choose its type, for example Integer.
	 */
	protected Object defalt;
	protected boolean verbose = false;
	protected boolean privvy = false;
	protected String deprecated;
	protected boolean settingValue;
	protected boolean modifiable; // has a value that can be changed via the console

	/**
	 * One color per level column. Indexes past the end wrap with modulo.
	 */
	public static String tableColors[] = { "#FFF0C7", "#EAD0CC", "#FFB35A", "#CCA5C6", "#B0A7D1" };

	Property(String key, String description) {
		this.key = key;
		this.description = description;
		settingValue = false;
		modifiable = false;
		if (verbose) {
			System.out.println("Property: construct " + key + ":" + description);
		}
	}

	public void setVerbose(boolean verbose) {
		if (verbose)
			System.out.println("Verbosity enabled for property " + key);
		this.verbose = verbose;
	}

	/**
	 * Returns the name of the property
	 */
	public String getName() {
		return key;
	}

	public Object getDefault() {
		return defalt;
	}

	/**
	 * Returns a description of the property
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the ManagedPropertyInfo associated with this property.
	 * 
	 * @return The managed property info associated with this property.
	 */
	public ManagedPropertyInfoDef getMOPropInfo() {
		return new ManagedPropertyInfo(getMOPropName(), getName(), getDescription(), (isModifiable() ? 1
				: 0), isModifiable() ? 2 : 0,
				getPossibleMODisplayTypes(), getDefaultMODisplayType());
	}

	/**
	 * Returns the name to be used as the property for the Managed Object that is
	 * associated with this property.
	 * 
	 * @return The name of the ManagedPropertyInfo associated with this property.
	 */
	public String getMOPropName() {
		// Returns the interned copy, so equal names give the same String instance.
		return getName().intern();
	}

	private Vector myMPListeners;

	/**
	 * Registers a ManagedPropertyListener to get notified when this properties
	 * ManagedProperty had its value changed.
	 * 
	 * @see #managedPropertyChange
	 * 
	 * @param listener
	 *          The listener to add.
	 */

	public void addMPListener(ManagedPropertyListener listener) {
		// The list is created lazily, so properties without listeners carry no Vector.
		if (myMPListeners == null) {
			myMPListeners = new Vector(1);
		}
		// Duplicates are allowed. A listener added twice is notified twice, and each remove drops
		// only one registration.
		myMPListeners.addElement(listener);
	}

	/**
	 * Unregisters a ManagedPropertyListener.
	 * 
	 * @param listener
	 *          The listener to remove.
	 */
	public void removeMPListener(ManagedPropertyListener listener) {
		if (myMPListeners != null) {
			myMPListeners.removeElement(listener);
		}
	}

	/**
	 * Notifies all registered listeners that the value of the associated
	 * managed property has changed.
	 */
	public void managedPropertyChange() {
		if (myMPListeners != null) {
			// Listeners are notified in registration order, each with the property name.
			for (int j = 0; j < myMPListeners.size(); j++) {
				ManagedPropertyListener mpl = (ManagedPropertyListener) myMPListeners.elementAt(j);
				mpl.updateManagedProperty(getMOPropName());
			}
		}
	}

	/**
	 * The default display type for this property.
	 * 
	 * @return The default presentation type that should be associated with this
	 *         property when presenting it in the console.
	 */
	public DisplayType getDefaultMODisplayType() {
		return null;
	}

	/**
	 * A list of possible display types that could be associated with this
	 * property.
	 * 
	 * @return The list of possible display types that could be associated with
	 *         this property when presenting it in the console.
	 */

	public DisplayType[] getPossibleMODisplayTypes() {
		return null;
	}

	/**
	 * The value of the property as an Object for the managed object.
	 * 
	 * @return The typed value of the property.
	 */
	public Object getMOPropValue() {
		return null;
	}

	/**
	 * Sets the value of the property. The value must be of the proper type (for
	 * example, IntegerProperty may only be set using an object of Java type
	 * Integer)
	 */
	public abstract PropertyDef setValue(Object value) throws ConfigurationException;

	public abstract PropertyDef setStringValue(String s, int level) throws ConfigurationException;

	/**
	 * Level 4 is the default level, matching setDefault.
	 */
	public final PropertyDef setDefaultStringValue(String s) throws ConfigurationException {
		return setStringValue(s, 4);
	}

	/**
	 * Gets the value of the property at the given level as a string.
	 */
	public abstract String getStringValue(int level);

	public final String getStringValue() {
		return getStringValue(0);
	}

	public PropertyDef setPrivate(boolean b) {
		privvy = b;
		return this;
	}

	public boolean isPrivate() {
		return privvy;
	}

	public void setDeprecated(String msg) {
		deprecated = msg;

	}

	public void setDefault(Config config) {
		// A null default leaves Config untouched.
		if (defalt != null)
			config.setValue(key, defalt, 4);
	}

	public void checkDeprecated() {
		if (deprecated == null)
			return;
		else
			T3Srvr.getT3Srvr().getConfig().logWarning("Property " + getName() + " has been deprecated. " + deprecated);
	}

	public boolean isDeprecated() {
		if (deprecated == null) {
			return false;
		} else {
			return true;
		}
	}

	public String toString() {
		String result = "[" + getName();
		// Lists only levels with a non-empty value. Values 5 at level 0 and 3 at level 4 give
		// "[name 0=5 4=3]".
		for (int i = 0; i < 5; i++) {
			String s = getStringValue(i);
			if (s != null && !s.equals("")) {
				result += " " + i + "=" + s;
			}
		}
		result += "]";
		return result;
	}

	public HtmlContainer firstColumn(String url, WindowName windowName) {
		HtmlContainer container = new HtmlContainer();
		container.addElement(
				new AnchorElement(url + "#" + getName(), new FontElement(getName()).setFontFace("Helvetica"), windowName)).addElement(MarkupElement.Break)
				.addElement(new FontElement("(" + description + ")").setFontFace("Helvetica"));
		return container;
	}

	public static HtmlElement toHtmlHeading() {
		TableRowElement r = new TableRowElement().addElement((new TableHeadingElement((new FontElement(
				"Property name")).setFontFace("Helvetica"))).setBgColor("#EEEEEE"));
		// Column count follows Config's level names rather than the fixed five used by the row
		// renderers.
		String[] levels = Config.getLevelNames();
		for (int i = 0; i < levels.length; i++) {
			if (i < tableColors.length)
				r.addElement((new TableHeadingElement((new FontElement(levels[i])).setFontFace("Helvetica"))).setBgColor(tableColors[i]));
			else
				r.addElement((new TableHeadingElement((new FontElement(levels[i])).setFontFace("Helvetica"))).setBgColor(tableColors[i % tableColors.length]));
		}

		return (HtmlElement) r;
	}

	public HtmlElement toHtml(LinkMaker lm) {
		TableRowElement r = new TableRowElement();

		r.addElement((new TableDataElement("<font face=\"Helvetica\">" + lm.makePropertyLink(getName()) + "<br>(" + description + ")</font>")).setBgColor(
				"#EEEEEE").setVAlign(AlignType.top)

		);

		for (int i = 0; i < 5; i++) {
			String color;
			if (i < tableColors.length)
				color = tableColors[i];
			else
				color = tableColors[i % tableColors.length];

			String s = getStringValue(i);
			if (s != null && !s.equals(""))
				r.addElement((new TableDataElement(new FontElement(s).setFontFace("Helvetica"))).setBgColor(color));
			else
				r.addElement((new TableDataElement("&nbsp;")).setBgColor(color));
		}

		return (HtmlElement) r;
	}

	public abstract Object getObjectValue();

	public Object getValuesForConsole(int level) {
		// A null string is turned into an empty one so console callers never receive null.
		Object ret = getStringValue(level);
		if (ret == null)
			ret = "";
		return ret;
	}

	public Object getValuesForConsole() {
		// One entry per level, 0 through 4, in level order.
		Object[] defs = new Object[5];
		for (int i = 0; i < 5; i++) {
			defs[i] = getValuesForConsole(i);
		}
		return defs;
	}
}
