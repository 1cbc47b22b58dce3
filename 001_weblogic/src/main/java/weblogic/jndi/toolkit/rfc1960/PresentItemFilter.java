/*
 * Matches when the attribute set has an attribute with the given name, whatever its values are.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.directory.Attributes;

import weblogic.jndi.toolkit.Filter;

public class PresentItemFilter implements Filter {
    private String attr;

    public PresentItemFilter(String attr) {
	 this.attr = attr;
    }

    public boolean matches(Attributes attrs) {
	return null != attrs.get(attr);
    }
}
