/*
 * Binds a text area to the package's system properties, with one name=value pair per line.
 * retrieveFieldValue parses the text into a new SystemProps and stores it on the package, and
 * updateComponent rewrites the area from the stored properties.
 */
package weblogic.drp.admin;

import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

import weblogic.osd.Parameters;
import weblogic.osd.SystemProps;
import weblogic.xml.om.Element;

class SysPropField extends BasicTextField {
	
	public SysPropField(PackageDescriptor pd, JTextComponent field, String name) {
		super(pd, field, "", name, false);
	}
    
    public void retrieveFieldValue() {
        SystemProps props = new SystemProps();
        String text = getTextComponent().getText();
        StringTokenizer st = new StringTokenizer(text, "\n");
        while (st.hasMoreTokens()) {
        	String line = st.nextToken();
        	// Lines that contain < or > are dropped entirely.
        	if (line.indexOf('<') >= 0 || line.indexOf('>') >= 0) {
        		continue;
        	}
        	int index = line.indexOf('=');
        	// Both the name and the value must be non-empty: "a=b" adds a with value b, "=b" and
        	// "a=" are skipped, and "a=b=c" gives name a with value "b=c".
        	if (index > 0 && index < line.length() - 1) {
        		props.addParameter(line.substring(0, index), line.substring(index + 1));
        	}
        }
        pd.getPackage().setSystemProps(props);
    }
	
	public void updateComponent() {
		JTextArea area = (JTextArea)getTextComponent();
		if (area == null) {
			return;
		}
		area.setText("");
		Parameters props = (SystemProps)pd.getPackage().getSystemProps();
		if (props == null) {
			return;
		}
		Enumeration e = props.parameters();
		while (e.hasMoreElements()) {
			Element elt = (Element)e.nextElement();
			String key = (String)elt.getAttribute("NAME");
			String value = (String)elt.getAttribute("VALUE");
			// A parameter missing either attribute is not shown, so it is lost the next time
			// retrieveFieldValue replaces the properties.
			if (key == null || value == null) {
				continue;
			}
			area.append(key + '=' + value + '\n');
		}
	}
	
}
