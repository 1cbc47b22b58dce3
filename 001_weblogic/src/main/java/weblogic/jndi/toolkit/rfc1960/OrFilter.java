/*
 * Matches when any added child filter matches, stopping at the first success; with no children it
 * never matches.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

public class OrFilter extends FilterComponent {

    public boolean matches(Attributes attrs) throws NamingException {
	 for (int i = 0; i < idx; i++) {
	     if (filters[i].matches(attrs))
		 return true;
	 }

	 return false;
    }

}
