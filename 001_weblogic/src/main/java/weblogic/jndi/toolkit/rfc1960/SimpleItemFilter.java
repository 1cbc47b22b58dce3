/*
 * Tests one attribute against one value using the comparison code chosen by the parser; a missing
 * attribute never matches, and the APPROX, GREATER and LESS codes throw Error.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import weblogic.jndi.toolkit.Filter;

public class SimpleItemFilter implements Filter {

    public static final int EQUALS  = 0;
    public static final int APPROX  = 1;
    public static final int GREATER = 2;
    public static final int LESS    = 3;

    private String attr;
    private int type;
    private Object value;

    public SimpleItemFilter(String attr, int type, Object value) {
	 this.attr = attr;
	 this.type = type;
	 this.value = value;
    }

    public boolean matches(Attributes attrs) {

	 Attribute attr2 = attrs.get(attr);

	 if (attr2 == null)
	     return false;

	 switch(type) {
	     
	 case EQUALS:
	     // contains compares the stored object with the attribute's values, so an argument from
	     // filterArgs is compared as that object, not as text.
	     return attr2.contains(value);

	 case APPROX:
	 case GREATER:
	 case LESS:
	     throw new Error("NYI");
	     
	 default:
	     throw new Error("Bad SimpleItemFilter type: " + type);
        }
    }
}
