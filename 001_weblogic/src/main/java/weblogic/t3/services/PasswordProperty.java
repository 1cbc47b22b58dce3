/*
 * Holds a string setting that rejects values shorter than a shared minimum length and masks the
 * value whenever it is shown. declareProperties registers that minimum,
 * weblogic.system.minPasswordLen (default 4, range 0 to 16), in a static field. Because
 * setStringValue reads that field, it must be set before any password is written. Writes go
 * straight to the configuration at the given level, and toString, verbose output and the HTML row
 * show asterisks instead of the value.
 */
package weblogic.t3.services;

import weblogic.common.internal.LinkMaker;
import weblogic.html.AlignType;
import weblogic.html.FontElement;
import weblogic.html.HtmlElement;
import weblogic.html.TableDataElement;
import weblogic.html.TableRowElement;
import weblogic.t3.srvr.T3Srvr;

public class PasswordProperty extends StringProperty {
    public static IntegerProperty minPWProp;

    public static void declareProperties(Config config)
    throws ConfigurationException {
	minPWProp = (IntegerProperty)config.addProperty(new
	    IntegerProperty("weblogic.system.minPasswordLen",
			    "Minimum number of characters for a password",
			    4, 0, 16));
    }

    public PasswordProperty(String key, String descript, String defalt)
    throws ConfigurationException {
	super(key, descript, defalt);
    }

     /**
      * Stores the value's string form at level 0; the finally block clears settingValue even when
      * the length check throws.
      */
     public PropertyDef setValue(Object value)
	throws ConfigurationException {
	settingValue = true;
	try {
	    setStringValue(value.toString(), 0);
	} finally {
	    settingValue = false;
	}
	return this;
    }

    public PropertyDef setStringValue(String value, int level)
	throws ConfigurationException {
        // A null value bypasses the check and is written as null; with a minimum of 4, "abc"
        // throws while "abcd" is stored.
        if (value != null && minPWProp.getValue() > value.length())
	    throw new ConfigurationException("PasswordProperty "
					     + getName()
					     + " is too short.");
	T3Srvr.getT3Srvr().getConfig().setValue(key, value, level);
	if (verbose) {
	    System.out.println("PasswordProperty " + key + "[" + level +
			       "] set to " + "********");
	}
	return this;
    }

    public String toString() {
	return "[" + getName() + " " + "********" + "]";
    }

    public HtmlElement toHtml(LinkMaker lm) {
	TableRowElement r = new TableRowElement();

        r.addElement(new TableDataElement("<font face=\"Helvetica\">" +
					  lm.makePropertyLink(getName())+
					  "<br>(" + description + ")</font>").
		     setVAlign(AlignType.top).setBgColor("#EEEEEE"));
	
	// Only set levels show asterisks; empty or unset levels get a blank cell, so the row shows
	// which levels hold a password without revealing it.
	for (int i=0;i<5;i++) {
	    String color;
	    if (i < tableColors.length)
		color = tableColors[i];
	    else
		color = tableColors[i%tableColors.length];
	    String s = getStringValue(i);
	    if (s != null && !s.equals(""))
		r.addElement((new TableDataElement((new FontElement(
		    "********").setFontFace("Helvetica"))	
						    )).setBgColor(color));
	    else
		r.addElement((new TableDataElement("&nbsp;"))
			     .setBgColor(color));
	}

        return (HtmlElement)r;
    }
}
