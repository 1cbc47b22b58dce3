package weblogic.utils.enumerations;

import java.util.Enumeration;

/**
 * An Enumeration wrapper which filters out some elements.
 * Works like java.io.FileFilter, but over Objects instead of just Files.
 */
public abstract class FilteringEnumerator extends PeekingEnumerator
{
    Enumeration enum_;

    public FilteringEnumerator(Enumeration eval)
    {
        this.enum_ = eval;
    }
    public abstract boolean accept (Object o);

    /**
     * Consumes and discards rejected elements until one is accepted. END tells PeekingEnumerator
     * the wrapped enumeration is exhausted.
     */
    public final Object nextObject()
    {
        Object next;
        while (true)
        {
            if (!enum_.hasMoreElements())
            {
            	return END;
            }

            next = enum_.nextElement();
            if (accept(next)) return next;
        }
    }
}
