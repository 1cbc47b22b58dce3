/*
 * Gives subclasses one element of lookahead: nextObject produces elements and returns END when
 * exhausted, and this class caches that value so hasMoreElements can answer without consuming it.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration which reads one element ahead, so that
 * hasMoreElements() can tell whether another element exists.
 */
public abstract class PeekingEnumerator implements Enumeration
{
    protected final static Object END = new Object();
    private   final static Object RETRIEVED = new Object();
    
    /**
     * Holds the cached element, or END once the source has ended, or RETRIEVED when nothing is
     * cached.
     */
    private Object next;

    public PeekingEnumerator()
    {
        next = RETRIEVED;
    }

    protected abstract Object nextObject();

    public synchronized boolean hasMoreElements() 
    {
        if (next == RETRIEVED) next = nextObject();
        return (next != END);
    }

    public synchronized Object nextElement() 
    {
        // Checking END first stops nextObject being called again after the source has ended.
        if (next == END) throw new NoSuchElementException();
        if (next == RETRIEVED) next = nextObject();
        if (next == END) throw new NoSuchElementException();
        
        Object result = next;
        next = RETRIEVED;
        return result;
    }
}
