package weblogic.admin;

import weblogic.utils.I18nString;
import weblogic.utils.model.I18nDef;

/** Describes a single property.
 */
public class PropertyDescriptor {
    private String myName;
    private String myDefLabel;
    private String myDefHint;
    private Object myDefValue;

    /** Construct a new PropertyDescriptor instance
     *
     *  @param  aName   -   name of the ManagedProperty which has these properties
     *  @param  defLabel    -   default label
     *  @param  defHint -   default explanation of the property
     *  @param  defValue    -   default value of the property
     */
    public PropertyDescriptor(String aName, String defLabel, String defHint,
	    Object defValue) {
	myName = aName;
	myDefLabel = defLabel;
	myDefHint = defHint;
	myDefValue = defValue;
    }

    /**
     * This is the part after the last dot. For example, "a.b.Port" gives "Port". A name with no
     * dot is returned whole, since -1 + 1 = 0.
     */
    public String getName() {
        return myName.substring(myName.lastIndexOf('.')+1);
    }

    public String getFullName() {
	return myName;
    }

    public String getDefaultLabel() {
	return myDefLabel;
    }

    public I18nDef getLabel() {
	return I18nString.create(myName, myDefLabel);
    }

    public String getDefaultHint() {
	return myDefHint;
    }

    /**
     * The hint key is the full name plus "Hint", while the label uses the full name itself as its
     * key.
     */
    public I18nDef getHint() {
	return I18nString.create(myName+"Hint", myDefHint);
    }

    public Object getDefaultValue() {
	return myDefValue;
    }
}
