/*
 * Matches when every added child filter matches, stopping at the first failure; with no children
 * it matches.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

public class AndFilter extends FilterComponent {

    public boolean matches(Attributes attrs) throws NamingException {
	 for (int i = 0; i < idx; i++) {
	     if (!filters[i].matches(attrs))
		 return false;
	 }

	 return true;
    }

}
