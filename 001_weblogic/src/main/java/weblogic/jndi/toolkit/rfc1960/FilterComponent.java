/*
 * Base for filters that combine an array of child filters, of which only the first idx entries are
 * in use; subclasses read those when matching.
 */
package weblogic.jndi.toolkit.rfc1960;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import weblogic.jndi.toolkit.Filter;

public abstract class FilterComponent implements Filter {
 
    private final static float GROWTH_FACTOR = 1.25f;

    protected Filter[] filters = new Filter[1];

    protected int idx;

    /**
     * addFilter ensures the array will grow w/o resorting to
     * a Vector
     */
    public void addFilter(Filter filter) {
        while (true) {
	    try {
		filters[idx] = filter;
		idx++;
		break;
	    }
	    catch (ArrayIndexOutOfBoundsException boob) {
	        // Grows by a quarter plus one, then the loop retries the store: a full array of length
	        // 1 becomes 2, then 3, 4 and 6.
	        Filter[] tmp = new Filter[ (int) (idx * GROWTH_FACTOR) + 1];
		
		System.arraycopy(filters, 0, tmp, 0, idx);
		
		filters = tmp;
	    }
	}
    }

    public abstract boolean matches(Attributes attrs)
         throws NamingException;

}
