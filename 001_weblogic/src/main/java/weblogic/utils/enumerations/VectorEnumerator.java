/*
 * Walks a Vector by index, reading its current size on each call, so elements added before the
 * cursor reaches them are still returned.
 */
package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class VectorEnumerator 
    implements Enumeration, java.io.Serializable 
{

    private   Vector vector;
    private   int        idx;

    public VectorEnumerator(Vector vector) 
    {
        this.vector = vector;
        this.idx = 0;
    }

    public boolean hasMoreElements() 
    {
        if (idx >= vector.size()) {
            return false;
        } else {
            return true;
        }
    }

    public Object nextElement() 
    {
        try {
            // Reading past the end turns the vector's index exception into the
            // NoSuchElementException the Enumeration contract expects.
            return vector.elementAt(idx++);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            throw new NoSuchElementException();
        }
    }       

    /**
     * This is the index of the last element returned.
     */
    public int which() 
    {
        // After two nextElement calls idx is 2, so which returns 1; before any call there is no
        // last element.
        if (idx == 0) throw new ArrayIndexOutOfBoundsException();
        return idx-1;
    }
}
