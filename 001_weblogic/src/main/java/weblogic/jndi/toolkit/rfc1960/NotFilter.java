/*
 * Inverts the result of one child filter, which must be set with setFilter before matches is
 * called.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import weblogic.jndi.toolkit.Filter;

public class NotFilter implements Filter {

    private Filter filter;

    public void setFilter(Filter filter) {
	 this.filter = filter;
    }

    public boolean matches(Attributes attrs) throws NamingException {
	return !filter.matches(attrs);
    }
}
