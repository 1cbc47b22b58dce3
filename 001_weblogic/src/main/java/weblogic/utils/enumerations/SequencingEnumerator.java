package weblogic.utils.enumerations;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * This class provides a concatenated enumeration of enumerations, by cutting
 * off each enumeration in succession, thereby creating a linearity of enumeration.
 */
public class SequencingEnumerator implements Enumeration {

    /**
     * Growth step: a full array is replaced by one this many slots longer.
     */
    private static final int SIZE_UNIT = 5;
    private Enumeration[]  enums;
    private int cur;
    private int tail;

	/**
	 * Create an empty <code>SequencingEnumerator</code> with an internal storage that
	 * has an initial capacity for Enumerations to be added later.
	 */
   public SequencingEnumerator() {
            enums = new Enumeration[SIZE_UNIT];
   }

	/**
	 * Construct a <code>SequencingEnumerator</code> from an array of Enumerations.
	 * Note : The array is used directly and should not be altered after this construction.
	 */
   public SequencingEnumerator(Enumeration[] emlist) {
            // Every slot up to the array's length counts, so the first addEnumeration copies into
            // a larger array.
            this.enums = emlist;
            tail = emlist.length;
   }

	/**
	 * Add enumeration to the end of the list to be concatenated
	 */
   public synchronized void addEnumeration(Enumeration empty) {
       // A full array is detected by the exception. With length 5 and tail 5, the copy has length
       // 10 and the new entry goes at index 5.
       try {
            enums[tail] = empty;
            tail++;
       } catch (ArrayIndexOutOfBoundsException e) {
            int len = enums.length;;
            Enumeration[] newenums = new Enumeration[len+SIZE_UNIT];
            System.arraycopy(enums,0,newenums,0,len);
            newenums[tail++] = empty;
            enums = newenums;
       }
   }

	/**
	 * An Enumeration method to check if the entire list of Enumerations has been
	 * enumerated through
	 *
	 * @return 	<code>boolean</code> a result indicating whether there are more elements.<br>
	 * 			<code>true</code> if there are more elements.
	 * 			<code>false</code> if the end of the array has been reached.
	 */
   public boolean hasMoreElements() {
       // Moves cur past exhausted enumerations for good, recursing through consecutive empty ones.
       if (cur >= tail) {
           return false;
       } else {
		   if( ! enums[cur].hasMoreElements() ) {
             if( ++cur < tail ) 
		       return this.hasMoreElements();
			 else
			   return false;
		   } 
       }
       return true;
   }

	/**
	 * The Enumeration method used to obtain the next element.
	 * Implementation of the nextElement requires knowlege of current status of the
	 * enumeration chain. 
	 *
	 * @return <code>Object</code> the next element of the list of Enumerations.
	 * @throws NoSuchElementException if no more elements exist in the list
	 */
   public Object nextElement() {
       if (cur >= tail) throw new NoSuchElementException();
       // Advances only when the current enumeration throws NoSuchElementException, so callers need
       // not call hasMoreElements first.
       try{
           return enums[cur].nextElement();
       } catch (NoSuchElementException e) {
            if( ++cur < tail )
                return this.nextElement();
            else throw new NoSuchElementException();
       }
   }

}
